/*
 * Draws an error notice with an icon, a title, a button label and a full-width layout; pressing
 * the button sends UploadFailed through the event callback by way of EditMediaScreenRetryAction.
 */
package ru.renlero.seller_app.products.presentation.detail.edit_media

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.LocalOzonSemanticColors
import ru.renlero.uikit.widgets.Disclaimer
import ru.renlero.uikit.widgets.DisclaimerType

internal class EditMediaScreenErrorPopup(
    private val onEvent: (EditMediaAction) -> Unit
) {

    @Composable
    fun Content() {
        // Reads the colour from LocalOzonSemanticColors.current, so it follows whichever theme is
        // provided above this call.
        Disclaimer(
            modifier = Modifier.fillMaxWidth(),
            type = DisclaimerType.POSITIVE,
            icon = R.drawable.ic_m_no_photo,
            color = LocalOzonSemanticColors.current.disclaimer,
            title = stringResource(R.string.edit_media_error_popup),
            buttonText = stringResource(R.string.edit_media_error_popup_button),
            onClick = remember(onEvent) { EditMediaScreenRetryAction(onEvent) }
        )
    }
}
