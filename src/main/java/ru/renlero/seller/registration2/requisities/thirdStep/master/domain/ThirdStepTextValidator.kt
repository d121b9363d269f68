/*
 * Checks one text field of the third step and returns a string resource for the error, or null
 * when the text passes.
 */
package ru.renlero.seller.registration2.requisities.thirdStep.master.domain

import app.core.time.UiText

import ru.renlero.seller_app.R

class ThirdStepTextValidator {
    private val pattern = "^[0-9a-zA-Zа-яА-ЯЁё_.,-/\\s]*$".toRegex()

    fun validateText(text: String, isRequired: Boolean): UiText.ResourceText? {
        return when {
            // Blank text that is not required falls through and passes, because an empty or
            // whitespace-only string matches the pattern.
            text.isBlank() && isRequired -> UiText.ResourceText(R.string.registration_requisites_3_field_empty_error)
            !text.matches(pattern) -> UiText.ResourceText(R.string.registration_requisites_3_field_incorrect_input)
            else -> null
        }
    }
}
