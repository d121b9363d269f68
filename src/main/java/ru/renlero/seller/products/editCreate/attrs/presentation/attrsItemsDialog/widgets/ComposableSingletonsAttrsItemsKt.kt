/*
 * Holds a composable lambda that renders the attribute items list inside a Column, using a view
 * state with loading off.
 */
package ru.renlero.seller.products.editCreate.attrs.presentation.attrsItemsDialog.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

import ru.renlero.seller.products.editCreate.attrs.presentation.attrsItemsDialog.AttrsItemsDialogViewState

val attrsItemsContent: @Composable () -> Unit = {
    Column {
        // Only isLoading is set by name, so every other view-state field keeps its default, and
        // the callback does nothing.
        AttrsItems(AttrsItemsDialogViewState(isLoading = false)) {}
    }
}
