/*
 * Renders the VAT section of the price editing screen: a secondary-colored title followed by a
 * selectable list of VAT rates. The selected rate is derived from the view state's content on each
 * recomposition and highlighted locally. A tap moves the highlight and reports the tapped rate's
 * value to the caller through onAction as ChangedVat.
 */
package ru.renlero.seller.products.detail.editPrice.presentation.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.product.draft.VatRatesVO
import ru.renlero.seller.products.detail.editPrice.presentation.ProductDetailEditPriceAction
import ru.renlero.seller.products.detail.editPrice.presentation.ProductDetailEditPriceViewState
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.products.CellConstructor
import ru.renlero.uikit.theme.OzonTheme

@Composable
internal fun Vat(
    viewState: ProductDetailEditPriceViewState,
    onAction: (ProductDetailEditPriceAction) -> Unit,
    list: List<VatRatesVO>
) {
    Text(
        modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 20.dp, bottom = 8.dp),
        text = stringResource(id = R.string.product_detail_edit_price_vat_title),
        style = OzonTheme.typography.bodyL,
        color = OzonTheme.colors.ozTextSecondary
    )

    // Reassigned from the view state on every recomposition, so the highlighted rate follows
    // viewState.content?.vat, with 0 used when the content or its vat is null.
    var vatValue = rememberSaveable {
        mutableStateOf(0L)
    }
    vatValue.value = viewState.content?.vat ?: 0L
    // Falls back to the first rate when the current VAT is not in the list
    val selectedItemNumber = list.indexOfFirst { vatValue.value == it.value }.let {
        // For rates with values 0, 10 and 20 and a content VAT of 20, indexOfFirst returns 2. For
        // a VAT of 18 it returns -1, so index 0 is highlighted.
        if (it == -1) 0 else it
    }
    // Keyed on the list and computed index, so the highlight follows taps and later viewState changes.
    // An empty list makes list[0] throw here.
    val (itemSelected, setItemSelected) = remember(list, selectedItemNumber) { mutableStateOf(list[selectedItemNumber]) }

    Column(modifier = Modifier.testTag("products_detail_edit_price_vat_list")) {
        list.forEachIndexed { index: Int, vat: VatRatesVO ->
            CellConstructor(
                textMainSlot = vat.title,
                modifier = Modifier.testTag("listItem_$index"),
                isSelected = vat == itemSelected,
                isDisabled = vat.disabled
            ) {
                // Updates the local highlight, then the value, then sends ChangedVat with the
                // tapped rate's value. The owner can then update the view state, which the
                // reassignment above reads back.
                setItemSelected(vat)
                vatValue.value = vat.value
                onAction(ProductDetailEditPriceAction.ChangedVat(vatValue.value))
            }
            // Dividers go only between rows, so three rates produce two dividers and a single rate
            // produces none.
            if (index != list.lastIndex) {
                Divider(
                    startIndent = 16.dp,
                    color = OzonTheme.colors.ozSeparator
                )
            }
        }
    }
}
