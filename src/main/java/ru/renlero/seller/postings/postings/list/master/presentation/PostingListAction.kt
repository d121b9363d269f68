/*
 * A sealed set of user and screen events that the posting list's view model receives as ViewAction
 * values. Singleton objects stand for events with no data. Data classes carry the posting id, tab
 * or item index, filter, search text or swiped row that the receiver needs. Because the hierarchy
 * is sealed, a when over PostingListAction can be exhaustive. Adding a member means every
 * exhaustive when without an else branch must be extended to handle it.
 */
package ru.renlero.seller.postings.postings.list.master.presentation

import delivery.PostingsFilterItem
import pagination.PaginationItem
import postings.item.PostingItem
import ru.renlero.seller_app.core.ui.compose.widget.common.swipe.SwipeableItemState
import ru.renlero.seller_app.core.ui.model.HorizontalOrientation
import ui.sideeffect.ViewAction

sealed class PostingListAction : ViewAction {
    object OnRetry : PostingListAction()
    object OnSearchClicked : PostingListAction()
    object OnBackPressed : PostingListAction()
    object OnFilterButtonClick : PostingListAction()
    object OnClearSearch : PostingListAction()
    object OnCarriageDownload : PostingListAction()
    object OnCancelCarriage : PostingListAction()
    object OnApproveCarriage : PostingListAction()
    object OnMarksDownload : PostingListAction()
    object OnAssemblyClick : PostingListAction()
    object OnCancelPosting : PostingListAction()
    object OnSortClick : PostingListAction()
    object OnTabsScrolled : PostingListAction()
    object OnCameraPermissionResult : PostingListAction()
    object OnActionsShown : PostingListAction()
    object OnRequestPermission : PostingListAction()
    object OnCloseError : PostingListAction()
    object OnAcceptTask : PostingListAction()
    object OnFilterMenuOpen : PostingListAction()
    object OnFilterMenuClose : PostingListAction()
    object OnActProcessed : PostingListAction()
    object OnScanClick : PostingListAction()
    object OnNoticeDismissed : PostingListAction()
    object OnDownloadDigital : PostingListAction()
    object OnAutoScan : PostingListAction()
    object OnSelectionToggle : PostingListAction()
    object OnRefresh : PostingListAction()
    object GoToAppSettings : PostingListAction()

    /**
     * Data classes compare by value, so two events with the same id are equal. Each object is a
     * single instance and equals only itself.
     */
    data class OnPostingStatusChanged(val id: String) : PostingListAction()
    /**
     * Carries only a list position; whether a page is actually requested is decided by the
     * receiver.
     */
    data class LoadNextPageIfNeeded(val currentItemIndex: Int) : PostingListAction()
    data class OnPostingClicked(val id: String) : PostingListAction()
    data class OnItemCollapsed(val id: String) : PostingListAction()
    /**
     * index is a tab position, like the tab field of OnPostingDoneButtonClicked.
     */
    data class OnTabClicked(val index: Int) : PostingListAction()
    /**
     * FilterClicked carries the whole filter item, while ClearFilterClicked carries only a
     * filterId string.
     */
    data class FilterClicked(val item: PostingsFilterItem) : PostingListAction()
    data class ClearFilterClicked(val filterId: String) : PostingListAction()
    data class SearchEntered(val query: String) : PostingListAction()

    /**
     * SwipeClick and ItemSwipe carry the whole pagination item wrapper rather than the bare
     * posting. They add either the side tapped or the swipe widget's state.
     */
    data class SwipeClick(
        val item: PaginationItem<PostingItem>,
        val orientation: HorizontalOrientation,
    ) : PostingListAction()

    data class ItemSwipe(
        val item: PaginationItem<PostingItem>,
        val swipeState: SwipeableItemState,
    ) : PostingListAction()

    // The actions the list's view model handles (dialog results, list gestures, filter chips).
    object OnArbitrationSuccess : PostingListAction()
    object OnArbitrationError : PostingListAction()
    object OnAssemblyError : PostingListAction()
    object OnPostingAssemblyConfirm : PostingListAction()
    object OnAssemblySuccess : PostingListAction()
    object OnAwaitingError : PostingListAction()
    object OnAwaitingSuccess : PostingListAction()
    object OnTabsRetryClicked : PostingListAction()
    object OnPaginationRetryClicked : PostingListAction()
    object OnPostingDoneButtonClickedOnMethodChips : PostingListAction()
    /**
     * Like FilterClicked, this carries the full PostingsFilterItem, while OnPostingFilterReset
     * carries only a string key.
     */
    data class OnFilterChipClicked(val filterItem: PostingsFilterItem) : PostingListAction()
    data class OnPostingFilterReset(val key: String) : PostingListAction()
    /**
     * Holds the same pair of values as ItemSwipe, under the field name state.
     */
    data class OnSwipeStateChanged(
        val item: PaginationItem<PostingItem>,
        val state: SwipeableItemState,
    ) : PostingListAction()
    /**
     * index is a list position as an Int, with no page information attached.
     */
    data class OnLastVisibleItemChanged(val index: Int) : PostingListAction()
    object OnArbitrationToAwaitingDeliveryConfirmed : PostingListAction()
    object OnPostingFilterWarehousePicked : PostingListAction()
    /**
     * Identifies the row by posting number string, whereas OnPostingClicked uses an id.
     */
    data class OnPostingListContentTouched(val postingNumber: String) : PostingListAction()
    object OnPostingRefreshListScroll : PostingListAction()
    object OnSelectedSortKeyInfo : PostingListAction()
    object OnPostingListRefreshGesture : PostingListAction()
    object OnPostingsChangeTabClickedWithUnsupportedFilters : PostingListAction()
    object OnScannerIconClicked : PostingListAction()
    /** [tab] is the tapped tab's position in the strip. */
    data class OnPostingDoneButtonClicked(val tab: Int) : PostingListAction()
    /**
     * Carries the current search text, while SearchEntered carries a query.
     */
    data class OnPostingsSearchTextChanged(val search: String) : PostingListAction()
    object OnNonIntSetPostingStatus3070Or3090Delivered : PostingListAction()
    object OnNonIntSetPostingStatus3050Delivering : PostingListAction()
    object OnNonIntSetPostingStatus3070Or3090LastMile : PostingListAction()
    /**
     * direction uses the nested SwipeDirection enum with LEFT and RIGHT, whereas SwipeClick uses
     * HorizontalOrientation.
     */
    data class OnSwipeActionClicked(
        val item: PaginationItem<PostingItem>,
        val direction: SwipeDirection,
    ) : PostingListAction()
    object OnMandatoryMarkTeaserClosed : PostingListAction()
    object OnCarriageListClicked : PostingListAction()
    object OnPostingListAppStoreClicked : PostingListAction()
    object OnPostingFilterClicked : PostingListAction()
    object OnPostingSplitAssemblyCancel : PostingListAction()
    object PostingsOnMassSelect : PostingListAction()
    // The list screen's: closing the selection mode and the snackbar.
    object CloseSelection : PostingListAction()
    object NotificationClosed : PostingListAction()

    /** The side of a row's swipe button. */
    enum class SwipeDirection { LEFT, RIGHT }
}
