/*
 * Renders a preview of BarcodeList, built from sample BarcodeGroups holding two items for each of
 * the accepted, failed and pending statuses. The three lists are stacked in a column inside the
 * theme, and every onAction is a no-op. No view state or BarcodeScreenContent is involved, so the
 * add button does not appear.
 */
package ru.renlero.seller_app.products.presentation.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.seller_app.products.presentation.model.BarcodeItemVO
import ru.renlero.seller_app.products.presentation.model.BarcodeStatusVO
import ru.renlero.uikit.theme.OzonTheme
import barcodes.BarcodeGroups

@PreviewDefaultFloat
@Composable
fun DefaultPreview() {
    // BarcodeList reads only barcode and status, so the isNew and barcodeUrlPdf values here do not
    // change what the preview draws. Each list has two items, so each section shows exactly one
    // divider.
    val barcodeGroups = BarcodeGroups(
        accepted = listOf(
            BarcodeItemVO(
                isNew = false,
                barcodeUrlPdf = null,
                barcode = "4323244",
                status = BarcodeStatusVO.ACCEPTED
            ),
            BarcodeItemVO(
                isNew = true,
                barcodeUrlPdf = null,
                barcode = "4323244",
                status = BarcodeStatusVO.ACCEPTED
            )
        ),
        failed = listOf(
            BarcodeItemVO(
                isNew = true,
                barcodeUrlPdf = null,
                barcode = "4323244",
                status = BarcodeStatusVO.FAILED
            ),
            BarcodeItemVO(
                isNew = true,
                barcodeUrlPdf = null,
                barcode = "4323244",
                status = BarcodeStatusVO.FAILED
            )
        ),
        pending = listOf(
            BarcodeItemVO(
                isNew = true,
                barcodeUrlPdf = null,
                barcode = "4323244",
                status = BarcodeStatusVO.PENDING
            ),
            BarcodeItemVO(
                isNew = true,
                barcodeUrlPdf = null,
                barcode = "4323244",
                status = BarcodeStatusVO.PENDING
            )
        )
    )

    // The theme wrapper supplies the colors and typography that BarcodeList and its header read.
    OzonTheme {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Because isEditable is true and isClickable is false, this section shows a header
            // edit icon but no row disclosure arrows. Its rows are colored by the accepted status.
            BarcodeList(
                modifier = Modifier.padding(
                    top = 24.dp
                ),
                title = stringResource(R.string.product_barcode_pending),
                subTitle = stringResource(R.string.product_barcode_edit_label),
                isEditable = true,
                isClickable = false,
                barcodeListVo = barcodeGroups.accepted,
                onAction = { }
            )

            // The pending items give this section the pending status color. Its header would emit
            // Edit with the pending status, which the empty callback drops.
            BarcodeList(
                modifier = Modifier.padding(
                    top = 24.dp
                ),
                title = stringResource(R.string.product_barcode_pending),
                subTitle = stringResource(R.string.product_barcode_edit_label),
                isEditable = true,
                isClickable = false,
                barcodeListVo = barcodeGroups.pending,
                onAction = { }
            )

            // This section shows the failed status coloring with the same header and flags as the
            // sections above.
            BarcodeList(
                modifier = Modifier.padding(
                    top = 24.dp
                ),
                title = stringResource(R.string.product_barcode_pending),
                subTitle = stringResource(R.string.product_barcode_edit_label),
                isEditable = true,
                isClickable = false,
                barcodeListVo = barcodeGroups.failed,
                onAction = { }
            )
        }
    }
}
