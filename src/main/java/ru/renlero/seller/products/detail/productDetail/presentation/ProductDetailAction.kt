/*
 * Defines the user events that the product detail screen passes to its view model's onAction as
 * one sealed hierarchy, so a when over ProductDetailAction can be checked for exhaustiveness.
 * Events without data are singleton objects compared by identity. Events that carry data are data
 * classes compared by their fields. Every case is also a NotificationButtonAction, so any of them
 * can be attached where that type is expected.
 */
package ru.renlero.seller.products.detail.productDetail.presentation

import android.content.Context
import app.productdetail.model.ProductDetailPriceVO
import app.productdetail.model.ProductDetailWarehouse
import ru.renlero.seller.products.detail.productDetail.presentation.model.ProductDetailMediaContentItem
import ru.renlero.uikit.widgets.NotificationButtonAction

sealed class ProductDetailAction : NotificationButtonAction {
    object ArchiveClick : ProductDetailAction()
    object BackClick : ProductDetailAction()
    object CancelArchive : ProductDetailAction()
    data class WarehouseItemClick(val warehouse: ProductDetailWarehouse) : ProductDetailAction()
    /**
     * Two EditPrice actions compare equal when both the offer id and the price value object are
     * equal.
     */
    data class EditPrice(
        val offerId: String,
        val productDetailPrice: ProductDetailPriceVO
    ) : ProductDetailAction()

    data class MarketingPriceClick(val productDetailPrice: ProductDetailPriceVO) : ProductDetailAction()
    /**
     * Holds the Context supplied by the caller. OnAttrErrorsDialogClick does the same and also
     * carries a key string.
     */
    data class OnTitleClick(val activityContext: Context) : ProductDetailAction()
    object ErrorRetryClick : ProductDetailAction()
    data class OnAttrErrorsDialogClick(
        val key: String,
        val activityContext: Context
    ) : ProductDetailAction()

    object MoreClick : ProductDetailAction()
    object NotificationClose : ProductDetailAction()
    object OnCopyArticleClick : ProductDetailAction()
    object OnDismissDialog : ProductDetailAction()
    /**
     * OnRefresh and RefreshClick are separate cases, so a handler can treat them differently.
     */
    object OnRefresh : ProductDetailAction()
    object RefreshClick : ProductDetailAction()
    object RestoreClick : ProductDetailAction()
    object ShareClick : ProductDetailAction()
    object UnarchiveClick : ProductDetailAction()
    data class VideoContentClick(val content: ProductDetailMediaContentItem) : ProductDetailAction()
    data class MediaContentClick(val url: String) : ProductDetailAction()
    data class OpenUrl(val url: String) : ProductDetailAction()
    object OnStatusMoreClick : ProductDetailAction()
    object EditMediaClick : ProductDetailAction()
    object ToggleMediaExpandedClick : ProductDetailAction()
    object OnEditInfoClick : ProductDetailAction()
    object OnEditAttrsClick : ProductDetailAction()
    object OnRichContentClick : ProductDetailAction()
    object ToggleAttrsClick : ProductDetailAction()
}
