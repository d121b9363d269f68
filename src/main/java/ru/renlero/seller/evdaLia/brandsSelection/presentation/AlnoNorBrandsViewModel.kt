/*
 * Lets the user pick campaign brands from a cached list, search it and hand the choice back.
 * markScreenReady must run first: it fills the full list, the visible list and the starting
 * selection. handleAction then changes only the view state, until ApplySelection writes the
 * selected brands as DTOs to the repository's in-memory storage and emits "brands_selected".
 * Selection is kept apart from the filtered list, so brands hidden by a search stay selected.
 */
package ru.renlero.seller.evdaLia.brandsSelection.presentation

import evdalia.usecase2.FilterCampaignBrandsUseCase
import app.campaigns.brands.BrandsSource
import evdalia.usecase2.EvdaLiaRepositoryHolder
import java.util.Locale
import ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.data.response.AlnoNorBrandItemDTO
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter

class AlnoNorBrandsViewModel(
    private val screenRouter: ScreenRouter,

    private val getCachedCampaignBrandsUseCase: BrandsSource,
    private val getSelectedCampaignBrandsUseCase: BrandsSource,
    private val selectCampaignBrandsUseCase: EvdaLiaRepositoryHolder,
    private val filterCampaignBrandsUseCase: FilterCampaignBrandsUseCase,
) : FlowViewModel<AlnoNorBrandsViewState, BrandsSelectionAction>(
    AlnoNorBrandsViewState()
) {

    override val screenName = "adv_campaign_create_step1_brands"
    fun logScreenName(): String {
        return screenName
    }

    override fun markScreenReady() {
        super.markScreenReady()

        // A null storage value or null brands gives an empty list, and isEmptyResult then stays
        // false.
        val brands = getCachedCampaignBrandsUseCase.repository.brandsDataInMemoryStorage.value?.brands.orEmpty().map {
            getCachedCampaignBrandsUseCase.mapper.toBrandItem(it)
        }

        // filteredBrands starts as the full list, so every brand shows before any search.
        setViewState(
            viewState.copy(
                brands = brands,
                selectedBrands = getSelectedCampaignBrandsUseCase.loadBrands(),
                filteredBrands = brands
            )
        )
    }

    override fun handleAction(action: BrandsSelectionAction) {
        when (action) {
            is BrandsSelectionAction.OnBrandClicked -> {
                val clickedItem = action.item
                // The copy leaves the current state's list untouched.
                val newSelected = ArrayList(viewState.selectedBrands)
                val isAlreadyAdded = viewState.selectedBrands.any { it.id == clickedItem.id }
                // Selection toggles by id: with [A, B] selected, clicking B gives [A], and
                // clicking C gives [A, B, C].
                if (isAlreadyAdded) {
                    newSelected.removeIf() { it.id == clickedItem.id }
                } else {
                    newSelected.add(clickedItem)
                }
                // Any click turns the button on, even one that restores the starting selection.
                setViewState(viewState.copy(selectedBrands = newSelected, isApplyButtonEnabled = true))
            }
            is BrandsSelectionAction.OnSearchChanged -> {
                val brands = viewState.brands
                val searchText = action.search
                // The filter always runs on the full list, so shortening the text widens the
                // results again. An empty search matches every brand, and "ab" matches "Cab".
                val filteredBrands = brands.filter {
                    it.name.lowercase(Locale.ROOT).contains(searchText.lowercase(Locale.ROOT))
                }
                setViewState(viewState.copy(filteredBrands = filteredBrands, search = action.search))
            }
            is BrandsSelectionAction.ApplySelection -> {
                val selectedBrandItems = viewState.selectedBrands.map { brandItem ->
                    AlnoNorBrandItemDTO(brandItem.id, brandItem.name)
                }
                selectCampaignBrandsUseCase.repository.alnoNorBrandsInMemoryStorage.value = selectedBrandItems
                screenRouter.emitSignal("brands_selected")
            }
            is BrandsSelectionAction.CloseScreen -> {
                screenRouter.close()
            }
        }
    }
}
