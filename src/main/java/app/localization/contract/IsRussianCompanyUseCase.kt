package app.localization.contract

/**
 * Whether a company (the current one for a null id) is registered in Russia.
 */
interface IsRussianCompanyUseCase {

    fun isRussianCompany(companyId: String?): Boolean

    operator fun invoke(companyId: String?): Boolean = isRussianCompany(companyId)
}
