/*
 * Validates a postal code: a blank value gives the empty-field error, exactly six digits passes,
 * six characters with any non-digit such as "12a456" give the incorrect-input error, and any other
 * length gives the length error.
 */
package ru.renlero.seller.registration2.requisities.thirdStep.master.domain

import app.core.time.UiText

import ru.renlero.seller_app.R

fun validateZip(zip: String): UiText.ResourceText? = when {
    zip.isBlank() -> UiText.ResourceText(R.string.registration_requisites_3_field_empty_error)
    zip.length == 6 -> {
        when (zip.any { !it.isDigit() }) {
            true -> UiText.ResourceText(R.string.registration_requisites_3_field_incorrect_input)
            else -> null
        }
    }

    else -> UiText.ResourceText(R.string.registration_requisites_3_zip_length_error)
}
