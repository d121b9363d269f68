package ru.renlero.seller.registration2.common.data

import growth.registration.RegistrationRepository
import ru.renlero.seller.calviLor.api.registration.data.BaseCategoriesDTO
import ru.renlero.seller.calviLor.api.registration.data.CommodityItemsDTO
import ru.renlero.seller.calviLor.api.registration.data.CountryDTO
import ru.renlero.seller.calviLor.api.registration.data.OrganizationTypeDTO
import ru.renlero.seller.calviLor.api.registration.data.RegisterCompanyRequest
import ru.renlero.seller.calviLor.api.registration.data.RegistrationCategoryDTO
import ru.renlero.seller.registration2.common.data.model.request.SendEmailRequest
import ru.renlero.seller.registration2.core.api.RegistrationApi
import text.TitledText

class RegistrationRepositoryImpl(
    private val userApi: RegistrationApi,
    private val userLocalStorage: TitledText,
    private val registrationInMemoryStorage: RegistrationInMemoryStorage,
) : RegistrationRepository {

    /**
     * Null until loadDictionariesToMemory has stored a response, and again after the storage is
     * cleared. The same holds for countries, baseCategories and commodityItems.
     */
    override val organizationTypes: List<OrganizationTypeDTO>?
        get() = registrationInMemoryStorage.dictionaries?.organizationTypes

    override val countries: List<CountryDTO>?
        get() = registrationInMemoryStorage.dictionaries?.countries

    override fun setSelectedCategories(categories: ArrayList<RegistrationCategoryDTO>) {
        // Replaces any earlier selection. The list is assigned as passed, without a copy here.
        registrationInMemoryStorage.categories = categories
    }

    override val baseCategories: BaseCategoriesDTO?
        get() = registrationInMemoryStorage.dictionaries?.baseCategories

    /**
     * Read from userLocalStorage on every access rather than cached in this class.
     */
    override val sessionToken: String
        get() = userLocalStorage.message

    override suspend fun sendEmail(email: String) {
        userApi.sendEmail(SendEmailRequest(email))
    }

    override suspend fun loadDictionariesToMemory() {
        // The field is assigned only after getDictionaries returns, so if the call throws, the
        // earlier dictionaries stay in place.
        registrationInMemoryStorage.dictionaries = userApi.getDictionaries()
    }

    /**
     * Unlike the dictionary getters, this is never null: an unset or cleared selection reads as an
     * empty list.
     */
    override val registrationCategories: List<RegistrationCategoryDTO>
        get() = registrationInMemoryStorage.categories ?: emptyList()

    override val commodityItems: List<CommodityItemsDTO>?
        get() = registrationInMemoryStorage.dictionaries?.commodityItems

    override suspend fun registerCompany(request: RegisterCompanyRequest) {
        userApi.registerCompany(request)
    }

}
