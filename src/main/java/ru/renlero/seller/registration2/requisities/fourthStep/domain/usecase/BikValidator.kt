/*
 * Checks that a BIK is exactly nine digits and returns an error text for blank or malformed input,
 * or null when it is valid.
 */
package ru.renlero.seller.registration2.requisities.fourthStep.domain.usecase

import ru.renlero.seller_app.R
import app.core.time.UiText

class BikValidator {
    private val bikRegex = Regex("^[0-9]{9}$")

    fun validate(bik: String): UiText.ResourceText? {
        if (bik.isBlank()) {
            return UiText.ResourceText(R.string.registration_requisites_4_validation_error_empty)
        } else {
            // The regex is anchored and the input is not trimmed, so surrounding spaces also fail
            // here.
            if (!bikRegex.matches(bik)) {
                return UiText.ResourceText(R.string.registration_requisites_4_validation_error_bik_incorrect_input)
            }
        }
        return null
    }
}
