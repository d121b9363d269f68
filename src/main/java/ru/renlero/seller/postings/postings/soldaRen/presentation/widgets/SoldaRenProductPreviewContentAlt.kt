/*
 * Shows the same preview as the other content widget: the first product of the shared view state's
 * content, or nothing when that content is null or its product list is empty.
 */
package ru.renlero.seller.postings.postings.soldaRen.presentation.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

import ru.renlero.seller.postings.postings.soldaRen.presentation.SoldaRenStates

@Composable
fun SoldaRenProductPreviewContentAlt() {
    Column {
        // Reads viewState once into a local. Otherwise this matches
        // SoldaRenProductPreviewContent.
        val panel = SoldaRenStates.viewState
        val currentData = panel.content
        val product = currentData?.products?.firstOrNull()
        // Both checks are needed because currentData supplies viewMode and product supplies the
        // item itself.
        if (currentData != null && product != null) {
            // requestClickCallback is empty, so request clicks on this preview have no effect.
            SoldaRenProduct(
                product = product,
                viewMode = currentData.viewMode,
                0,
                requestClickCallback = {},
            )
        }
    }
}
