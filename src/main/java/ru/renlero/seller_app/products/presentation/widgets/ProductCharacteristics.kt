/*
 * Builds the characteristics section of the product detail screen: a full-width column on the
 * primary semantic background holding a titled header and the characteristic list below it. The
 * header tap and the list both report through the same onAction callback, so events go back to the
 * caller as ProductDetailAction values.
 */
package ru.renlero.seller_app.products.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.seller_app.products.presentation.detail.ProductDetailAction
import ru.renlero.seller_app.products.presentation.detail.ProductDetailViewState
import ru.renlero.seller_app.products.presentation.detail.widgets.TitleWithActionRes
import ru.renlero.uikit.theme.LocalSemanticColors

@Suppress("MagicNumber")
@Composable
internal fun ProductCharacteristics(viewState: ProductDetailViewState, onAction: (ProductDetailAction) -> Unit) {
    Column(
        modifier = Modifier
            .background(LocalSemanticColors.current.backgroundPrimary)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The trailing lambda is the header's action handler. Horizontal and top padding is
        // applied here, but none at the bottom, so the list sits directly under the title.
        TitleWithActionRes(
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
            titleRes = R.string.product_detail_characteristics
        ) {
            onAction(ProductDetailAction.OpenCharacteristics)
        }
        // The list receives the full view state and the callback unchanged, so it can read any
        // field and emit actions on its own.
        ListsCharacteristics(viewState, onAction)
    }
}
