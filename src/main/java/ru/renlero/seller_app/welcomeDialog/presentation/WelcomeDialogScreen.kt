/*
 * Draws the welcome dialog as a bottom sheet with a drag indicator, a close bar, an image, a
 * centred title and text, and a confirm button. It holds no state. Each tap becomes a
 * WelcomeDialogAction passed to the caller's onAction: the close icon gives BackClick and the
 * button gives ConfirmClick. Dismiss is never sent from here.
 */
package ru.renlero.seller_app.welcomeDialog.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppButtonLWithSubtitle
import ru.renlero.uikit.widgets.SlideIndicatorColumnScope
import ru.renlero.uikit.widgets.columnSpacerHeight
import ru.renlero.uikit.widgets.navigation_bar.NavigationBarWithCloseIcon

/**
 * The caller's modifier goes to the outer Column rather than the Surface, so any size or padding
 * it sets sits inside the clipped rounded shape.
 */
@Composable
fun WelcomeDialogScreen(
    modifier: Modifier = Modifier,
    onAction: (WelcomeDialogAction) -> Unit
) {
    // Despite its name, this colour fills the whole dialog background.
    val statusBarColor = OzonTheme.colors.ozBgSecondary

    // Only the top corners are rounded: the dialog slides up from the bottom
    Surface(modifier = Modifier.clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))) {
        Column(
            modifier = modifier.background(color = statusBarColor),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            columnSpacerHeight(14.dp)
            SlideIndicatorColumnScope()
            // The close icon reports BackClick, which the view model handles the same way as
            // confirm.
            NavigationBarWithCloseIcon(onCloseClick = {
                onAction(WelcomeDialogAction.BackClick)
            })
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // A null description keeps this image out of accessibility announcements, so it is
                // treated as decorative.
                Image(
                    painter = painterResource(id = 2131232797),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.CenterHorizontally)
                )
                // The title and body share 32 dp side padding, so both wrap to the same width.
                Text(
                    text = stringResource(id = R.string.dashboard_welcome_dialog_title),
                    style = OzonTheme.typography.headL,
                    modifier = Modifier.padding(horizontal = 32.dp),
                    textAlign = TextAlign.Center
                )
                columnSpacerHeight(12.dp)
                Text(
                    text = stringResource(id = R.string.dashboard_welcome_dialog_text),
                    style = OzonTheme.typography.bodyM,
                    modifier = Modifier.padding(horizontal = 32.dp),
                    textAlign = TextAlign.Center
                )
                columnSpacerHeight(16.dp)
                // Only a title is passed, and the padding leaves 16 dp on each side and above and
                // below the button.
                AppButtonLWithSubtitle(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 16.dp),
                    title = stringResource(id = R.string.dashboard_welcome_dialog_btn),
                    onClick = { onAction(WelcomeDialogAction.ConfirmClick) },
                )
            }
        }
    }
}

/**
 * The preview ignores every action by passing an empty handler.
 */
@Preview
@Composable
fun WelcomeDialogScreenPreview() {
    OzonTheme {
        WelcomeDialogScreen { }
    }
}
