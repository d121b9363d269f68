/*
 * Fixed preview data: three brands, all of them in the filtered list, with the first one selected.
 * The same sampleBrand instance appears in both lists.
 */
package ru.renlero.seller.evdaLia.brandsSelection.presentation

import app.brand2.AlnoNorBrandItem

internal object AlnoNorBrandsSamples {
	val sampleBrand = AlnoNorBrandItem(
		id = "1",
		name = "Бренд",
	)

	val sampleBrands = listOf(
		sampleBrand,
		AlnoNorBrandItem(
			id = "2",
			name = "Бренд 2",
		),
		AlnoNorBrandItem(
			id = "3",
			name = "Бренд 3",
		),
	)

	val sampleState = AlnoNorBrandsViewState(
		brands = sampleBrands,
		selectedBrands = listOf(sampleBrand),
		filteredBrands = sampleBrands,
	)
}
