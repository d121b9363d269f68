/*
 * Lays out the general section of the product detail screen from ProductDetailViewState as one
 * Column: optional media, a leftovers and commissions section, a category and barcode cell, the
 * about-product block and characteristics. The space above the cell depends on whether the
 * leftovers section was drawn. Every child sends its events back through the same onAction.
 */
package ru.renlero.seller_app.products.presentation.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.products.presentation.detail.ProductDetailAction
import ru.renlero.seller_app.products.presentation.detail.ProductDetailViewState
import ru.renlero.seller_app.products.presentation.detail.widgets.AboutProduct
import ru.renlero.seller_app.products.presentation.model.WarehouseStatus

@Composable
fun GeneralProductInformation(
    viewState: ProductDetailViewState,
    onAction: (ProductDetailAction) -> Unit,
    isMediaVisible: Boolean
) {
    val media = viewState.product?.media

    // Because the comparison is null-safe, a missing product or stock counts as visible, since
    // null never equals GONE.
    val isFBSVisible = viewState.product?.fbsStock?.status != WarehouseStatus.GONE
    val isRFBSVisible = viewState.product?.rfbsStock?.status != WarehouseStatus.GONE

    val margin8 = 8.dp

    Column {
        media?.apply {
            // Media is drawn only when there is at least one image or a non-empty video URL.
            if (this.images.isNotEmpty() || this.videoUrl.isNotEmpty()) {
                ProductMedia(this, onAction, isMediaVisible)
            }
        }

        // The when both emits LeftoversAndCommissions and yields the cell's top padding: 8dp after
        // that section, or 16dp when it is hidden.
        val topPaddingNextSection = when {
            isFBSVisible || isRFBSVisible -> {
                LeftoversAndCommissions(
                    modifier = Modifier,
                    viewState,
                    onAction
                )
                margin8
            }
            else -> 16.dp
        }

        // The cell is left out when there is no product.
        viewState.product?.let {
            CellItem(
                modifier = Modifier
                    .padding(top = topPaddingNextSection),
                characteristic = it.category.name,
                barcode = it.barcode,
                onAction = onAction
            )
        }

        AboutProduct(
            modifier = Modifier
                .padding(top = 16.dp),
            viewState = viewState,
            onAction = onAction
        )
        Spacer(modifier = Modifier.height(16.dp))
        ProductCharacteristics(viewState, onAction)
    }
}
