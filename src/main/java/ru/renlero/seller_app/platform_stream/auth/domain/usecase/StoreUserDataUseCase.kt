/*
 * Persists the signed-in session: the account, the in-memory companies in encrypted form, the
 * currency list in the database, and then the current company id. Any failure other than
 * cancellation clears the secure settings storage, the company entities and the currency database
 * before the error is rethrown, so a partial save does not stay behind.
 */
package ru.renlero.seller_app.platform_stream.auth.domain.usecase

import java.util.concurrent.CancellationException
import repository.CurrencyRepository
import ru.renlero.seller_app.platform_stream.auth.data.repository.AccountRepository
import ru.renlero.seller_app.platform_stream.auth.data.repository.AuthRepository
import ru.renlero.seller_app.platform_stream.auth.data.repository.CompanyRepository

class StoreUserDataUseCase(
    private val authRepository: AuthRepository,
    private val accountRepository: AccountRepository,
    private val companyRepository: CompanyRepository,
    private val currencyRepository: CurrencyRepository
) {

    suspend fun execute() {
        try {

            accountRepository.saveAccountToStorage()

            val companies = companyRepository.companyInMemoryStorage.companies
            companyRepository.saveEncrypted(companies)

            val currencies = currencyRepository.getCurrencies()
            currencyRepository.insertCurrencyListDb(currencies)

            // A company id that is already stored is kept. Otherwise the first company in memory
            // is chosen, and an empty list makes first() throw into the rollback below.
            val storedCompanyId = companyRepository.secureSettingsRepository.storage.getString("current_company_id", null)
            if (storedCompanyId == null) {
                companyRepository.setCurrentCompanyId(companyRepository.companyInMemoryStorage.companies.first().companyId)
            } else {
                companyRepository.setCurrentCompanyId(storedCompanyId)
            }
        } catch (throwable: Throwable) {
            if (throwable is CancellationException) throw throwable
            // Roll back the partially stored data before rethrowing
            authRepository.secureSettingsRepository.storage.clear()
            companyRepository.companyEntities.clear()
            currencyRepository.clearCurrencyDb()
            throw throwable
        }
    }
}
