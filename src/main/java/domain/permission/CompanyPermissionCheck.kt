/*
 * Answers whether the current company is premium and passes the Russian-company check for its id.
 */
package domain.permission

import app.core.callback.Executable
import app.localization.contract.IsRussianCompanyUseCase
import auth.state.AccountRepository

import ru.renlero.seller.localization.domain.usecase.IsRussianCompanyUseCaseImpl

/**
 * Компания является в списке Премиум-клиентов.
 * И есть поддержка локализации их по ID компании
 */
class CompanyPermissionCheck(
    private val userRepository: AccountRepository,
    featureChecker: IsRussianCompanyUseCaseImpl,
) : Executable {

    /**
     * Held as the interface type, so only that contract is called.
     */
    private val featureChecker: IsRussianCompanyUseCase = featureChecker

    override fun execute(): Boolean {
        // A null company yields false; && skips the check for non-premium companies.
        val companyInfo = userRepository.currentCompany
        return companyInfo != null && companyInfo.advInfo.isPremium &&
            featureChecker.isRussianCompany(companyInfo.companyId)
    }
}
