/*
 * Renders the VAT section of the product info form: a titled list of selectable VAT rates taken
 * from the attribute content. The rate that matches the content's current vat is shown as checked.
 * Choosing a rate changes no local state. It sends InfoAction.ChangeVat with that rate's value
 * through onAction, so the check mark follows whatever vat the next viewState carries.
 */
package ru.renlero.seller.products.editCreate.info.presentation.widgets

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import ru.renlero.seller.products.editCreate.info.presentation.InfoAction
import ru.renlero.seller.products.editCreate.info.presentation.InfoViewState
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.products.CellConstructor
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.buildStarText

@Composable
fun Vat(
    viewState: InfoViewState,
    onAction: (InfoAction) -> Unit
) {
    Text(
        text = buildStarText(stringResource(R.string.product_detail_edit_price_vat_title), false),
        modifier = Modifier.padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 8.dp),
        color = OzonTheme.colors.ozTextSecondary,
        style = OzonTheme.typography.bodyL
    )
    val currentData = viewState.content
    // Content may be null, in which case vat is null and is still compared against each rate's
    // value.
    val vat = currentData?.vat
    val hasError = currentData?.vatLocalValidError ?: false
    // Without attribute content the list is empty, so only the title is drawn.
    val vatRates = viewState.attributeContent?.vatRates ?: emptyList()
    Column(
        modifier = Modifier
            .animateContentSize()
            .testTag("products_edit_create_info_vat_list"),
    ) {
        // Each rate becomes one cell tagged by its position (listItem_0, listItem_1, …). A rate's
        // disabled flag is passed straight through as isDisable.
        vatRates.forEachIndexed { index, vatItem ->
            CellConstructor(
                modifier = Modifier.testTag("listItem_$index"),
                label = vatItem.title,
                isChecked = vat == vatItem.value,
                isDisable = vatItem.disabled
            ) { onAction(InfoAction.ChangeVat(vatItem.value)) }

            // Dividers go only between cells. With three rates lastIndex is 2, so dividers follow
            // indices 0 and 1 and none follows the last cell.
            if (index < vatRates.lastIndex) {
                Divider(color = OzonTheme.colors.ozSeparator, startIndent = 16.dp)
            }
        }
    }
}
