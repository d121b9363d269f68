package ru.renlero.seller_app.platform_stream.auth.data.repository

import company.CurrentCompanyHolder
import repository.CurrencyRepository
import ru.renlero.seller_app.currency.api.domain.model.CurrencyVO
import ru.renlero.seller_app.platform_stream.api.auth.domain.model.Company
import ru.renlero.seller_app.platform_stream.auth.data.api.PlatformApi

/**
 * Puts the user data the server returned ([userApi], v3/user/get) into the session: the user,
 * the companies, the current company (the stored one while the user still has it, else the first)
 * with its account, the currencies and the ID's phone.
 */
class UserSessionInitializer(
    val userApi: PlatformApi,
    private val currentCompanyHolder: CurrentCompanyHolder,
    private val currencyRepository: CurrencyRepository,
    private val accountRepository: AccountRepository,
    private val companyRepository: CompanyRepository,
) {

    fun applyUserData(accountId: String, companies: List<Company>, supportedCurrencies: List<CurrencyVO>, phone: String) {
        val companyStorage = currentCompanyHolder.companyInMemoryStorage
        companyStorage.companies = companies
        val storedId = currentCompanyHolder.currentCompanyId
        val current = companies.firstOrNull { it.companyId == storedId } ?: companies.firstOrNull()
        companyStorage.currentCompany = current
        val previousAccountId = currentCompanyHolder.accountInMemoryStorage.account?.id
        val account = current?.accounts?.let { accounts -> accounts.firstOrNull { it.id == previousAccountId } ?: accounts.firstOrNull() }
        currentCompanyHolder.accountInMemoryStorage.account = account
        currentCompanyHolder.accountHolder.value = account
        currentCompanyHolder.userHolder.value = accountId
        currentCompanyHolder.phone = phone
        currencyRepository.cacheCurrencies(supportedCurrencies)
    }
}
