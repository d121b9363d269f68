/*
 * Restores the stored session into memory: the account, the decrypted company list and the current
 * company chosen by its stored id. It then caches the currency list from the database.
 * Registration completeness is sampled before and after the company data is set, and a signal is
 * emitted only if the value changed. Any failure, including a missing current company, clears the
 * in-memory companies, currencies and auth storage, then rethrows.
 */
package ru.renlero.seller_app.platform_stream.auth.domain.usecase

import repository.CurrencyRepository
import kotlin.coroutines.cancellation.CancellationException
import growth.registration.InputValidator
import ru.renlero.seller_app.core.CoroutineLauncher
import ru.renlero.seller_app.core.ViewEventBus
import ru.renlero.seller_app.platform_stream.api.auth.domain.model.Company
import ru.renlero.seller_app.platform_stream.auth.data.repository.AccountRepository
import ru.renlero.seller_app.platform_stream.auth.data.repository.AuthRepository
import ru.renlero.seller_app.platform_stream.auth.data.repository.CompanyRepository
import ru.renlero.seller_app.platform_stream.auth.data.repository.UserSessionInitializer

class SaveUserDataUseCase(
    private val authRepository: AuthRepository,
    private val companyRepository: CompanyRepository,
    private val accountRepository: AccountRepository,
    private val currencyRepository: CurrencyRepository,
    private val isRegistrationCompletedUseCase: InputValidator,
    private val mainEventBus: ViewEventBus,
    private val appCoroutineScope: CoroutineLauncher,
    userDataRepository: UserSessionInitializer
) {

    suspend fun execute() {
        try {
            accountRepository.loadAccountFromStorage()

            val companyList = companyRepository.getDecryptedCompanyList()
            // This must be read before setCurrentCompany and the companies assignment, because the
            // comparison below detects a change caused by those two steps.
            val isRegistrationCompletedBeforeChanging = isRegistrationCompletedUseCase.isValid(null)

            //Устанавливаем текущую компанию
            setCurrentCompany(companyList)

            companyRepository.companyInMemoryStorage.companies = companyList

            if (isRegistrationCompletedBeforeChanging != isRegistrationCompletedUseCase.isValid(null)) {
                // The signal is launched on the app-wide launcher rather than awaited, so execute
                // does not wait for subscribers.
                appCoroutineScope.launchIO {
                    mainEventBus.emitSignal("company_registration_state_change")
                }
            }

            //Загрузка списка валют
            val currencies = currencyRepository.getCurrencyListDb()

            // сохранение валют
            currencyRepository.cacheCurrencies(currencies)
        } catch (e: CancellationException) {
            // Cancellation skips the cleanup below and leaves any partly restored state in memory.
            throw e
        } catch (e: Throwable) {
            // The cleanup goes through authRepository's holders, not companyRepository's.
            authRepository.companyInMemoryStorage.companies = emptyList()
            authRepository.currencyRepository.clearCurrencyList()
            authRepository.authInMemoryStorage.clear()
            throw e
        }
    }

    /**
     * Both checks throw IllegalStateException: checkNotNull when no id is stored, and error when
     * the id is not in the list. An empty list always fails. For example, stored id "42" against
     * companies "7" and "9" throws. Called from execute, this triggers the session cleanup.
     */
    fun setCurrentCompany(list: List<Company>) {
        val currentCompanyId = checkNotNull(
            companyRepository.secureSettingsRepository.storage.getString(
                "current_company_id",
                null
            )
        )

        val currentCompany = list.find { it.companyId == currentCompanyId }
            ?: error("Company with id: $currentCompanyId not found in memory")

        companyRepository.companyInMemoryStorage.currentCompany = currentCompany
    }
}
