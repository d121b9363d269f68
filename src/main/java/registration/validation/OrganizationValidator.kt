/*
 * Checks organization input: a name length limit by category, and a name check against length and
 * an allowed character set, where null means no error to report.
 */
package registration.validation

import kotlin.text.Regex

import registration3.InputValidation

import ru.renlero.seller.registration2.steps.presentation.model.OrganizationCategory
import ru.renlero.seller_app.R

import app.core.time.UiText

/**
 * Валидация полей организации.
 */

object OrganizationValidator {

    /** Лимит в зависимости от категории организации: 10 для юрлиц, 12 для ИП и самозанятых */
    fun nameLimit(category: OrganizationCategory?): Int {
        return when (category) {
            // A null category falls back to the limit of 10.
            null,
            OrganizationCategory.ENTITY -> 10

            OrganizationCategory.SELF_EMPLOYED,
            OrganizationCategory.ENTREPRENEUR -> 12
        }
    }

    /**
     * Валидация названия организации.
     * [digitAvailable] разрешает цифры в названии.
     */
    fun validateOrganizationName(
        value: String?,
        digitAvailable: Boolean = false,
        isOptional: Boolean = true,
    ): InputValidation? {
        // Both patterns accept 2 to 140 Latin or Cyrillic letters, spaces and listed punctuation;
        // only the first accepts digits.
        val regex =
            if (digitAvailable) {
                Regex("^[a-zA-Zа-яА-ЯЁё0-9.,:;()\\-_/|& „“‘'!?+«»№#%^*§±<>@]{2,140}$")
            } else {
                Regex("^[a-zA-Zа-яА-ЯЁё.,:;()\\-_/|& „“‘'!?+«»№#%^*§±<>@]{2,140}$")
            }

        return when {
            // Branch order matters: "" with isOptional=false returns null, with isOptional=true
            // returns Missing.
            value == null || (!isOptional && value.isEmpty()) -> null
            isOptional && value.isEmpty() -> InputValidation.Missing
            // Length is checked before the regex, so "A" gives Blank and 141 characters give
            // Empty, never IncorrectInput.
            value.length < 2 -> InputValidation.Blank
            value.length > 140 -> InputValidation.Empty
            // Only 2 to 140 characters reach here, so a mismatch means a disallowed character,
            // such as a digit when digitAvailable is false.
            !regex.matches(value) ->
                InputValidation.IncorrectInput(
                    UiText.ResourceText(R.string.registration_step_2_validation_error_incorrect_symbols),
                )

            else -> null
        }
    }
}
