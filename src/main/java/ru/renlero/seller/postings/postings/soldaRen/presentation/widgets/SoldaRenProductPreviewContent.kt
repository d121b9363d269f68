/*
 * Renders the first product of the shared SoldaRen view state inside a column, and draws nothing
 * when that content is null or has no products.
 */
package ru.renlero.seller.postings.postings.soldaRen.presentation.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

import ru.renlero.seller.postings.postings.soldaRen.presentation.SoldaRenStates

@Composable
fun SoldaRenProductPreviewContent() {
    Column {
        val currentData = SoldaRenStates.viewState.content
        // firstOrNull yields null for an empty list, so an empty product list leaves the column
        // blank.
        val product = currentData?.products?.firstOrNull()
        if (currentData != null && product != null) {
            // requestClickCallback is empty, so request clicks do nothing here.
            SoldaRenProduct(
                product = product,
                viewMode = currentData.viewMode,
                0,
                requestClickCallback = {},
            )
        }
    }
}
