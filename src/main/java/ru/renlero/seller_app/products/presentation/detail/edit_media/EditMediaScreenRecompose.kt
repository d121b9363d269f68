/*
 * Wraps a state and callback pair as a composable lambda that draws EditMediaScreen with exactly
 * those values.
 */
package ru.renlero.seller_app.products.presentation.detail.edit_media

import androidx.compose.runtime.Composable

internal class EditMediaScreenRecompose(
    private val state: EditMediaViewState,
    private val onEvent: (EditMediaAction) -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        EditMediaScreen(
            state,
            onEvent
        )
    }
}
