/*
 * Lays out the product detail body in a column: an optional media block, then the price and
 * leftovers blocks, then the info and attributes blocks. Two remembered flags, recomputed only
 * when the fbo or fbs status changes, decide whether the leftovers block is shown. The reorder
 * flag in viewState decides which of the price and leftovers blocks comes first. The spacers are
 * set so that exactly one 16 gap precedes the price block and none precedes the leftovers block.
 */
package ru.renlero.seller.products.detail.productDetail.presentation.widgets

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import ru.renlero.seller.products.detail.productDetail.presentation.ProductDetailAction
import ru.renlero.seller.products.detail.productDetail.presentation.ProductDetailViewState
import ru.renlero.seller.products.detail.productDetail.presentation.model.WarehouseStatus
import spacer.betweenBlockSpacer

@Composable
fun ColumnScope.GeneralProductInformation(
    viewState: ProductDetailViewState,
    onAction: (ProductDetailAction) -> Unit,
) {
    // true, если статус склада не GONE
    val fboSectionGone = remember(viewState.content?.fbo?.status) {
        viewState.content?.fbo?.status != WarehouseStatus.GONE
    }
    val fbsSectionGone = remember(viewState.content?.fbs?.status) {
        viewState.content?.fbs?.status != WarehouseStatus.GONE
    }
    val content = viewState.content
    // With edit/create enabled, the media block is shown even when both lists are empty, so media
    // can still be added.
    if (
        content != null && (
            content.mediaBlock.collapsedContent.isNotEmpty() ||
                content.mediaBlock.richContent.isNotEmpty() ||
                viewState.editCreateEnabled
            )
    ) {
        betweenBlockSpacer(16f)
        ProductMediaBlock(
            mediaBlock = content.mediaBlock,
            hasTitleAction = viewState.editCreateEnabled,
            onAction = onAction,
        )
    }
    // при включенном ff ProductPriceBlock идёт перед ProductLeftoversAndCommissionsBlock
    // при выключенном ff ProductLeftoversAndCommissionsBlock идёт первым и без отступа перед ним
    // исключение: если блок ProductLeftoversAndCommissionsBlock не отображаем, то отступ
    // перед блоком ProductPriceBlock возвращаем
    if (viewState.isProductPricesStocksReorderEnabled) {
        betweenBlockSpacer(16f)
        ProductPriceBlock(
            viewState = viewState,
            onAction = onAction,
            priceIndexEnabled = viewState.editPriceEnabled,
        )
        // The leftovers block is skipped only when both fbo and fbs are GONE.
        if (fboSectionGone || fbsSectionGone) {
            ProductLeftoversAndCommissionsBlock(viewState = viewState, onAction = onAction)
        }
    } else {
        if (fboSectionGone || fbsSectionGone) {
            ProductLeftoversAndCommissionsBlock(viewState = viewState, onAction = onAction)
        }
        // For example, with fbo GONE and fbs present, the leftovers block is drawn and this gap is
        // 0; with both GONE, the gap is 16.
        betweenBlockSpacer(if (fboSectionGone || fbsSectionGone) 0f else 16f)
        ProductPriceBlock(
            viewState = viewState,
            onAction = onAction,
            priceIndexEnabled = viewState.editPriceEnabled,
        )
    }
    // The reorder branch ends with the price block or the leftovers block. If leftovers was drawn,
    // it adds no gap before the info block; otherwise the gap is 16.
    betweenBlockSpacer(
        if (viewState.isProductPricesStocksReorderEnabled && (fboSectionGone || fbsSectionGone)) {
            0f
        } else {
            16f
        },
    )
    ProductInfoBlock(
        viewState = viewState,
        onAction = onAction,
        editEnabled = viewState.editCreateEnabled,
    )
    betweenBlockSpacer(16f)
    ProductAttrsBlock(
        viewState = viewState,
        onAction = onAction,
        isEditable = viewState.editCreateEnabled,
    )
}
