/*
 * Shows a product's VAT value as a chip followed by a disclosure icon, both centred vertically in
 * a row that fills the available height.
 */
package ru.renlero.seller_app.products.presentation.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.uikit.widgets.Chip

@Composable
fun VatView(vat: Long) {
    Row(
        modifier = Modifier
            .padding(vertical = 8.dp)
            .fillMaxHeight()
    ) {
        // Only a vat of exactly 0 selects the "without VAT" text. Any other value, for example 20,
        // is passed as the format argument of the VAT amount string, and negative values take that
        // branch too.
        Chip(
            modifier = Modifier
                .align(Alignment.CenterVertically),
            text = if (vat == 0L) stringResource(id = R.string.product_detail_without_vat) else stringResource(
            id = R.string.product_detail_vat_amount, vat)
        )

        // With a null contentDescription, accessibility services skip the icon. The 20dp end
        // padding keeps it away from the row edge.
        Image(
            painter = painterResource(id = R.drawable.ic_s_disclosure),
            contentDescription = null,
            modifier = Modifier
                .padding(
                    start = 8.dp,
                    end = 20.dp
                )
                .align(Alignment.CenterVertically)
        )
    }
}
