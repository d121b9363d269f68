package ru.renlero.seller.products.garmeZo.presentation

import faq.GarmeZoVO
import ru.renlero.seller.products.garmeZo.presentation.widgets.PriceRateValues

data class GarmeZoViewState(
    val mode: GarmeZoState = GarmeZoState.Loading,
    val garmeZo: GarmeZoVO? = null
){
    /**
     * Returns an unchanged copy when garmeZo is null; otherwise it replaces only
     * selectedRate inside productsWithIndex and keeps every other field.
     */
    fun withSelectedRate(selectedRate: PriceRateValues): GarmeZoViewState =
        copy(
            garmeZo = garmeZo?.copy(
                productsWithIndex = garmeZo.productsWithIndex.copy(
                    selectedRate = selectedRate
                )
            )
        )
}
