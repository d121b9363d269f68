/*
 * Renders the product article field with an info icon beside it, and both report user input to the
 * caller through EditProductAction instead of changing state here. The text comes from
 * viewState.productInfo on every recomposition. Edits go out as ArticleChanged and only show up
 * once the caller passes back an updated view state. Tapping the icon sends VendorCodeClicked with
 * the label resource and the product's vendor code.
 */
package ru.renlero.seller_app.products.presentation.detail.edit_product_info.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.seller_app.products.presentation.detail.edit_product_info.EditProductAction
import ru.renlero.seller_app.products.presentation.detail.edit_product_info.EditProductViewState
import ru.renlero.uikit.widgets.HintEditText

@Composable
fun EditProductArticle(
    viewState: EditProductViewState,
    onAction: (EditProductAction) -> Unit,
) {
    val articleState = rememberSaveable { mutableStateOf("") }
    // Overwrites the saved value on every recomposition, so the field always mirrors the view
    // state, and it shows an empty string when productInfo is null.
    articleState.value = viewState.productInfo?.article ?: ""
    Row(
        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp)
    ) {
        HintEditText(
            modifier = Modifier.weight(1f),
            value = articleState.value,
            label = stringResource(id = R.string.vendor_code_label),
            showHint = viewState.productInfo?.articleHint,
            onValueChange = { newValue ->
                onAction(EditProductAction.ArticleChanged(newValue))
            }
        )
        Icon(
            painter = painterResource(id = R.drawable.ic_s_info),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp)
                // Clickable without ripple indication
                .composed {
                    // Remembering the interaction source inside composed gives each use of this
                    // modifier its own instance, and that instance survives recomposition.
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        // The vendor code falls back to an empty string when productInfo is null,
                        // so the action is still sent.
                        onAction(
                            EditProductAction.VendorCodeClicked(
                                R.string.vendor_code_label,
                                viewState.productInfo?.vendorCode ?: ""
                            )
                        )
                    }
                },
            tint = colorResource(id = R.color.oz_gray_90)
        )
    }
}
