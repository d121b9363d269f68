/*
 * Reports whether a company's country is Russia, and counts any country that cannot be resolved as
 * Russian.
 */
package ru.renlero.seller.localization.domain.usecase

import auth.state.AccountRepository
import app.localization.contract.IsRussianCompanyUseCase

class IsRussianCompanyUseCaseImpl(
    private val userRepository: AccountRepository,
) : IsRussianCompanyUseCase {

    override fun isRussianCompany(companyId: String?): Boolean {
        // A null companyId falls back to getToken() as the lookup key. A null key, a missing
        // company or a null country all give the default, so the result is true.
        val currentUserCountry = (companyId ?: userRepository.getToken())
            ?.let(userRepository::findCompany)
            ?.country ?: DEFAULT_COMPANY_COUNTRY

        return currentUserCountry == RUSSIA_COUNTRY_CODE
    }

    companion object {
        private const val DEFAULT_COMPANY_COUNTRY = "RU"
        private const val RUSSIA_COUNTRY_CODE = "RU"
    }
}
