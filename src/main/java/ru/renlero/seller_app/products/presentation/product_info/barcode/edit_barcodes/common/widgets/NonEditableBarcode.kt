/*
 * Renders one barcode entry that cannot be edited in place: an optional disclaimer with the item's
 * error message, then a row with the barcode text and a delete action. The composable keeps no
 * state of its own, so what deleting means is left to the caller's onDelete.
 */
package ru.renlero.seller_app.products.presentation.product_info.barcode.edit_barcodes.common.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource
import barcode.BarcodeItem
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.LocalSemanticColors
import ru.renlero.uikit.widgets.Disclaimer
import ru.renlero.uikit.widgets.DisclaimerType

@Composable
fun NonEditableBarcode(
    modifier: Modifier = Modifier,
    barcodeItem: BarcodeItem,
    onDelete: () -> Unit
) {
    Column(
        modifier = modifier
    ) {
        // Copying the error into a local lets the null check smart-cast it, so its message can be
        // read below without a non-null assertion.
        val error = barcodeItem.error
        if (error != null) {
            // Shown only when the item has an error; the bottom padding keeps it apart from the
            // barcode row.
            Disclaimer(
                modifier = Modifier
                    .padding(bottom = 24.dp)
                    .fillMaxWidth(),
                type = DisclaimerType.NORMAL,
                value = error.message
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Weight 1f gives the barcode all the width the delete label leaves over, so a long
            // barcode cannot push the delete action out of the row.
            Text(
                modifier = Modifier
                    .padding(end = 8.dp)
                    .weight(1f),
                text = barcodeItem.barcode,
                color = LocalSemanticColors.current.textPrimary
            )
            // Delete action, clickable without a ripple
            Text(
                modifier = Modifier.composed {
                    // composed gives remember a composition inside the modifier, so one
                    // interaction source is kept across recompositions.
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = { onDelete() }
                    )
                },
                text = stringResource(R.string.edit_barcodes_delete),
                color = LocalSemanticColors.current.textAction
            )
        }
    }
}
