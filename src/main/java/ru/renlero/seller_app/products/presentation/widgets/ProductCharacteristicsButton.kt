/*
 * Renders a secondary full-width button that expands or collapses the characteristics. Its label
 * comes from viewState.isCharacteristicsExpanded, and every click sends ToggleCharacteristics.
 */
package ru.renlero.seller_app.products.presentation.widgets

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.seller_app.products.presentation.detail.ProductDetailAction
import ru.renlero.seller_app.products.presentation.detail.ProductDetailViewState
import ru.renlero.uikit.widgets.LargeButton
import ru.renlero.uikit.widgets.LargeButtonState

@Suppress("MagicNumber")
@Composable
fun ProductCharacteristicsButton(
    viewState: ProductDetailViewState,
    onAction: (ProductDetailAction) -> Unit
) {
    // When expanded, the button offers to hide; when collapsed, it offers to show. The label only
    // changes once a new viewState arrives with the flag flipped.
    val text = if (viewState.isCharacteristicsExpanded) {
        stringResource(id = R.string.product_detail_hide_characteristics)
    } else {
        stringResource(id = R.string.product_detail_show_characteristics)
    }

    // The same action is sent whether expanding or collapsing, so whoever receives it must pick
    // the direction from its own current state.
    LargeButton(
        modifier = Modifier.padding(bottom = 8.dp, start = 16.dp, top = 16.dp, end = 16.dp),
        text = text,
        state = LargeButtonState.Secondary,
        onClick = { onAction(ProductDetailAction.ToggleCharacteristics) }
    )
}
