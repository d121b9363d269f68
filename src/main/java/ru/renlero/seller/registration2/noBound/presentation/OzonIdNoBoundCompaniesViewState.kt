/*
 * Immutable state read by the screen; the defaults give an empty description with nothing loading
 * and no error shown.
 */
package ru.renlero.seller.registration2.noBound.presentation

import app.core.time.UiText

data class OzonIdNoBoundCompaniesViewState(
    val description: UiText = UiText.EMPTY,
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val isNoInternetError: Boolean = false,
)
