/*
 * Lays out the product category in one padded column: a secondary-style drop-down with an info
 * icon to its right, and a hint text underneath. The drop-down's own click handler is empty, so
 * the icon is the only element that emits an action. Its CategoryClicked action carries the label
 * resource and productInfo.category. That is a different field from the categoryName shown in the
 * drop-down.
 */
package ru.renlero.seller_app.products.presentation.detail.edit_product_info.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.seller_app.products.presentation.detail.edit_product_info.EditProductAction
import ru.renlero.seller_app.products.presentation.detail.edit_product_info.EditProductViewState
import ru.renlero.seller_app.products.presentation.widgets.EditTextHint
import ru.renlero.uikit.widgets.HintDropDown
import ru.renlero.uikit.widgets.HintDropDownStyle

@Composable
fun EditProductCategory(
    viewState: EditProductViewState,
    onAction: (EditProductAction) -> Unit,
) {
    Column(modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp)) {
        Row {
            // The weight makes the drop-down fill all the row width the icon does not use.
            HintDropDown(
                modifier = Modifier.weight(1f),
                value = viewState.categoryName,
                label = stringResource(id = R.string.edit_product_category),
                false,
                style = HintDropDownStyle.Secondary,
                onClick = {}
            )
            // Unlike the article icon, this clickable keeps the default indication. The category
            // text in the action falls back to an empty string when productInfo is null.
            Icon(
                painter = painterResource(id = R.drawable.ic_s_info),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(start = 16.dp)
                    .clickable(
                        onClick = {
                            onAction(
                                EditProductAction.CategoryClicked(
                                    R.string.edit_product_category,
                                    viewState.productInfo?.category ?: ""
                                )
                            )
                        }),
                tint = colorResource(id = R.color.oz_gray_90)
            )
        }
        // Sits below the row, indented a further 12 dp at the start and 44 dp at the end, on top
        // of the column's 16 dp padding.
        EditTextHint(
            modifier = Modifier.padding(start = 12.dp, top = 4.dp, end = 44.dp),
            id = R.string.product_detail_edit_product_info_category_hint,
        )
    }
}
