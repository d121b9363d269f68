/*
 * Holds a view state and event callback, so that invoking it renders EditLeftoversScreen with
 * exactly those values as a parameterless composable.
 */
package ru.renlero.seller.products.detail.editLeftovers.presentation

import androidx.compose.runtime.Composable

class EditLeftoversScreenRestart(val viewState: EditLeftoversViewState,
                                 val onEvent: (EditLeftoversEvent) -> Unit) {
    @Composable
    operator fun invoke() {
        EditLeftoversScreen(
            viewState = viewState,
            onEvent = onEvent
        )
    }
}
