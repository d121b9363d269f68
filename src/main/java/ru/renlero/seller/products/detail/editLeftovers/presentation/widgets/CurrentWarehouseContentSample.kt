/*
 * Preview sample that renders CurrentWarehouseContent inside the app theme for one visible
 * warehouse, with a no-op updateFBSQuantity so edits in the preview change nothing.
 */
package ru.renlero.seller.products.detail.editLeftovers.presentation.widgets

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.renlero.seller.products.detail.editLeftovers.presentation.model.EditLeftoversWarehouseStock

@PreviewMultiTheme
@Composable
private fun CurrentWarehouseContentSample() {
    OzonSellerTheme {
        // quantity is passed separately from the stock's value and FBSValue; here all three are
        // 20.
        CurrentWarehouseContent(
            modifier = Modifier.padding(top = 16.dp),
            currentWarehouse = EditLeftoversWarehouseStock(
                value = 20,
                ozonSku = 0,
                FBSValue = 20,
                warehouseId = "123",
                warehouseName = "Warehouse",
                isHidden = false
            ),
            quantity = 20,
            updateFBSQuantity = {}
        )
    }
}
