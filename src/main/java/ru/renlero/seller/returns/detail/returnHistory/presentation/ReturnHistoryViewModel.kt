/*
 * Fills the return history list from cached return details once the screen is marked ready, and
 * closes the screen on ArgumentsTaken. Each cached history entry becomes an item holding its name
 * and a date string made of the moment formatted as dd.MM.yy, a space, then HH:mm. After mapping,
 * the first item's start line flag and the last item's end line flag are cleared. If the cache
 * holds no details, the state keeps its default empty list.
 */
package ru.renlero.seller.returns.detail.returnHistory.presentation

import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import ru.renlero.seller_app.core.utils.formatDateTime
import returns.history.ReturnDetailHistoryItemVO
import ru.renlero.seller.returns.common.data.ReturnCache

class ReturnHistoryViewModel(
    private val screenRouter: ScreenRouter,
    private val returnCache: ReturnCache,
) : FlowViewModel<ReturnHistoryViewState, ReturnHistoryAction>(ReturnHistoryViewState()) {

    override val screenName: String
        get() = SCREEN_TAG

    override fun onAction(action: ReturnHistoryAction) {
        when (action) {
            is ReturnHistoryAction.ArgumentsTaken -> {
                screenRouter.close()
            }
        }
    }

    override fun markScreenReady() {
        super.markScreenReady()

        // When details is null, the whole chain short-circuits and no state is set.
        returnCache.details
            ?.run {
                clientReturn.history.map { returnDetailHistoryDto ->
                    ReturnDetailHistoryItemVO(
                        name = returnDetailHistoryDto.name,
                        date = returnDetailHistoryDto.moment.let {
                            "${it.formatDateTime("dd.MM.yy")} ${it.formatDateTime("HH:mm")}"
                        },
                    )
                }.toMutableList().also {
                    // The first item has no line above it, the last one none below it
                    if (it.isNotEmpty()) {
                        // For a single entry, first and last are both index 0, so this write and
                        // the next hit the same item. Because the next line copies the already
                        // updated item, both flags end up false.
                        it[it.indices.first] =
                            it[it.indices.first].copy(startLineShow = false)
                        it[it.indices.last] = it[it.indices.last].copy(endLineShow = false)
                    }
                }
            }
            ?.let {
                // The new state is copied from currentState, so only historyList changes.
                val viewState = currentState
                setViewState(viewState.copy(historyList = it))
            }
    }

    companion object {
        private const val SCREEN_TAG = "return_history_dialog"
    }
}
