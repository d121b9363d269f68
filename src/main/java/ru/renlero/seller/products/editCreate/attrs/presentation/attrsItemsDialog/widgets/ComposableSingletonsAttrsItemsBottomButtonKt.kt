/*
 * Holds a composable lambda that renders the bottom button with an empty click handler.
 */
package ru.renlero.seller.products.editCreate.attrs.presentation.attrsItemsDialog.widgets

import androidx.compose.runtime.Composable

val bottomButtonContent: @Composable () -> Unit = {
    AttrsItemsBottomButton {}
}
