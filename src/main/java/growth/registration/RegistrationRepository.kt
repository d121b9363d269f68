package growth.registration

import ru.renlero.seller.calviLor.api.registration.data.BaseCategoriesDTO
import ru.renlero.seller.calviLor.api.registration.data.CommodityItemsDTO
import ru.renlero.seller.calviLor.api.registration.data.CountryDTO
import ru.renlero.seller.calviLor.api.registration.data.OrganizationTypeDTO
import ru.renlero.seller.calviLor.api.registration.data.RegisterCompanyRequest
import ru.renlero.seller.calviLor.api.registration.data.RegistrationCategoryDTO

/**
 * The dictionary getters are null until the registration data has loaded.
 * Only the token save, data load and company registration suspend; the other members return
 * synchronously.
 */
interface RegistrationRepository {
    fun getOrganizationTypes(): List<OrganizationTypeDTO>?
    fun getCountries(): List<CountryDTO>?
    /**
     * Accepts an ArrayList of any element type, so element types are not checked here.
     */
    fun setSelectedCategories(selectedCategories: ArrayList<*>)
    fun getBaseCategories(): BaseCategoriesDTO?
    fun getSessionToken(): String?
    suspend fun saveSessionToken(token: String)
    suspend fun loadRegistrationData()
    fun getRegistrationCategories(): List<RegistrationCategoryDTO>
    fun getCommodityItems(): List<CommodityItemsDTO>?
    suspend fun registerCompany(registerCompanyDTO: RegisterCompanyRequest)
    /** Sends the e-mail of an existing seller account to bind (the legacy login). */
    suspend fun sendEmail(email: String)
}
