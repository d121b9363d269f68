package config

/**
 * Makes a company (and one of its accounts: the given one, or the most important) the user's
 * current one (ChangeCurrentCompanyAndAccountUseCaseImpl).
 */
interface SettingsStore {
    suspend fun changeCompanyAndAccount(companyId: String, accountId: String?)
}
