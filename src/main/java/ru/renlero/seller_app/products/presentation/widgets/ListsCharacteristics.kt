/*
 * Renders a product's characteristics with an optional expand/collapse button under them. The
 * product and the expanded flag are only read from ProductDetailViewState here. The button just
 * sends ToggleCharacteristics through onAction, and the new expanded state comes back in the next
 * viewState.
 */
package ru.renlero.seller_app.products.presentation.widgets

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.seller_app.products.presentation.detail.ProductDetailAction
import ru.renlero.seller_app.products.presentation.detail.ProductDetailViewState
import ru.renlero.uikit.theme.LocalOzonSemanticColors
import ru.renlero.uikit.widgets.AppButtonS

@Composable
fun ListsCharacteristics(
    viewState: ProductDetailViewState,
    onAction: (ProductDetailAction) -> Unit
) {
    // animateContentSize animates the height change when the list grows or shrinks after a toggle.
    Box(
        modifier = Modifier.animateContentSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // A null product or a null characteristics list leaves the box empty, with no button.
        viewState.product?.characteristics?.let { characteristics ->
            val filteredCharacteristics = characteristics.filter { it.isPrimary }
            // The button appears when only some items are primary, or when none are and there are
            // more than three. For example, 5 items with 2 primary gives true, 0 primary of 4
            // gives true, 0 of 3 gives false, and all primary gives false.
            val needShowSeeMore = (filteredCharacteristics.isNotEmpty() && filteredCharacteristics.size != characteristics.size) ||
                    (filteredCharacteristics.isEmpty() && characteristics.size > 3)
            Column(
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top
            ) {
                // The full list, not the primary-only one, is passed here together with the
                // expanded flag.
                SetItemsCharacteristics(characteristics, viewState.isCharacteristicsExpanded)
                if (needShowSeeMore) {
                    AppButtonS(
                        modifier = Modifier
                            .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 16.dp)
                            .fillMaxWidth(),
                        text = stringResource(
                            if (viewState.isCharacteristicsExpanded) R.string.product_detail_media_hide
                            else R.string.product_detail_media_show_all
                        ),
                        contentColor = LocalOzonSemanticColors.current.buttonContent,
                        backgroundColor = LocalOzonSemanticColors.current.buttonBackground,
                        onClick = remember(onAction) { { onAction(ProductDetailAction.ToggleCharacteristics) } }
                    )
                }
            }
        }
    }
}
