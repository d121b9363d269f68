/*
 * Draws the confirmation sheet body as a horizontally centred column: a header, an optional image,
 * the description, then up to two full-width buttons. Clicks are not handled here; each becomes a
 * ConfirmAction passed to onAction, so the caller decides what happens. Null texts or resources
 * drop the matching element. This screen never sends DismissAction.
 */
package ru.renlero.seller_app.common.dialogs.confirm

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.core.ui.compose.widget.postings.BottomSheetHeader
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppButtonLIconText
import ru.renlero.uikit.widgets.AppButtonLSecondarySubtitle
import ru.renlero.uikit.widgets.AppButtonLWithSubtitle

@Composable
fun ConfirmScreen(
    imageId: Int?,
    buttonIcon: Int?,
    title: String,
    description: String,
    confirmButtonText: String?,
    cancelButtonText: String?,
    testDialogTag: String? = null,
    onAction: (ConfirmAction) -> Unit,
) {
    // The test tag falls back to a fixed default when the caller passes none, so UI tests can
    // still find the dialog. Padding is only on the start and top edges; each button adds its own
    // 16 dp horizontal padding.
    Column(
        modifier = Modifier
            .padding(start = 20.dp, top = 20.dp)
            .semantics { testTag = testDialogTag ?: "confirm_dialog_screen" },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        BottomSheetHeader(title = title)
        // The image and its two spacers are emitted together, so without an image the description
        // follows the header directly, with no empty 30+80+16 = 126 dp gap.
        if (imageId != null) {
            Spacer(modifier = Modifier.size(30.dp))
            Image(
                painterResource(imageId), null,
                modifier = Modifier
                    .size(80.dp)
            )
            Spacer(modifier = Modifier.size(16.dp))
        }
        Text(
            text = description,
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            textAlign = TextAlign.Left,
            style = OzonTheme.typography.bodyL
        )
        Spacer(modifier = Modifier.size(24.dp))
        // The icon is used only when confirm text is present. An icon with null text shows no
        // confirm button at all, and text without an icon falls through to the plain variant
        // below. Both variants send AcceptAction.
        if (buttonIcon != null && confirmButtonText != null) {
            AppButtonLIconText(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                text = confirmButtonText,
                backgroundColor = OzonTheme.colors.ozAccentPrimary,
                drawableRes = buttonIcon,
                onClick = { onAction(ConfirmAction.AcceptAction) }
            )
        }
        else if (confirmButtonText != null) {
            // Only this plain confirm variant carries a test tag of its own.
            AppButtonLWithSubtitle(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .semantics { testTag = "confirm_dialog_confirm_button" }
                    .fillMaxWidth(),
                text = confirmButtonText,
                disable = false,
                onClick = {
                    onAction(ConfirmAction.AcceptAction)
                }
            )
        }
        // This spacer is emitted even when no confirm button was drawn, so a lone cancel button
        // sits 24 + 16 = 40 dp below the description.
        Spacer(modifier = Modifier.size(16.dp))
        // Cancel does not depend on confirm; with both texts null the dialog shows no buttons.
        if (cancelButtonText != null) {
            AppButtonLSecondarySubtitle(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                text = cancelButtonText,
                disable = false,
                onClick = { onAction(ConfirmAction.CancelAction) }
            )
        }
        Spacer(modifier = Modifier.size(16.dp))
    }
}
