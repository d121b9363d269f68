/*
 * Defines the closed set of user intents that the product list screen sends to its handler. Data
 * classes carry the payload an action needs, such as a search query, product id, list item,
 * Context or URL, and objects stand for events with no payload. Every action also extends
 * NotificationButtonAction, and because the class is sealed, a `when` over it can be exhaustive.
 */
package ru.renlero.seller.products.list.productList.presentation

import android.content.Context
import ru.renlero.uikit.widgets.NotificationButtonAction
import productmodel.ProductItem

sealed class ProductListAction : NotificationButtonAction {
    data class SearchEntered(val query: String) : ProductListAction()
    data class ProductClick(val id: String) : ProductListAction()
    /**
     * Carries the index reached while scrolling, so the handler can compare it with the loaded
     * count before asking for another page.
     */
    data class LoadNextPageIfNeeded(val currentItemIndex: Int) : ProductListAction()
    data class OnKebabClick(val item: ProductItem) : ProductListAction()
    /**
     * The Context travels inside the action, so the handler receives the caller's Context with the
     * event instead of keeping one itself.
     */
    data class FilterClick(val context: Context) : ProductListAction()
    data class PriceIndexClick(val context: Context) : ProductListAction()
    data class ItemSwipe(val item: ProductItem) : ProductListAction()
    data class ArchiveProduct(val item: ProductItem) : ProductListAction()
    data class RestoreProduct(val item: ProductItem) : ProductListAction()
    data class OnLimitPopupButton(val url: String) : ProductListAction()

    /**
     * Sent by the pull-to-refresh gesture in ProductsScreen; as an object it is a single instance,
     * so every Refresh compares equal.
     */
    object Refresh : ProductListAction()
    object PopupDismiss : ProductListAction()
    object LimitPopupDismiss : ProductListAction()
    object PriceIndexPopupDismiss : ProductListAction()
    /**
     * Sent only by the full-screen no-connection state, while ErrorRetry comes from the generic
     * error state, so the handler can tell the two apart.
     */
    object NoConnectionRetry : ProductListAction()
    object ErrorRetry : ProductListAction()
    object ScrollToTop : ProductListAction()
    /**
     * Emitted from two places, the navigation bar icon and the empty-state button.
     */
    object AddProductClick : ProductListAction()
    object OpenArchive : ProductListAction()
    object BackPressed : ProductListAction()
    /** Undoes the last archiving from its success popup. */
    object OnArchiveCancelClick : ProductListAction()
    /** Reloads after a failed update, from its popup. */
    object OnRefreshClick : ProductListAction()
    object ResetPriceIndexFilter : ProductListAction()
    /** Retries a failed next page from the list's error row. */
    object Retry : ProductListAction()
    object ItemMenuCopyClick : ProductListAction()
    /** Opens product creation without the limit check. */
    object CreateProduct : ProductListAction()
}
