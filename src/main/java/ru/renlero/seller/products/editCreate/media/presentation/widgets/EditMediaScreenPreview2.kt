/*
 * Renders EditMediaScreen in the IDE preview from a MediaViewState whose mode is
 * MediaLoadState.Loading(false), with null as the second argument and a handler that ignores every
 * action.
 */
package ru.renlero.seller.products.editCreate.media.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.seller.products.editCreate.media.presentation.MediaLoadState
import ru.renlero.seller.products.editCreate.media.presentation.MediaViewState

@Preview(showBackground = true)
@Composable
private fun EditMediaScreenPreview2() {
    EditMediaScreen(
        MediaViewState(
            mode = MediaLoadState.Loading(false)
        ),
        null,
        onAction = EditMediaScreenLambda2
    )
}
