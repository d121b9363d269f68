/*
 * Shows the product barcode as a primary-style drop-down that only reports a tap as
 * BarcodeClicked. The shown value is null when productInfo is absent.
 */
package ru.renlero.seller_app.products.presentation.detail.edit_product_info.widgets

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.seller_app.products.presentation.detail.edit_product_info.EditProductAction
import ru.renlero.seller_app.products.presentation.detail.edit_product_info.EditProductViewState
import ru.renlero.uikit.widgets.HintDropDown
import ru.renlero.uikit.widgets.HintDropDownStyle

@Composable
fun EditProductBarcode(
    viewState: EditProductViewState,
    onAction: (EditProductAction) -> Unit
) {
    // BarcodeClicked carries no payload, so the barcode displayed here is not passed along with
    // the tap.
    HintDropDown(
        modifier = Modifier.padding(start = 16.dp, top = 12.dp, end = 48.dp),
        value = viewState.productInfo?.barcode,
        label = stringResource(id = R.string.product_detail_barcode_label),
        style = HintDropDownStyle.Primary,
        onClick = {
            onAction(EditProductAction.BarcodeClicked)
        }
    )
}
