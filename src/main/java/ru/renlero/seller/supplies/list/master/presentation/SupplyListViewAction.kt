/*
 * Intents the supply list screen sends to its view model, which handles each case in handleAction;
 * LoadNextPageIfNeeded carries the last visible list index.
 */
package ru.renlero.seller.supplies.list.master.presentation

sealed class SupplyListViewAction {

    object BackClicked : SupplyListViewAction()

    object RetryClicked : SupplyListViewAction()

    object RefreshClicked : SupplyListViewAction()

    object PullToRefreshClicked : SupplyListViewAction()

    data class LoadNextPageIfNeeded(val index: Int) : SupplyListViewAction()

    data class OnFilterClicked (val filterId: Int): SupplyListViewAction()

    data class OnItemClicked(val id: String): SupplyListViewAction()

}
