package company

import ru.renlero.seller_app.platform_stream.api.auth.domain.model.Company

/**
 * The signed-in user's companies and the current one, held for this process: filled from the
 * server's user data (UserSessionInitializer) or from the stored session after the PIN
 * (SaveUserDataUseCase), emptied on sign-out.
 */
class CompanyInMemoryStorage {

    @Volatile
    var companies: List<Company> = emptyList()

    @Volatile
    var currentCompany: Company? = null
}
