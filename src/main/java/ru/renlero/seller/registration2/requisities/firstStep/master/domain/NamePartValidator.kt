/*
 * Checks one name part and returns an error text resource, or null when the input passes.
 */
package ru.renlero.seller.registration2.requisities.firstStep.master.domain

import app.core.time.UiText
import ru.renlero.seller_app.R

class NamePartValidator {

    /**
     * Allows Latin and Cyrillic letters including Ё and ё, underscore, dot, hyphen and whitespace;
     * the empty match never applies since blanks are rejected first.
     */
    private val namePattern = Regex("^[a-zA-Zа-яА-ЯЁё_.\\-\\s]*$")

    fun validate(namePart: String?): UiText.ResourceText? {
        if (namePart.isNullOrBlank()) {
            return UiText.ResourceText(resId = R.string.registration_requisites_1_validation_error_empty)
        }

        when {
            namePart.length > 140 -> {
                return UiText.ResourceText(resId = R.string.registration_requisites_1_validation_error_name_part_max_length)
            }

            !namePattern.matches(namePart) -> {
                return UiText.ResourceText(resId = R.string.registration_requisites_1_validation_error_name_part_incorrect_input)
            }

            else -> return null
        }
    }
}
