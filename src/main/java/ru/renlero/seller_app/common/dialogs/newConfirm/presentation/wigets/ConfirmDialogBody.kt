/*
 * Draws the body of a confirm dialog as a column on the secondary background: an optional
 * description, then the secondary button, then the primary button. Each button appears only when
 * its title is neither null nor UiText.EMPTY. Its icon id chooses between an icon variant and a
 * subtitle variant. Clicks are forwarded to the two callbacks passed in, and the function keeps no
 * state of its own.
 */
package ru.renlero.seller_app.common.dialogs.newConfirm.presentation.wigets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.core.time.UiText
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppButtonLIconText
import ru.renlero.uikit.widgets.AppButtonLSecondary
import ru.renlero.uikit.widgets.AppButtonLSecondarySubtitle
import ru.renlero.uikit.widgets.AppButtonLWithSubtitle
import ru.renlero.uikit.widgets.VerticalSpacer

@Composable
fun ConfirmDialogBody(
    description: UiText? = null,
    descriptionColor: Color = OzonTheme.colors.ozTextPrimary,
    onPrimaryButtonClicked: () -> Unit,
    onSecondaryButtonClicked: () -> Unit,
    primaryButtonIconId: Int? = null,
    primaryButtonSubTitle: UiText? = null,
    primaryButtonTitle: UiText? = null,
    secondaryButtonIconId: Int? = null,
    secondaryButtonSubTitle: UiText? = null,
    secondaryButtonTitle: UiText? = null,
) {

    // Shared by the description and both buttons, so each gets 16 dp side padding and full width,
    // while the column itself has no padding.
    val modifier = Modifier
        .padding(horizontal = 16.dp)
        .fillMaxWidth()

    Column(
        modifier = Modifier.background(
            color = OzonTheme.colors.ozBgSecondary,
            shape = RectangleShape
        )
    ) {

        // Only null hides the description, so UiText.EMPTY still draws an empty text and the
        // spacer below it.
        if (description != null) {
            Text(
                modifier = modifier,
                text = description.resolveCompose(),
                color = descriptionColor,
                style = OzonTheme.typography.bodyL,
                textAlign = TextAlign.Left
            )
            VerticalSpacer(16.dp)
        }

        if (secondaryButtonTitle != null && secondaryButtonTitle != UiText.EMPTY) {
            val primaryTitleText = secondaryButtonTitle.resolveCompose()
            // With an icon id, the icon button is used and secondaryButtonSubTitle is ignored.
            // Without one, the subtitle variant receives that subtitle, resolved with the current
            // context.
            if (secondaryButtonIconId != null) {
                AppButtonLSecondary(
                    title = primaryTitleText,
                    iconId = secondaryButtonIconId,
                    modifier = modifier
                ) {
                    onSecondaryButtonClicked()
                }
            } else {
                AppButtonLSecondarySubtitle(
                    title = primaryTitleText,
                    subTitle = secondaryButtonSubTitle?.resolve(LocalContext.current),
                    modifier = modifier,
                    whiteBackground = false,
                    texSubtitleColor = OzonTheme.colors.ozCtrlPrimaryPale
                ) {
                    onSecondaryButtonClicked()
                }
            }
        }

        if (primaryButtonTitle != null && primaryButtonTitle != UiText.EMPTY) {

            // The 12 dp gap is added only when the secondary button above was drawn, using the
            // same title check, so a lone primary button has no leading space.
            if (secondaryButtonTitle != null && secondaryButtonTitle != UiText.EMPTY) {
                VerticalSpacer(12.dp)
            }

            val secondaryTitleText = primaryButtonTitle.resolveCompose()
            // This is the same choice as for the secondary button: an icon id selects the icon
            // variant, and primaryButtonSubTitle is then dropped.
            if (primaryButtonIconId != null) {
                AppButtonLIconText(
                    title = secondaryTitleText,
                    iconId = primaryButtonIconId,
                    modifier = modifier
                ) {
                    onPrimaryButtonClicked()
                }
            } else {
                AppButtonLWithSubtitle(
                    title = secondaryTitleText,
                    subTitle = primaryButtonSubTitle?.resolve(LocalContext.current),
                    modifier = modifier,
                    whiteBackground = false
                ) {
                    onPrimaryButtonClicked()
                }
            }
        }
    }
}
