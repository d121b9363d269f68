/*
 * Signs the user out locally by emptying the in-memory companies, the currency list, the tokens
 * and the current user data, then removing all WebView cookies. execute suspends while the cookie
 * step switches to the main dispatcher, so it must run in a coroutine.
 */
package ru.renlero.seller_app.platform_stream.auth.domain.usecase

import android.webkit.CookieManager
import company.CompanyInMemoryStorage
import company.CurrentCompanyHolder
import company.TokenInMemoryStorage
import repository.CurrencyRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InvalidateSignInStateUseCase(
    private val companyInMemoryStorage: CompanyInMemoryStorage,
    private val currencyRepository: CurrencyRepository,
    private val authInMemoryStorage: TokenInMemoryStorage,
    private val userInMemoryStorage: CurrentCompanyHolder
) {

    suspend fun execute() {
        companyInMemoryStorage.companies = emptyList()
        currencyRepository.clearCurrencyList()
        authInMemoryStorage.clear()
        // The user, the account and the user data are cleared together, so no part of the old
        // identity stays in the holder.
        userInMemoryStorage.userHolder.value = null
        userInMemoryStorage.accountHolder.value = null
        userInMemoryStorage.userData = null

        val cookieManager = CookieManager.getInstance()
        removeAllCookies(cookieManager)
    }

    // CookieManager has to be used on the main thread
    private suspend fun removeAllCookies(cookieManager: CookieManager) {
        withContext(Dispatchers.Main) {
            // The null callback means nothing here waits for the removal to report completion.
            cookieManager.removeAllCookies(null)
        }
    }
}
