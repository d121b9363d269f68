package ru.renlero.seller.evdaLia.brandsSelection.presentation

import app.brand2.AlnoNorBrandItem

/**
 * User intents for the brands screen, each handled in one branch of
 * AlnoNorBrandsViewModel.handleAction.
 */
sealed class BrandsSelectionAction {
    object CloseScreen : BrandsSelectionAction()
    object ApplySelection : BrandsSelectionAction()
    data class OnBrandClicked(val item: AlnoNorBrandItem) : BrandsSelectionAction()
    data class OnSearchChanged(val search: String) : BrandsSelectionAction()
}
