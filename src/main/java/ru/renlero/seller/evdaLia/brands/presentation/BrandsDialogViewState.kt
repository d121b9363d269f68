/*
 * Holds the list of brands that the brands dialog shows.
 */
package ru.renlero.seller.evdaLia.brands.presentation

import app.brand.BrandVO

internal data class BrandsDialogViewState(
	val brands: List<BrandVO> = emptyList(),
)
