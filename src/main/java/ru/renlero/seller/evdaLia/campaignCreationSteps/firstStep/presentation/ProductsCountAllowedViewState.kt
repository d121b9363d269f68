/*
 * Count of allowed products with its loading and error flags.
 */
package ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.presentation

data class ProductsCountAllowedViewState(
    val countValue: Int? = null,
    val isLoading: Boolean = false,
    val isError: Boolean = false
)
