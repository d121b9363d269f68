/*
 * Composable that passes state and onAction unchanged to PromosListScreen.
 */
package ru.renlero.seller_app.promos.presentation

import androidx.compose.runtime.Composable

@Composable
internal fun PromosListScreenLambda(
    state: PromosListState,
    onAction: (PromosAction) -> Unit,
) {
    PromosListScreen(state, onAction)
}
