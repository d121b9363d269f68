package auth.state

import company.CurrentCompanyHolder
import company.TokenInMemoryStorage
import ru.renlero.seller_app.platform_stream.api.auth.domain.model.Account
import ru.renlero.seller_app.platform_stream.api.auth.domain.model.Company
import ru.renlero.seller_app.platform_stream.auth.data.repository.AccountRepository.Companion.USER_ID

/**
 * The session as the features read it: the user, the companies and the current company and account
 * (in memory, with the user id and current company id also stored for the next start) and whether
 * the PIN has been entered in this process (the passkey is in memory).
 */
class AccountRepositoryImpl(
    private val currentCompanyHolder: CurrentCompanyHolder,
    private val tokenInMemoryStorage: TokenInMemoryStorage,
    private val connectivityCheck: ConnectivityCheck,
) : AccountRepository {

    private val storage get() = currentCompanyHolder.secureSettingsRepository.storage

    override fun bind(company: Company, account: Account) {
        currentCompanyHolder.companyInMemoryStorage.currentCompany = company
        currentCompanyHolder.accountInMemoryStorage.account = account
        currentCompanyHolder.accountHolder.value = account
        currentCompanyHolder.currentCompanyId = company.companyId
    }

    /** The PIN (or biometrics) has unlocked the session in this process. */
    override fun isAuthorized(): Boolean = tokenInMemoryStorage.passkey != null

    /** Signed in, but the companies are not loaded yet. */
    override fun isLoading(): Boolean = isEnabled() && getCompanies().isEmpty()

    /** The current company works with FBO. */
    override fun isSynced(): Boolean = getCurrentCompany()?.isFboEnabled == true

    /** The current company works with FBS. */
    override fun isRefreshing(): Boolean = getCurrentCompany()?.isFbsEnabled == true

    override fun isOffline(): Boolean = !connectivityCheck.isConnected()

    override fun isValid(): Boolean = isEnabled() && isAuthorized() && hasCompany() && hasAccount()

    override fun hasCompany(): Boolean = getCurrentCompany() != null

    /** The current company is not supported by the app (the server gave a reason). */
    override fun isBlocked(): Boolean = getCurrentCompany()?.unsupportedReason != null

    /** A user is signed in: known in this process or stored from an earlier one. */
    override fun isEnabled(): Boolean = getUserId() != null

    override fun getAccount(): Account? = currentCompanyHolder.accountInMemoryStorage.account

    override fun getCompanies(): List<Company> = currentCompanyHolder.companyInMemoryStorage.companies

    override fun getCurrentCompany(): Company? = currentCompanyHolder.companyInMemoryStorage.currentCompany

    override fun getUserId(): String? = currentCompanyHolder.userHolder.value ?: storage.getString(USER_ID, null)

    /** The current company's id. */
    override fun getToken(): String? = getCurrentCompany()?.companyId ?: currentCompanyHolder.currentCompanyId

    override fun findCompany(companyId: String): Company? = getCompanies().firstOrNull { it.companyId == companyId }

    /** Publishes the account of the session again, after the session data changed. */
    override fun reset() {
        currentCompanyHolder.accountHolder.value = getAccount()
    }

    override fun hasAccount(): Boolean = getAccount() != null

    override fun setPersistent(persistent: Boolean) {
        storage.putBoolean(PERSISTENT, persistent)
    }

    private companion object {
        const val PERSISTENT = "session_persistent"
    }
}
