/*
 * Decides whether a company counts as registered. With the REGISTRATION flag off, every input
 * passes. With it on, the company looked up by the input is checked, and the current company is
 * checked when there is no input or no match.
 */
package app.auth.policy

import app.util.ViewUtils
import auth.state.AccountRepository
import growth.registration.InputValidator
import ru.renlero.seller.calviLor.api.core.GrowthFeatureFlags
import ru.renlero.seller_app.platform_stream.api.auth.domain.model.Company
import ru.renlero.seller_app.platform_stream.api.auth.domain.model.MainStateVO

class AccountRegistrationPolicy(
    private val userRepository: AccountRepository,
) : InputValidator {
    override fun isValid(input: String?): Boolean {
        return if (ViewUtils.isFeatureEnabled(GrowthFeatureFlags.REGISTRATION)) {
            // A null input, or a findCompany result of null, falls back to the current company.
            val company = input
                ?.let(userRepository::findCompany)
                ?: userRepository.getCurrentCompany()
            // For a null company this V2 check yields true, since null differs from
            // ACTIVATE_ACCOUNT.
            if (ViewUtils.isFeatureEnabled(GrowthFeatureFlags.REGISTRATION_2)) {
                company.isRegistrationCompleteV2
            } else {
                // A missing company counts as registered here as well.
                company?.isRegistrationComplete ?: true
            }
        } else {
            true
        }
    }

    private val Company?.isRegistrationCompleteV2: Boolean
        get() = this?.mainState != MainStateVO.ACTIVATE_ACCOUNT
}
