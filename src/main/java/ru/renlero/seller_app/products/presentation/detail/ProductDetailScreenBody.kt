/*
 * Renders the product detail screen body from a view state and forwards user actions to the given
 * handler. Because it is typed as a composable function value taking the Composer and change
 * flags, it can be supplied wherever such content is expected.
 */
package ru.renlero.seller_app.products.presentation.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.renlero.seller_app.products.presentation.detail.widgets.ProductInfo
import ru.renlero.seller_app.products.presentation.widgets.GeneralProductInformation
import ru.renlero.uikit.theme.LocalOzonSemanticColors

// Scrollable column with the product header (when product and title are known) and the general information block.
private class ProductDetailScreenBody(
    private val info: ProductDetailViewState,
    private val onAction: (ProductDetailAction) -> Unit,
    private val changed: Int,
    private val flag: Boolean,
) : @Composable (Composer, Int) -> Unit {
    @Composable
    override fun invoke(
        composer: Composer,
        flags: Int,
    ) {
        // Fills the width and scrolls vertically. The scroll position is remembered across
        // recompositions, and the background is the current theme's surface color.
        Column(
            modifier =
                Modifier
                    .background(LocalOzonSemanticColors.current.surface)
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The header needs both product and title. When either is null the header is left out,
            // but the general block below still shows.
            val product = info.product
            if (product != null) {
                val title = info.title
                if (title != null) {
                    ProductInfo(product, title, onAction)
                }
            }
            // flag is passed on as isIntl.
            GeneralProductInformation(info = info, onAction = onAction, isIntl = flag)
        }
    }
}
