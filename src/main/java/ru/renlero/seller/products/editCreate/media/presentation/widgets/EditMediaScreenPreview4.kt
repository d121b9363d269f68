/*
 * Renders EditMediaScreen in the IDE preview from MediaPreviewData.defaultState, with null as the
 * second argument and a no-op action handler.
 */
package ru.renlero.seller.products.editCreate.media.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.seller.products.editCreate.media.presentation.MediaPreviewData

@Preview(showBackground = true)
@Composable
private fun EditMediaScreenPreview4() {
    EditMediaScreen(
        MediaPreviewData.defaultState,
        null,
        action = EditMediaScreenLambda4
    )
}
