package auth.state

import ru.renlero.seller_app.platform_stream.api.auth.domain.model.Account
import ru.renlero.seller_app.platform_stream.api.auth.domain.model.Company

/**
 * Boolean queries report status; the getters return null while there is no such value (no user,
 * company or account yet).
 */
interface AccountRepository {

    fun bind(company: Company, account: Account)

    fun isAuthorized(): Boolean

    fun isLoading(): Boolean

    fun isSynced(): Boolean

    fun isRefreshing(): Boolean

    fun isOffline(): Boolean

    fun isValid(): Boolean

    fun hasCompany(): Boolean

    fun isBlocked(): Boolean

    fun isEnabled(): Boolean

    fun getAccount(): Account?

    fun getCompanies(): List<Company>

    fun getCurrentCompany(): Company?

    fun getUserId(): String?

    fun getToken(): String?

    /**
     * Unlike getCurrentCompany this returns a nullable Company, so callers must handle an unknown
     * id.
     */
    fun findCompany(companyId: String): Company?

    fun reset()

    fun hasAccount(): Boolean

    fun setPersistent(persistent: Boolean)
}
