/*
 * Immutable dialog state: both nullable fields stay null until arguments arrive, and the offered
 * list stays empty until markScreenReady fills it.
 */
package ru.renlero.seller.registration2.requisities.firstStep.taxationSystemDialog.presentation

import ru.renlero.seller.registration2.requisities.firstStep.taxationSystemDialog.presentation.model.TaxationSystem
import ru.renlero.seller.registration2.steps.presentation.model.OrganizationCategory

data class TaxationSystemDialogViewState(
    val organizationCategory: OrganizationCategory? = null,
    val selectedTaxationSystem: TaxationSystem? = null,
    val taxationSystems: List<TaxationSystem> = emptyList()
)
