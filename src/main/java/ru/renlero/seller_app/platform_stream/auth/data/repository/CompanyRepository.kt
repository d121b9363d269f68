package ru.renlero.seller_app.platform_stream.auth.data.repository

import android.os.Parcel
import android.util.Base64
import company.CompanyInMemoryStorage
import company.CurrentCompanyHolder
import company.TokenInMemoryStorage
import dashboard.settings.storage.PreferencesStore
import ru.renlero.seller_app.platform_stream.api.auth.domain.model.Company
import ru.renlero.seller_app.platform_stream.auth.domain.usecase.AppCipher

/**
 * The user's companies: in memory for this process, and stored encrypted with the PIN's passkey
 * in [companyEntities], so that the next start shows them after the PIN without the network.
 */
class CompanyRepository(
    val companyInMemoryStorage: CompanyInMemoryStorage,
    val secureSettingsRepository: SecureSettingsRepository,
    val companyEntities: PreferencesStore,
    private val authInMemoryStorage: TokenInMemoryStorage,
    private val appCipher: AppCipher,
) {

    fun saveEncrypted(companies: List<Company>) {
        val parcel = Parcel.obtain()
        val bytes = try {
            parcel.writeList(companies)
            parcel.marshall()
        } finally {
            parcel.recycle()
        }
        val encrypted = appCipher.encrypt(Base64.encodeToString(bytes, Base64.NO_WRAP), passkey())
        companyEntities.putString(COMPANIES, encrypted)
    }

    /** The stored companies; throws when none are stored or the passkey does not open them. */
    fun getDecryptedCompanyList(): List<Company> {
        val encrypted = checkNotNull(companyEntities.getString(COMPANIES, null)) { "stored companies" }
        val bytes = Base64.decode(appCipher.decrypt(encrypted, passkey()), Base64.NO_WRAP)
        val parcel = Parcel.obtain()
        return try {
            parcel.unmarshall(bytes, 0, bytes.size)
            parcel.setDataPosition(0)
            @Suppress("DEPRECATION", "UNCHECKED_CAST")
            parcel.readArrayList(Company::class.java.classLoader) as List<Company>
        } finally {
            parcel.recycle()
        }
    }

    fun setCurrentCompanyId(companyId: String) {
        secureSettingsRepository.storage.putString(CurrentCompanyHolder.CURRENT_COMPANY_ID, companyId)
    }

    private fun passkey(): String = checkNotNull(authInMemoryStorage.passkey) { "passkey" }

    private companion object {
        const val COMPANIES = "encrypted_companies"
    }
}
