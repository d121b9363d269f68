package ru.renlero.seller_app.postings.presentation.master

class LoadDataSuccessCallback(
    private val model: PostingsViewModel,
    private val showFirstMile: Boolean
) : (PostingsViewState) -> Unit {

    override fun invoke(newState: PostingsViewState) {
        val firstMileItems = newState.firstMileItems
        // Checks the first-mile items from newState, the state produced by this load.
        if (!firstMileItems.isNullOrEmpty() && showFirstMile) {
            model.openFirstMile()
        }

        // next pages are appended to the items already shown
        val savedPaging = newState.paging
        val viewStateItem = model.viewState.paging.items
        // Page 1 replaces the list. Later pages are appended to the items already shown.
        if (savedPaging.page > 1) {
            savedPaging.items = viewStateItem + savedPaging.items
        }

        // newState is built from the response, so selection mode, count and print state are
        // carried over from the current state.
        model.viewState = newState.copy(
            isSelectionMode = model.viewState.isSelectionMode,
            selectedCount = model.selectedIds.size,
            printState = model.viewState.printState
        )
    }
}
