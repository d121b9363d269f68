/*
 * Checks a bank account string and returns the error text to show, or null when it passes. The
 * general checks run first, and the self-employed category can then replace their result.
 */
package ru.renlero.seller.registration2.requisities.fourthStep.domain.usecase

import ru.renlero.seller.registration2.steps.presentation.model.OrganizationCategory
import ru.renlero.seller_app.R
import app.core.time.UiText

class AccountNumberValidator {
    private val accountRegex = Regex("^[0-9]{20}$")

    fun validate(account: String, category: OrganizationCategory?): UiText.ResourceText? {
        // Null means valid. Later assignments overwrite this value, so the last rule that matches
        // decides the message.
        var result: UiText.ResourceText? = null
        if (account.isBlank()) {
            result = UiText.ResourceText(R.string.registration_requisites_4_validation_error_empty)
        } else {
            if (!accountRegex.matches(account)) {
                result = UiText.ResourceText(R.string.registration_requisites_4_validation_error_entity_account)
            } else if (!account.startsWith("40")) {
                result = UiText.ResourceText(R.string.registration_requisites_4_validation_error_entity_start_account)
            }
        }
        // Self-employed category rules override the general result.
        if (category == OrganizationCategory.SELF_EMPLOYED) {
            // This check runs even for blank or malformed input. So a self-employed user with a
            // blank account gets the self-employed error, not the empty one.
            when {
                !account.startsWith("408") -> {
                    result =
                        UiText.ResourceText(R.string.registration_requisites_4_validation_error_self_employed_account)
                }

                // This branch is reached only for accounts that start with 408. For example,
                // 40820810... is reported as non-resident.
                account.startsWith("40820") -> {
                    result =
                        UiText.ResourceText(R.string.registration_requisites_4_validation_error_non_resident_account)
                }
            }
        }
        return result
    }
}
