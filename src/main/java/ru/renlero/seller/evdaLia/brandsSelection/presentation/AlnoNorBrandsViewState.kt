package ru.renlero.seller.evdaLia.brandsSelection.presentation

import app.brand2.AlnoNorBrandItem

/**
 * The Apply button starts disabled. filteredBrands holds the brands currently shown for the search
 * text.
 */
data class AlnoNorBrandsViewState(
    val brands: List<AlnoNorBrandItem> = emptyList(),
    val selectedBrands: List<AlnoNorBrandItem> = emptyList(),
    val filteredBrands: List<AlnoNorBrandItem> = emptyList(),
    val isApplyButtonEnabled: Boolean = false,
    val search: String = ""
) {
    // True when brands are loaded but the search matches none of them.
    val isEmptyResult: Boolean = filteredBrands.isEmpty() && brands.isNotEmpty()
}
