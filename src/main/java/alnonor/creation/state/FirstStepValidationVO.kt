/*
 * Carries one optional error text for each of four first-step fields.
 */
package alnonor.creation.state

import app.core.time.UiText

/**
 * The default instance has every error set to null.
 */
data class FirstStepValidationVO(
    val alnoNorNameError: UiText? = null,
    val productCategoryError: UiText? = null,
    val minPriceError: UiText? = null,
    val maxPriceError: UiText? = null
)
