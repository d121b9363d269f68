/*
 * Renders a full-screen confirmation layout from a FullscreenConfirmData: a decorative image, a
 * centered title and description, and a pair of buttons under them. The composable holds no state
 * of its own. Clicks go straight to the two lambdas it receives. The data's button orientation
 * picks one of two button layouts, and both layouts wire the same labels, styles and callbacks.
 */
package ru.renlero.seller_app.common.presentation.dialog.fullscreen_confirm

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.renlero.seller_app.common.dialogs.fullscreen_confirm.model.FullscreenConfirmData
import ru.renlero.seller_app.core.ui.compose.widget.common.StyledButton
import ru.renlero.uikit.common.util.exposeTestTag
import ru.renlero.uikit.theme.OzonTheme

@Composable
fun EnableNotificationsDialog(data: FullscreenConfirmData, confirmAction: () -> Unit, cancelAction: () -> Unit) {
    // Title and description are resource ids resolved during composition, so the shown text
    // follows the current locale and recomposes with configuration changes.
    val title = stringResource(data.title)
    val description = stringResource(data.description)
    // Each button config is unwrapped once here so both orientation branches read the same label
    // and style.
    val confirmButton = data.confirmButton.button
    val cancelButton = data.cancelButton.button
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // weight(1f) gives this column all the height left after the button block is measured, so
        // the image and text are centered in the free space while the buttons stay at the bottom.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                modifier = Modifier
                    .padding(bottom = 24.dp)
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                // A null contentDescription marks the image as decorative for accessibility.
                // ContentScale.Inside shrinks a drawable larger than its bounds but never enlarges
                // a smaller one.
                Image(
                    painter = painterResource(data.image),
                    contentDescription = null,
                    contentScale = ContentScale.Inside
                )
            }
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                style = OzonTheme.typography.headM,
                textAlign = TextAlign.Center
            )
            // Padding is start 24, top 12, end 24, bottom 24 dp, so the description sits 12 dp
            // below the title and 24 dp above the button area.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(24.dp, 12.dp, 24.dp, 24.dp),
                text = description,
                color = OzonTheme.colors.ozTextPrimary,
                style = OzonTheme.typography.bodyL,
                textAlign = TextAlign.Center
            )
        }
        when (data.buttonOrientation) {
            // Both buttons take weight(1f), so each gets half the row's width. The outer 16 dp
            // paddings and inner 8 dp paddings leave 16 dp at each edge and a 16 dp gap between
            // them. Cancel is on the left here.
            FullscreenConfirmData.ButtonOrientation.Horizontal -> Row(
                modifier = Modifier
                    .padding(bottom = 28.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                StyledButton(
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 16.dp, end = 8.dp)
                        .height(40.dp),
                    text = cancelButton.label,
                    textColor = OzonTheme.colors.ozTextPrimaryNegative,
                    textStyle = OzonTheme.typography.bodyL,
                    progressColor = OzonTheme.colors.ozAccentPrimary,
                    buttonStyle = cancelButton.style,
                    onClick = { cancelAction() }
                )
                // Only the confirm button carries the "confirm_dialog_button_confirm" tag, in both
                // orientations. Because testTag comes before padding in the chain, the tagged node
                // spans the padded area.
                StyledButton(
                    modifier = Modifier
                        .weight(1f)
                        .testTag("confirm_dialog_button_confirm")
                        .exposeTestTag()
                        .padding(start = 8.dp, end = 16.dp)
                        .height(40.dp),
                    text = confirmButton.label,
                    textColor = OzonTheme.colors.ozTextPrimaryNegative,
                    textStyle = OzonTheme.typography.bodyLBold,
                    progressColor = OzonTheme.colors.ozTextPrimaryNegative,
                    buttonStyle = confirmButton.style,
                    onClick = { confirmAction() }
                )
            }
            // In the stacked layout the order flips: confirm is first, on top. Both buttons are 56
            // dp tall instead of the 40 dp used in the row.
            FullscreenConfirmData.ButtonOrientation.Vertical -> Column {
                StyledButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("confirm_dialog_button_confirm")
                        .exposeTestTag()
                        .padding(horizontal = 8.dp)
                        .height(56.dp),
                    text = confirmButton.label,
                    textColor = OzonTheme.colors.ozTextPrimaryNegative,
                    textStyle = OzonTheme.typography.bodyLBold,
                    progressColor = OzonTheme.colors.ozTextPrimaryNegative,
                    buttonStyle = confirmButton.style,
                    onClick = { confirmAction() }
                )
                // A 16 dp spacer separates the stacked buttons, the same gap the row layout gets
                // from its paddings.
                Spacer(Modifier.size(16.dp))
                StyledButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp)
                        .height(56.dp),
                    text = cancelButton.label,
                    textColor = OzonTheme.colors.ozTextPrimaryNegative,
                    textStyle = OzonTheme.typography.bodyL,
                    progressColor = OzonTheme.colors.ozAccentPrimary,
                    buttonStyle = cancelButton.style,
                    onClick = { cancelAction() }
                )
                // A trailing 28 dp spacer keeps the same bottom margin as the row layout's 28 dp
                // bottom padding.
                Spacer(Modifier.size(28.dp))
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun NotificationSettingsDialogPreview() {
    OzonTheme {
    }
}
