/*
 * Draws the product's barcode list from ProductBarcodeViewState and turns taps into BarcodeAction
 * events for the caller's onEvent. The screen lays out three BarcodeGroup calls in a fixed order
 * and places the add button over them. Each group's editType decides whether its subtitle or its
 * rows take taps. Nothing here holds state of its own.
 */
package ru.renlero.seller.products.editCreate.barcode.presentation.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller.products.common.api.presentation.model.BarcodeStatusVO
import ru.renlero.seller.products.editCreate.barcode.presentation.BarcodeAction
import ru.renlero.seller.products.editCreate.barcode.presentation.ProductBarcodeViewState
import ru.renlero.seller.products.editCreate.barcode.presentation.model.BarcodeItemVO
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.LargeButton

/**
 * The barcode list body: accepted barcodes (a tap opens label printing), then pending and failed
 * ones (each group with its edit link), and the add button pinned to the bottom. Nothing is shown
 * until the list has loaded.
 */
@Composable
fun BarcodeScreenContent(state: ProductBarcodeViewState, onEvent: (BarcodeAction) -> Unit) {
    // While productBarcodeListVo is null the composable returns empty, so not even the add button
    // shows; the whole screen appears on the recomposition after the list arrives.
    val list = state.productBarcodeListVo ?: return
    // A Box lets the add button overlap the list instead of following it, which is why the list
    // ends with a spacer.
    Box(modifier = Modifier.fillMaxSize()) {
        LazyColumn {
            // All groups share one lazy item, so every row is composed at once rather than lazily.
            item {
                // Accepted barcodes pass a null editType: the subtitle stays grey and untappable,
                // while each row is tappable and shows the disclosure arrow.
                BarcodeGroup(R.string.product_barcode_accepted, R.string.product_barcode_pdf_download_label, null, list.acceptedBarcodes, onEvent)
                // Pending and failed groups pass their status, so the subtitle becomes an edit
                // link for that status and their rows ignore taps.
                BarcodeGroup(R.string.product_barcode_pending, R.string.product_barcode_edit_label, BarcodeStatusVO.PENDING, list.pendingBarcodes, onEvent)
                BarcodeGroup(R.string.product_barcode_failed, R.string.product_barcode_edit_label, BarcodeStatusVO.FAILED, list.failedBarcodes, onEvent)
                // Room for the add button drawn over the list's end.
                Spacer(modifier = Modifier.height(84.dp))
            }
        }
        // The button is pinned bottom centre with 16dp side and bottom margins, and it sends
        // AddBarcodeClick whatever the list holds.
        LargeButton(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            text = stringResource(R.string.product_barcode_add_new_label),
            onClick = { onEvent(BarcodeAction.AddBarcodeClick) }
        )
    }
}

/** One group; an empty group draws nothing. [editType] set: the subtitle opens that group's editing. */
@Composable
private fun BarcodeGroup(
    title: Int,
    subtitle: Int,
    editType: BarcodeStatusVO?,
    barcodes: List<BarcodeItemVO>,
    onEvent: (BarcodeAction) -> Unit
) {
    // Returning before any layout means an empty group also leaves no top gap.
    if (barcodes.isEmpty()) return
    // Padding comes before background, so the 16dp top gap lies outside the group's background.
    Column(modifier = Modifier.padding(top = 16.dp).background(OzonTheme.colors.ozBgPrimary)) {
        Text(
            text = stringResource(title),
            modifier = Modifier.padding(start = 16.dp, top = 12.dp, end = 16.dp),
            style = OzonTheme.typography.bodyLBold,
            color = OzonTheme.colors.ozTextPrimary
        )
        // The let passes the non-null status on; for example, a tap in the FAILED group sends
        // BarcodeListEditClick(FAILED).
        Text(
            text = stringResource(subtitle),
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 4.dp)
                .clickable(enabled = editType != null) { editType?.let { onEvent(BarcodeAction.BarcodeListEditClick(it)) } },
            style = OzonTheme.typography.body,
            color = if (editType != null) OzonTheme.colors.ozTextAction else OzonTheme.colors.ozTextSecondary
        )
        // Rows take taps only when editType is null, sending BarcodeClick with that row's item.
        // Because clickable comes before padding, the padded area is part of the touch target too.
        barcodes.forEach { item ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(enabled = editType == null) { onEvent(BarcodeAction.BarcodeClick(item)) }
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Any barcode whose error is non-null is drawn in the negative colour, whichever
                // group holds it. The weight makes the text take the width the arrow leaves.
                Text(
                    text = item.barcode,
                    modifier = Modifier.weight(1f),
                    style = OzonTheme.typography.body,
                    color = if (item.error != null) OzonTheme.colors.ozTextNegative else OzonTheme.colors.ozTextPrimary
                )
                // The arrow marks only the rows that respond to taps.
                if (editType == null) {
                    Image(painter = painterResource(R.drawable.ic_s_disclosure), contentDescription = null)
                }
            }
        }
    }
}
