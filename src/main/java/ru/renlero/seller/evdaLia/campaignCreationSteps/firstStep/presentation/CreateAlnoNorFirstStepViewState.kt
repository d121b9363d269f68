/*
 * Holds the first campaign step's screen state and offers copy-based updates that leave the state
 * unchanged while its content is still null.
 */
package ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.presentation

import alnonor.creation.state.FirstStepInfoContent
import alnonor.creation.state.FirstStepValidation

data class CreateAlnoNorFirstStepViewState(
    val content: FirstStepInfoContent? = null,
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val isNoInternetError: Boolean = false,
    val validation: FirstStepValidation = FirstStepValidation(null, null, null, null)
) {
    /**
     * Keeps only the first 80 characters, so a 100-character name is stored as its first 80; does
     * nothing when content is null.
     */
    fun withName(name: String): CreateAlnoNorFirstStepViewState {
        return copy(
            content = content?.copy(
                alnoNorNameValue = name.take(80)
            )
        )
    }

    /**
     * Replaces the whole count state, so a finished count also clears any earlier loading or error
     * flag.
     */
    fun withProductsCount(count: Int): CreateAlnoNorFirstStepViewState {
        return copy(
            content = content?.copy(
                productsCountAllowedValue = ProductsCountAllowedViewState(
                    countValue = count,
                    isLoading = false,
                    isError = false
                )
            )
        )
    }
}
