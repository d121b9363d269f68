/*
 * Sealed set of events for the returns list screen: data-free signals are singleton objects, while
 * data classes carry an item index, a clicked filter, a return id, search text or a tab name.
 */
package ru.renlero.seller.returns.list.master.presentation

import ru.renlero.seller.returns.list.master.presentation.model.ReturnFilterItemVO

sealed class ReturnListAction {
    object Refresh : ReturnListAction()
    object Dismiss : ReturnListAction()
    object ShowNoConnection : ReturnListAction()
    object Retry : ReturnListAction()
    object ShowEmptyWithSearch : ReturnListAction()
    object SearchQuery : ReturnListAction()
    object LoadingStarted : ReturnListAction()
    /**
     * Paging requests come in two variants, one for the FBS list and one for the RFBS list, each
     * with its own index.
     */
    data class LoadNextFbsPageIfNeeded(val index: Int) : ReturnListAction()
    data class LoadNextRfbsPageIfNeeded(val index: Int) : ReturnListAction()
    data class FilterClick(val filterItem: ReturnFilterItemVO) : ReturnListAction()
    data class OnReturnClicked(val returnId: String) : ReturnListAction()
    data class SearchChanged(val text: String) : ReturnListAction()
    data class TabChange(val tabName: String) : ReturnListAction()
}
