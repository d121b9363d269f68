package company

import auth.state.AccountRepository
import ru.renlero.seller_app.platform_stream.api.auth.domain.model.Company

/** One of the signed-in user's companies by its id, or null when the user has no such company. */
class GetCompanyUseCase(private val userRepository: AccountRepository) {

    fun getCompany(companyId: String): Company? = userRepository.findCompany(companyId)
}
