/*
 * Renders the barcode editing list as one lazy column: an optional header chosen by the screen
 * type, then one row per barcode. Each row picks an editable or read-only widget from the item's
 * editable flag. Every user action leaves through the single onAction callback as an
 * EditBarcodesEvent, so state changes stay with the caller.
 */
package ru.renlero.seller.products.editCreate.barcode.presentation.editBarcodes.widgets

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.ui.editbarcode.EditBarcodeItemVO

import ru.renlero.seller.products.editCreate.barcode.presentation.editBarcodes.EditBarcodesEvent
import ru.renlero.seller.products.editCreate.barcode.presentation.editBarcodes.model.EditBarcodesScreenType
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.Disclaimer
import ru.renlero.uikit.widgets.lazyItemSpacerHeight

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ListOfBarcodes(
    barcodes: List<EditBarcodeItemVO>,
    editBarcodesScreenType: EditBarcodesScreenType,
    onAction: (EditBarcodesEvent) -> Unit,
) {
    // Bottom content padding leaves 80 dp of scrollable space after the last barcode row.
    LazyColumn(
        contentPadding = PaddingValues(bottom = 80.dp)
    ) {
        // The header is a single item placed before all barcodes; for screen types other than
        // PENDING and FAILED it composes nothing.
        item {
            when (editBarcodesScreenType) {
                EditBarcodesScreenType.PENDING -> Disclaimer(
                    modifier = Modifier.padding(16.dp),
                    text = stringResource(R.string.product_pending_barcodes_disclaimer_title)
                )

                // FAILED gets a bold title and a secondary subtitle separated by 8 dp, with no
                // bottom padding, unlike the padded PENDING disclaimer.
                EditBarcodesScreenType.FAILED -> Column(
                    modifier = Modifier.padding(top = 16.dp, start = 16.dp, end = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = stringResource(R.string.product_failed_barcodes_disclaimer_title),
                        color = OzonTheme.colors.ozTextPrimary,
                        style = OzonTheme.typography.bodyLBold
                    )

                    Spacer(Modifier.height(8.dp))

                    Text(
                        text = stringResource(R.string.product_failed_barcodes_disclaimer_subtitle),
                        color = OzonTheme.colors.ozTextSecondary,
                        style = OzonTheme.typography.bodyM
                    )
                }

                else -> {}
            }
        }

        // Keys come from each item's id, so ids must be unique within the list; stable keys let
        // animateItem animate added, removed or moved rows instead of matching them by position.
        items(
            items = barcodes,
            key = { it.id },
        ) { barcode ->
            if (barcode.editable) {
                // Editable rows get onAction directly and build their own events.
                EditableBarcode(
                    modifier = Modifier.animateItem().padding(horizontal = 16.dp),
                    barcodeItem = barcode,
                    onAction = onAction
                )
                lazyItemSpacerHeight(12.dp)
            } else {
                // Read-only rows expose only deletion, which is wrapped here into an
                // OnDeletingBarcode event carrying this barcode.
                NonEditableBarcode(
                    modifier = Modifier.animateItem().padding(horizontal = 16.dp),
                    barcodeItem = barcode,
                    onDelete = { onAction(EditBarcodesEvent.OnDeletingBarcode(barcode)) }
                )
                lazyItemSpacerHeight(12.dp)
            }
        }
    }
}
