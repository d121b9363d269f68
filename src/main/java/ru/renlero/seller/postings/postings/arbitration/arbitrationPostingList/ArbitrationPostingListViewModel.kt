/*
 * Drives the arbitration posting list screen. It starts from an empty view state, fills the list
 * from the use case once the screen is marked ready, and closes the screen through the router on
 * the back action.
 */
package ru.renlero.seller.postings.postings.arbitration.arbitrationPostingList

import ru.renlero.seller.postings.postings.arbitration.master.domain.GetArbitrationPostingsUseCase
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter

class ArbitrationPostingListViewModel(
    private val router: ScreenRouter,
    private val getArbitrationPostingListUseCase: GetArbitrationPostingsUseCase
) : FlowViewModel<ArbitrationPostingListViewState, ArbitrationPostingListAction>(
    ArbitrationPostingListViewState()
) {

    override val screenName: String = "arbitration_posting_list"

    override fun handleAction(action: ArbitrationPostingListAction) {
        when (action) {
            is ArbitrationPostingListAction.NavigateBack ->router.close()
        }
    }

    /**
     * The base implementation runs first. The rows from toArbitrationModels are then copied into
     * the current state, replacing any earlier list rather than adding to it.
     */
    override fun markScreenReady() {
        super.markScreenReady()
        setViewState(
            viewState.copy(
                arbitrationPostingList = getArbitrationPostingListUseCase.toArbitrationModels()
            )
        )

    }


}
