/*
 * Holds the campaign filter dialog's chosen campaign statuses and payment method types, seeded at
 * construction from the two load calls. Toggle actions rebuild one list and replace the state with
 * a copy. Apply compares the selection with freshly loaded values, saves both lists through the
 * two save collaborators and passes the changed flag back through the router under a fixed result
 * key. Closing only calls the router and saves nothing.
 */
package ru.renlero.seller.evdaLia.campaignsList.filter.presentation

import campaignfilter.CampaignFilterRepository
import campaignfilter.CampaignListRepository
import ru.renlero.seller.evdaLia.campaignsList.master.domain.usecase.GetAlnoNorStatusesUseCase
import ru.renlero.seller.evdaLia.campaignsList.master.domain.usecase.GetPaymentMethodTypesUseCase
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter

internal class EvdaLiaFilterViewModel(
    private val getSelectedFilterCampaignStatusesUseCase: GetAlnoNorStatusesUseCase,
    private val getSelectedFilterPaymentTypesUseCase: GetPaymentMethodTypesUseCase,
    private val saveSelectedFilterCampaignStatusesUseCase: CampaignListRepository,
    private val saveSelectedFilterPaymentTypeMethodsUseCase: CampaignFilterRepository,
    private val router: ScreenRouter
) : FlowViewModel<EvdaLiaFilterViewState, FilterAction>(
    EvdaLiaFilterViewState(
        selectedCampaignStatusList = getSelectedFilterCampaignStatusesUseCase.loadStatuses(),
        selectedPaymentMethodTypeList = getSelectedFilterPaymentTypesUseCase.loadPaymentMethodTypes()
    )
) {

    override val screenName = "adv_campaigns_filter_dialog"

    override fun handleAction(action: FilterAction) {
        when (action) {
            is FilterAction.CloseClicked -> {
                router.close()
            }

            is FilterAction.ApplyClicked -> {
                // The baseline is reloaded here and compared before the saves below run, so
                // isChanged is computed against the values from before this apply.
                val beginStatuses = getSelectedFilterCampaignStatusesUseCase.loadStatuses()
                val beginPaymentTypes = getSelectedFilterPaymentTypesUseCase.loadPaymentMethodTypes()

                val selectedStatuses = viewState.selectedCampaignStatusList
                val selectedPaymentTypes = viewState.selectedPaymentMethodTypeList

                // List equality is ordered and element by element: starting from [A, B], toggling
                // B off and on again restores [A, B] and gives false, while adding C gives true.
                val isChanged = !(beginStatuses == selectedStatuses
                        && beginPaymentTypes == selectedPaymentTypes)

                saveSelectedFilterCampaignStatusesUseCase.save(selectedStatuses)
                saveSelectedFilterPaymentTypeMethodsUseCase.save(selectedPaymentTypes)

                router.setResult(
                    isChanged,
                    "confirm_adv_campaigns_filter_selection_key"
                )
            }

            is FilterAction.PaymentTypeToggled -> {
                val selected = viewState.selectedPaymentMethodTypeList.toMutableList()
                // Toggle the payment type in the selection
                if (selected.contains(action.item)) {
                    selected.remove(action.item)
                } else {
                    selected.add(action.item)
                }
                viewState = viewState.copy(selectedPaymentMethodTypeList = selected)
            }

            is FilterAction.StatusToggled -> {
                val selected = viewState.selectedCampaignStatusList.toMutableList()
                // Toggle the status in the selection
                if (selected.contains(action.item)) {
                    selected.remove(action.item)
                } else {
                    selected.add(action.item)
                }
                viewState = viewState.copy(selectedCampaignStatusList = selected)
            }
        }
    }
}
