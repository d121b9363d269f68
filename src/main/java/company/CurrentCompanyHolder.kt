package company

import auth.model.MappedUserData
import kotlinx.coroutines.flow.MutableStateFlow
import ru.renlero.seller_app.platform_stream.api.auth.domain.model.Account
import ru.renlero.seller_app.platform_stream.auth.data.repository.SecureSettingsRepository

/**
 * The signed-in user and the company and account they act as: the in-memory parts, and the current
 * company's id, which is kept in the secure settings so that the next start picks the same company.
 */
class CurrentCompanyHolder(
    val companyInMemoryStorage: CompanyInMemoryStorage,
    val secureSettingsRepository: SecureSettingsRepository,
    val accountInMemoryStorage: AccountInMemoryStorage,
) {

    /** The signed-in user's id. */
    val userHolder = MutableStateFlow<String?>(null)

    /** The account the user acts as in the current company. */
    val accountHolder = MutableStateFlow<Account?>(null)

    /** The phone of the signed-in user's ID (digits), from the user data last received. */
    @Volatile
    var phone: String? = null

    /** The user data last received from the server. */
    @Volatile
    var userData: MappedUserData? = null

    var currentCompanyId: String?
        get() = secureSettingsRepository.storage.getString(CURRENT_COMPANY_ID, null)
        set(value) {
            if (value == null) {
                secureSettingsRepository.storage.preferences.edit().remove(CURRENT_COMPANY_ID).apply()
            } else {
                secureSettingsRepository.storage.putString(CURRENT_COMPANY_ID, value)
            }
        }

    companion object {
        const val CURRENT_COMPANY_ID = "current_company_id"
    }
}
