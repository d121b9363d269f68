/*
 * Renders the delete-product screen with a handler that ignores every action.
 */
package ru.renlero.seller.promos.editing.deleteProduct.presentation

import androidx.compose.runtime.Composable

@Composable
internal fun DeleteProductScreenContent() {
    DeleteProductScreen(
        onAction = {},
    )
}
