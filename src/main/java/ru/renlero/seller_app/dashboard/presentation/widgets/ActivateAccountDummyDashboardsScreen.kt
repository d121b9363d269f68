/*
 * Draws a full-screen placeholder dashboard that asks the user to activate their account: a
 * centred title, a separator, a full-width illustration, a heading, a description and a button,
 * stacked top to bottom in one Column. The screen keeps no state of its own. Its only interaction
 * is the button, which reports DashboardAction.ActivateAccount through the caller's onAction
 * callback.
 */
package ru.renlero.seller_app.dashboard.presentation.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.renlero.seller_app.R
import ru.renlero.seller_app.dashboard.master.presentation.DashboardAction

import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppButton

/**
 * The caller decides what activation does: each button press sends DashboardAction.ActivateAccount
 * to onAction, and no other action is ever emitted.
 */
@Composable
internal fun ActivateAccountDummyDashboardScreen(onAction: (DashboardAction) -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val title = stringResource(R.string.dashboard_activation_title)

        // The Column aligns children to the start, so the title overrides this with
        // CenterHorizontally to sit in the middle.
        Text(
            text = title,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = 16.dp),
            style = OzonTheme.typography.bodyLBold
        )

        Divider(
            modifier = Modifier.padding(top = 16.dp),
            color = OzonTheme.colors.ozSeparator
        )

        val activateImage = painterResource(id = R.drawable.ic_activate_account)
        // The aspect ratio comes from the drawable's intrinsic size, so the image keeps its
        // proportions at full width; for example, a 360 by 240 drawable gives 1.5 and a height of
        // two thirds of the screen width.
        Image(
            modifier = Modifier
                .padding(top = 43.dp)
                .fillMaxWidth()
                .aspectRatio(
                    activateImage.intrinsicSize.width / activateImage.intrinsicSize.height
                ),
            painter = activateImage,
            contentDescription = null
        )

        val activateLabel = stringResource(R.string.dashboard_activation_activate_account_label)

        Text(
            modifier = Modifier
                .padding(start = 24.dp, top = 75.dp, end = 24.dp),
            text = activateLabel,
            style = OzonTheme.typography.headXL
        )

        // The end padding of 69dp, against 24dp at the start, keeps the description narrower than
        // the heading above it.
        Text(
            modifier = Modifier.padding(start = 24.dp, top = 16.dp, end = 69.dp),
            text = stringResource(R.string.dashboard_activation_activate_account_description),
            style = OzonTheme.typography.bodyL
        )

        val actionLabel =
            stringResource(R.string.dashboard_activation_activate_account_action_label)

        // Only start and top padding are set, so the button sits left-aligned under the text at
        // its own width.
        AppButton(
            modifier = Modifier.padding(start = 24.dp, top = 28.dp),
            color = OzonTheme.colors.ozCtrlPrimary,
            text = actionLabel,
            onClick = {
                onAction(DashboardAction.ActivateAccount)
            },
        )
    }
}

/**
 * The preview wraps the screen in OzonTheme because the screen reads its typography and colours
 * from that theme. The empty lambda discards any action.
 */
@Composable
@Preview
private fun ActivateAccountDummyDashboardScreenPreview() {
    OzonTheme {
        ActivateAccountDummyDashboardScreen {}
    }
}
