/*
 * Lays out a static activation prompt as a full-size column. From top to bottom it shows a
 * centered title, a separator, a full-width background image, a headline, a description and one
 * button. All texts come from string resources, and the image keeps its own proportions. The
 * button is the only interactive element, and it reports one fixed event to the caller through
 * onAction.
 */
package ru.renlero.seller.dashboard.master.presentation.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.Image
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ru.renlero.seller.dashboard.master.presentation.DashboardEvent
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppButtonNegative

@Composable
fun ActivateAccountDummyDashboardScreen(
    onAction: (DashboardEvent) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val title = stringResource(R.string.dashboard_activation_title)
        Text(
            text = title,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = 16.dp),
            style = OzonTheme.typography.bodyLBold,
        )
        Divider(
            modifier = Modifier.padding(top = 16.dp),
            color = OzonTheme.colors.ozSeparator
        )
        val backgroundImage = painterResource(R.drawable.dashboard_promo_screen_bg)
        // The aspect ratio is the drawable's intrinsic width divided by its height, so the image
        // fills the width without distortion; e.g. an intrinsic size of 360 by 180 gives 2.0, so a
        // 320 dp wide image is 160 dp tall.
        Image(
            painter = backgroundImage,
            modifier = Modifier
                .padding(top = 43.dp)
                .fillMaxWidth()
                .aspectRatio(
                    backgroundImage.intrinsicSize.width / backgroundImage.intrinsicSize.height,
                ),
            contentDescription = null
        )
        val activationLabel = stringResource(R.string.dashboard_activation_activate_account_label)
        Text(
            text = activationLabel,
            modifier = Modifier
                .padding(start = 24.dp, top = 75.dp, end = 24.dp),
            style = OzonTheme.typography.headXL,
        )
        val activationDescription =
            stringResource(R.string.dashboard_activation_activate_account_description)
        // The 69 dp end padding, against 24 dp at the start, shortens the description's lines
        // compared with the headline above it.
        Text(
            text = activationDescription,
            modifier = Modifier
                .padding(start = 24.dp, top = 16.dp, end = 69.dp),
            style = OzonTheme.typography.bodyL,
        )
        val championMobileBrandButtonTextActionPrimary =
            stringResource(R.string.dashboard_activation_activate_account_action_label)
        // A click sends DashboardEvent.OnNotificationDismissed to the caller through onAction; no
        // other event is produced by this screen.
        AppButtonNegative(
            text = championMobileBrandButtonTextActionPrimary,
            modifier = Modifier
                .padding(start = 24.dp, top = 28.dp),
            backgroundColor = OzonTheme.colors.ozCtrlPrimary,
            onClick = { onAction(DashboardEvent.OnNotificationDismissed) },
        )
    }
}
