/*
 * Immutable UI state; the composable checks isLoading, then isError, then isNoInternetError.
 */
package ru.renlero.seller.registration.noBound.presentation

import app.core.time.UiText

data class OzonIdNoBoundCompaniesViewState(
    val description: UiText = UiText.EMPTY,
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val isNoInternetError: Boolean = false,
)
