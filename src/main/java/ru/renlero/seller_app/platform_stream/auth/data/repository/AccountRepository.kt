/*
 * Copies the user id and the current account between the in-memory holders and the secure
 * preferences under two fixed keys. Loading is the inverse of saving and restores both the account
 * storage and the account holder.
 */
package ru.renlero.seller_app.platform_stream.auth.data.repository

import com.squareup.moshi.Moshi
import company.CurrentCompanyHolder
import ru.renlero.seller_app.platform_stream.api.auth.domain.model.Account

/**
 * Keeps the signed-in user's id and account across restarts: saved with the session after the PIN
 * is created (StoreUserDataUseCase), loaded back after the PIN is entered (SaveUserDataUseCase).
 */
class AccountRepository(
    private val currentCompanyHolder: CurrentCompanyHolder,
    private val secureSettingsRepository: SecureSettingsRepository,
    moshi: Moshi,
) {
    private val accountAdapter = moshi.adapter(Account::class.java)

    fun saveAccountToStorage() {
        val storage = secureSettingsRepository.storage
        // Saving throws IllegalStateException when the holder has no user id. The account is
        // optional, and when it is null its key is not written, so any account stored earlier
        // stays.
        val userId = checkNotNull(currentCompanyHolder.userHolder.value) { "user id" }
        storage.putString(USER_ID, userId)
        currentCompanyHolder.accountInMemoryStorage.account?.let { storage.putString(ACCOUNT, accountAdapter.toJson(it)) }
    }

    fun loadAccountFromStorage() {
        val storage = secureSettingsRepository.storage
        // Loading throws when no user id was saved. A missing account sets both the in-memory
        // account and the holder to null.
        currentCompanyHolder.userHolder.value = checkNotNull(storage.getString(USER_ID, null)) { "stored user id" }
        val account = storage.getString(ACCOUNT, null)?.let(accountAdapter::fromJson)
        currentCompanyHolder.accountInMemoryStorage.account = account
        currentCompanyHolder.accountHolder.value = account
    }

    companion object {
        const val USER_ID = "user_id"
        const val ACCOUNT = "account"
    }
}
