package usecase

/**
 * The taxation systems the first requisites step offers. The picker builds its list from
 * [ru.renlero.seller.registration2.requisities.firstStep.taxationSystemDialog.presentation.model.TaxationSystem]
 * itself and reads nothing from this.
 */
class GetTaxationSystemsUseCase
