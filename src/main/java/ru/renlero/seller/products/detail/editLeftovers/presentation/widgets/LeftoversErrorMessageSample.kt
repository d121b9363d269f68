/*
 * Preview sample that shows LeftoversErrorMessage inside the app theme for a warehouse in HIDDEN
 * status.
 */
package ru.renlero.seller.products.detail.editLeftovers.presentation.widgets

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.renlero.seller.products.detail.productDetail.presentation.model.WarehouseStatus

@PreviewMultiTheme
@Composable
private fun LeftoversErrorMessageSample() {
    OzonSellerTheme {
        // hiddenReason is placeholder text passed alongside the HIDDEN status.
        LeftoversErrorMessage(
            modifier = Modifier.padding(top = 16.dp),
            status = WarehouseStatus.HIDDEN,
            hiddenReason = "reason of hidden"
        )
    }
}
