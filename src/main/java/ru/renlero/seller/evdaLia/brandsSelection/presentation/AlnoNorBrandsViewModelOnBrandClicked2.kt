/*
 * Predicate that matches a brand item only when its id equals the captured brand's id.
 */
package ru.renlero.seller.evdaLia.brandsSelection.presentation

import app.brand2.AlnoNorBrandItem

internal class AlnoNorBrandsViewModelOnBrandClicked2(private val brand: AlnoNorBrandItem) :
	(AlnoNorBrandItem) -> Boolean {
	override fun invoke(it: AlnoNorBrandItem): Boolean = it.id == brand.id
}
