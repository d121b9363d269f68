/*
 * Drives the region selection dialog by turning SelectRegionAction values into new
 * RequisitesSelectRegionViewState copies. Screen arguments are stored first, then markScreenReady
 * loads the region list on an IO coroutine, and errors go to ErrorHandler, which sets the error
 * flags. Search filters the loaded list in memory without a new request, and confirm hands the
 * chosen region to the router as a result under "selected_region_key".
 */
package ru.renlero.seller.registration2.requisities.thirdStep.selectRegionDialog.presentation

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller.registration2.common.domain.useCase.GetLocalitySearchSuggestionsUseCase
import ru.renlero.seller.registration2.common.presentation.model.SelectedLocalityVO
import ru.renlero.seller.registration2.core.navigation.RequisitesSelectRegionDialogScreen
import ru.renlero.seller.registration2.requisities.thirdStep.selectRegionDialog.domain.model.LocalityType
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import ru.renlero.seller_app.core.utils.NetworkException
import ru.renlero.seller_app.core.utils.launchIoCoroutineWithContext
import ru.renlero.seller_app.core.utils.logAndUnwrapException

class RequisitesSelectRegionViewModel(
    private val screenRouter: ScreenRouter,
    private val getLocalitySearchSuggestionsUseCase: GetLocalitySearchSuggestionsUseCase,
) : FlowViewModel<RequisitesSelectRegionViewState, SelectRegionAction>(initialState = RequisitesSelectRegionViewState()) {

    override val screenName = "registration2_step3_legal_region_dialog"
    /**
     * Set from the screen arguments and compared with loaded region names to mark the earlier
     * choice. If loading runs before OnArgumentsTaken, it is still null and no region is marked
     * here.
     */
    private var selectedRegionName: String? = null
    /**
     * Holds the isLegalArg argument, which is passed unchanged as the second value of the
     * confirmed SelectedLocalityVO.
     */
    private var showConfirmButton: Boolean = true

    override fun markScreenReady() {
        super.markScreenReady()
        loadRegions()
    }

    fun loadRegions() {
        // Clears both error flags up front, so a retry hides the previous error while loading.
        setViewState(viewState.copy(isLoading = true, isError = false, isInternetError = false))
        launchIoCoroutineWithContext(errorHandler = ErrorHandler(screenName, this@RequisitesSelectRegionViewModel)) {
            // The region passed in the screen arguments is marked as previously selected
            val regions = getLocalitySearchSuggestionsUseCase.getLocalities(null, LocalityType.REGION)
                .map { region ->
                    if (region.name == selectedRegionName) region.copy(previouslySelected = true) else region
                }
            // Picks the first marked region, or null if none is marked. For example, if the
            // argument is "Казань", that entry is marked and becomes the selected item.
            val selectedRegion = regions.find { it.previouslySelected }
            setViewState(viewState.copy(isLoading = false, isError = false, isInternetError = false, selectedItem = selectedRegion, regions = regions))
        }
    }

    override fun handleAction(action: SelectRegionAction) {
        when (action) {
            is SelectRegionAction.OnArgumentsTaken -> {
                selectedRegionName = action.args.getOptionalArg(RequisitesSelectRegionDialogScreen.regionArg)
                showConfirmButton = action.args.getRequiredArg(RequisitesSelectRegionDialogScreen.isLegalArg)
            }

            is SelectRegionAction.OnRegionClicked -> {
                setViewState(viewState.copy(selectedItem = action.region))
            }

            is SelectRegionAction.OnSearchEntered -> {
                // Filters the full loaded list, not the previous results, with a case-insensitive
                // substring match. "ка" matches Казань and Калуга but not Москва, and an empty
                // query matches every region. The selection is left unchanged.
                val filteredRegions = viewState.regions
                    .filter { it.name.contains(action.query, ignoreCase = true) }
                setViewState(viewState.copy(searchResults = filteredRegions, searchQuery = action.query))
            }

            SelectRegionAction.ConfirmAction -> {
                val selected = viewState.selectedItem
                // With nothing selected, confirm does nothing.
                if (selected != null) {
                    screenRouter.setResult(SelectedLocalityVO(selected.name, showConfirmButton), "selected_region_key")
                }
            }

            SelectRegionAction.CloseAction -> screenRouter.close()
            SelectRegionAction.RetryAction -> loadRegions()
        }
    }

    /**
     * Registered under the CoroutineExceptionHandler key, so the launched coroutine sends uncaught
     * failures here.
     */
    private class ErrorHandler(
        private val screenKey: String,
        private val viewModel: RequisitesSelectRegionViewModel,
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // The unwrapped exception picks the flag: a NetworkException sets only
            // isInternetError, and any other error sets only isError. The loaded lists are kept.
            val exception = logAndUnwrapException(screenKey, exception)
            viewModel.setViewState(
                viewModel.viewState.copy(
                    isLoading = false,
                    isError = exception !is NetworkException,
                    isInternetError = exception is NetworkException,
                ),
            )
        }
    }
}
