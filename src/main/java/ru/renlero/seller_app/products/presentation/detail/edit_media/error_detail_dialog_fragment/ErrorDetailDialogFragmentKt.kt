/*
 * Composables that pass error detail state to ErrorDetailContent, plus a preview rendering the
 * screen inside the app theme with sample state.
 */
package ru.renlero.seller_app.products.presentation.detail.edit_media.error_detail_dialog_fragment

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.uikit.theme.OzonTheme

@Composable
fun ErrorDetailScreen(state: ErrorDetailState) {
    ErrorDetailContent(state = state)
}

@Preview
@Composable
fun ErrorDetailScreenPreview() {
    OzonTheme(false) {
        ErrorDetailScreen(state = previewErrorDetailState)
    }
}
