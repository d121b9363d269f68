/*
 * Draws a tappable row with a plus icon and a localized label for adding a barcode by hand. A tap
 * anywhere in the row reports AddBarcodeAction.Open to the caller's onAction. The row keeps no
 * state of its own, so the caller decides what opening does.
 */
package ru.renlero.seller_app.products.presentation.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ru.renlero.seller_app.R.drawable
import ru.renlero.seller_app.R.string
import ru.renlero.seller_app.products.presentation.detail.add_barcode.AddBarcodeAction
import ru.renlero.uikit.theme.OzonTheme

@Composable
internal fun AddManualBarCodeButton(onAction: (AddBarcodeAction) -> Unit) {
    // Padding comes before clickable, so the 4 dp start and 8 dp top offsets lie outside the tap
    // area.
    Row(
        modifier = Modifier
            .padding(start = 4.dp, top = 8.dp)
            .clickable {
                onAction(AddBarcodeAction.Open)
            },
        horizontalArrangement = Arrangement.Start,

    ) {
        // The icon has a null contentDescription, so only the label text describes the row.
        Image(
            painter = painterResource(id = drawable.ic_s_plus),
            contentDescription = null,
            modifier = Modifier.padding(
                start = 12.dp,
                top = 8.dp,
                end = 6.dp,
                bottom = 8.dp
            )
        )
        // The 12 dp end padding mirrors the icon's 12 dp start padding. The label uses the theme's
        // primary color and button typography.
        Text(
            modifier = Modifier.padding(
                top = 7.dp,
                bottom = 7.dp,
                end = 12.dp,
            ),
            text = stringResource(id = string.barcode_add_new_barcode_manual_add_button),
            style = OzonTheme.typography.button,
            color = OzonTheme.colors.primary,
        )
    }
}
