/*
 * Previews the product-amount screen with preset items and an action handler that does nothing.
 */
package ru.renlero.seller.registration2.productAmount.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun ProductAmountScreenPreview() {
    ProductAmountScreen(
        state = CommodityItemsPresets.items,
        onAction = {

        }
    )
}
