/*
 * Loads pages of promos per tab and writes each tab's loading, error and pagination state into the
 * shared PromosListState. onCreated starts a load for every tab. getPromosList first marks the tab
 * as loading through the Paginator, then calls GetPromosUseCase on an IO coroutine with the tab's
 * filter, the stored session id and the pagination. On success or failure it reports back to the
 * Paginator before replacing only that tab in state. Failures go through handleError and become
 * either a full-screen tab error or a pagination footer error.
 */
package ru.renlero.seller_app.promos.presentation

import android.content.Context
import entities.PromosItem
import pagination.Paginator
import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.util.NetworkException
import ru.renlero.seller_app.common.util.launchIoCoroutine
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.promos.domain.GetPromosUseCase
import ru.renlero.seller_app.promos.presentation.model.TabTag
import storage.PromosFilterStorage

class PromosListViewModel(
    private val context: Context,
    private val getPromosUseCase: GetPromosUseCase,
    private val paginator: Paginator<PromosItem>,
    private val promosFilterStorage: PromosFilterStorage,
) : FlowViewModel<PromosListState, PromosAction>(PromosListState()) {

    override val screenName: String = "promos"

    override fun onCreated() {
        super.onCreated()
        // refresh is false, so no reset happens and each tab continues from the pagination it has
        // in the initial PromosListState.
        state.tabs.forEach { getPromosList(tag = it.tag, refresh = false) }
    }

    /** Loads the next page of the tab; with [refresh] the tab's pagination is reset first. */
    fun getPromosList(tag: TabTag, refresh: Boolean) {
        // With refresh, both the paginator's pagination and the tab state are reset before
        // paginator.start produces the pagination for this request. isFirstPage is true only when
        // that page is 1, and isRefreshing mirrors refresh.
        val tabState = state.tab(tag).tabState.run {
            if (refresh) {
                paginator.reset(pagination)
                reset()
            } else {
                this
            }
        }.let { oldState ->
            val pagination = paginator.start(oldState.pagination)
            oldState.copy(
                isFirstPage = pagination.page == 1,
                isError = false,
                isRefreshing = refresh,
                pagination = pagination,
            )
        }
        // State is set before the request because the coroutine reads filter and pagination back
        // from state. Each write replaces only this tab in the newest state, so tabs loading at the
        // same time keep each other's changes.
        setViewState { it.withTab(tag to tabState) }
        launchIoCoroutine {
            getPromosUseCase.execute(
                promosPeriod = state.tab(tag).filter,
                sessionId = promosFilterStorage.sessionId,
                pagination = state.tab(tag).tabState.pagination,
            ).onSuccess { page ->
                val loadState = paginator.onLoaded(
                    renderData = state.tab(tag).tabState.pagination,
                    items = page.items,
                    hasMore = page.hasMore,
                    lastLoadedPage = null,
                )
                // update receives the paginator's load result and whether this page came back with
                // no items. It is applied to the newest tab state, not to the local tabState.
                state.tab(tag).tabState.update(loadState, page.items.isEmpty()).also { newTabState ->
                    setViewState { it.withTab(tag to newTabState) }
                }
            }.onFailure { exception ->
                handleError(exception)
                val pagination = state.tab(tag).tabState.pagination
                // A page of 1 or below counts as the first page, so a failed first load always
                // takes the full-screen error branch, whatever canRetry returns.
                val isFirstPageError = pagination.page <= 1
                // A failed later page keeps the list and shows a retry footer instead of a full-screen error
                if (!paginator.canRetry(pagination) || isFirstPageError) {
                    // isEmpty is forced to false, and isNetworkError is true only when the failure
                    // is a NetworkException.
                    state.tab(tag).tabState.copy(
                        isFirstPage = false,
                        isError = true,
                        isRefreshing = false,
                        isNetworkError = exception is NetworkException,
                        isEmpty = false,
                    )
                } else {
                    // The paginator records the failure with a localized footer label. Only the
                    // tab's pagination is replaced, so all other fields of the tab state stay as
                    // they were.
                    paginator.onError(
                        pagination,
                        context.getString(R.string.error_failed_pagination_promos_footer_label),
                    ).run {
                        state.tab(tag).tabState.copy(pagination = this)
                    }
                }.also { newTabState ->
                    setViewState { it.withTab(tag to newTabState) }
                }
            }
        }
    }
}
