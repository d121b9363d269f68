/*
 * Holds the taxation system dialog state and reacts to its actions. Screen arguments set the
 * preselected system and organization category, markScreenReady builds the offered list from that
 * category, and clicks only move the selection. Confirming writes the choice into the in-memory
 * requisites form of the registration store before signalling the router. The category must
 * already be in state when markScreenReady runs, or no filtering happens.
 */
package ru.renlero.seller.registration2.requisities.firstStep.taxationSystemDialog.presentation

import ru.renlero.seller.registration2.core.navigation.TaxationSystemDialogScreen
import ru.renlero.seller.registration2.requisities.firstStep.taxationSystemDialog.presentation.model.TaxationSystem
import ru.renlero.seller.registration2.steps.presentation.model.OrganizationCategory
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import usecase.GetTaxationSystemsUseCase
import registration.state.RegistrationApplicationStore

class TaxationSystemDialogViewModel(
    private val screenRouter: ScreenRouter,
    private val getTaxationSystemsUseCase: GetTaxationSystemsUseCase,
    private val setTaxationSystemUseCase: RegistrationApplicationStore,
) :
    FlowViewModel<TaxationSystemDialogViewState, TaxationSystemDialogAction>(
        TaxationSystemDialogViewState()
    ) {

    override val screenName = "registration2_step1_nalog_sys_dialog"


    /**
     * Reads organizationCategory from current state, so while it is still null every constant is
     * offered; for ENTREPRENEUR the list becomes USN, OSNO in declaration order.
     */
    override fun markScreenReady() {
        super.markScreenReady()
        setViewState(run {
            val taxationSystems = TaxationSystem.values().toList()
            // NPD is not offered to entrepreneurs
            val availableTaxationSystems =
                if (viewState.organizationCategory == OrganizationCategory.ENTREPRENEUR) {
                    taxationSystems.filter {
                        it != TaxationSystem.NALOG_SYS_NPD
                    }
                } else {
                    taxationSystems
                }
            viewState.copy(taxationSystems = availableTaxationSystems)
        })
    }

    override fun handleAction(action: TaxationSystemDialogAction) {
        when (action) {
            is TaxationSystemDialogAction.OnArgumentsTaken -> {
                setViewState(run {
                    // Both arguments are optional and a missing one leaves its field null,
                    // replacing any earlier selection; a name matching no constant makes valueOf
                    // throw IllegalArgumentException.
                    viewState.copy(
                        selectedTaxationSystem = action.args.getOptionalArg(
                            TaxationSystemDialogScreen.taxationSystemArg
                        )?.let(TaxationSystem::valueOf),
                        organizationCategory =
                        action.args
                            .getOptionalArg(TaxationSystemDialogScreen.organizationTypeArg)
                            ?.let(OrganizationCategory::valueOf)
                    )
                })
            }
            is TaxationSystemDialogAction.OnTaxationSystemItemClicked -> {
                // Nothing is stored on click; the choice lives only in state until confirm.
                setViewState(run {
                    viewState.copy(selectedTaxationSystem = action.taxationSystem)
                })
            }
            TaxationSystemDialogAction.OnConfirmClicked -> {
                val selectedTaxationSystem = viewState.selectedTaxationSystem
                // The form is replaced by a copy holding the new system before the signal is
                // emitted, so a listener finds the value already stored; with no selection the
                // dialog just closes and the form is untouched.
                if (selectedTaxationSystem != null) {
                    val storage = setTaxationSystemUseCase.repository.requisitesInRamCache
                    storage.form = storage.form.copy(taxationSystem = selectedTaxationSystem)
                    screenRouter.emitSignal("selected_taxation_system")
                } else {
                    screenRouter.close()
                }
            }
        }
    }
}
