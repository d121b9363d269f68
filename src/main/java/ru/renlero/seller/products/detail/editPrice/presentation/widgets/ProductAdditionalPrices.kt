/*
 * Lays out the additional price section from the view state's content and emits nothing when
 * content is null. The seller price block is always drawn first. The marketing price block follows
 * only when marketingPrice exists. A full-width background spacer closes the section whenever
 * there is a marketing price or actions.
 */
package ru.renlero.seller.products.detail.editPrice.presentation.widgets

import ru.renlero.uikit.widgets.VerticalSpacer
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import ru.renlero.seller.products.detail.editPrice.presentation.ProductDetailEditPriceAction
import ru.renlero.seller.products.detail.editPrice.presentation.ProductDetailEditPriceViewState
import ru.renlero.uikit.theme.OzonTheme

@Composable
fun ProductAdditionalPrices(
    viewState: ProductDetailEditPriceViewState,
    onAction: (ProductDetailEditPriceAction) -> Unit
) {
    viewState.content?.run {
        MarketingSellerPriceBlock(viewState, onAction)

        if (marketingPrice != null) {
            // The 16dp gap is added only when actions are also present. With marketingPrice alone,
            // the block follows the seller block directly.
            if (actions != null) VerticalSpacer(16.dp)
            MarketingPriceBlock(marketingPrice, onAction)
        }
        // The closing spacer appears if either value is non-null. It uses the primary background
        // color and 16dp of top padding.
        if (marketingPrice != null || actions != null) {
            Spacer(
                modifier = Modifier
                    .background(OzonTheme.colors.ozBgPrimary, RectangleShape)
                    .fillMaxWidth()
                    .padding(top = 16.dp)
            )
        }
    }
}
