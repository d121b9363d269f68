/*
 * Preview sample that stacks three CommissionInfoMessage variants for an FBS warehouse in a Column
 * inside the app theme. Each gets the same 16 dp top padding and a no-op onClick, so only the
 * commission string differs between them.
 */
package ru.renlero.seller.products.detail.editLeftovers.presentation.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.renlero.seller.products.detail.common.data.model.WarehouseType

@PreviewMultiTheme
@Composable
private fun CommissionInfoMessageSample() {
    OzonSellerTheme {
        Column {
            // Range form: two amounts joined by a dash, with the currency sign written once at the
            // end.
            CommissionInfoMessage(
                deliveryType = WarehouseType.FBS,
                commission = "22 — 33 ₽",
                modifier = Modifier.padding(top = 16.dp),
                onClick = {}
            )

            // Single amount with the currency sign.
            CommissionInfoMessage(
                deliveryType = WarehouseType.FBS,
                commission = "22 ₽",
                modifier = Modifier.padding(top = 16.dp),
                onClick = {}
            )

            // Zero given as a bare "0" with no currency sign, showing how a zero commission string
            // renders.
            CommissionInfoMessage(
                deliveryType = WarehouseType.FBS,
                commission = "0",
                modifier = Modifier.padding(top = 16.dp),
                onClick = {}
            )
        }
    }
}
