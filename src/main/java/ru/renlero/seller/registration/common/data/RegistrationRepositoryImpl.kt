/*
 * Implements the registration repository by sending network work to RegistrationApi and answering
 * dictionary lookups from RegistrationMemoryStorage. loadDictionariesToMemory must run before the
 * country, organization type, base category and commodity getters, which otherwise return null.
 * getCategories instead falls back to an empty list when nothing was saved. The session token is
 * read from userLocalStorage's message.
 */
package ru.renlero.seller.registration.common.data

import growth.registration.RegistrationRepository
import ru.renlero.seller.calviLor.api.registration.data.RegisterCompanyRequest
import ru.renlero.seller.calviLor.api.registration.data.RegistrationCategoryDTO
import ru.renlero.seller.registration.common.data.model.SendEmailRequest
import ru.renlero.seller.registration.core.api.RegistrationApi
import text.TitledText

internal class RegistrationRepositoryImpl(
    private val userApi: RegistrationApi,
    private val userLocalStorage: TitledText,
    private val registrationInMemoryStorage: RegistrationMemoryStorage
) : RegistrationRepository {

    /**
     * Null when the dictionaries were never loaded or have since been cleared.
     */
    override fun getOrganizationTypes() = registrationInMemoryStorage.dictionaries?.organizationTypes

    /**
     * Replaces any previously saved categories.
     */
    override fun saveCategories(categories: ArrayList<RegistrationCategoryDTO>) {
        registrationInMemoryStorage.categories = categories
    }

    override fun getBaseCategories() = registrationInMemoryStorage.dictionaries?.baseCategories

    override suspend fun sendEmail(email: String) {
        userApi.sendEmail(SendEmailRequest(email))
    }

    /**
     * If getDictionaries throws, the stored dictionaries keep their previous value.
     */
    override suspend fun loadDictionariesToMemory() {
        userApi.getDictionaries().also {
            registrationInMemoryStorage.dictionaries = it
        }
    }

    override val sessionToken: String?
        get() = userLocalStorage.message


    override fun getCountries() = registrationInMemoryStorage.dictionaries?.countries

    override fun getCategories() = registrationInMemoryStorage.categories ?: emptyList()

    override fun getCommodityItems() = registrationInMemoryStorage.dictionaries?.commodityItems

    override suspend fun registerCompany(request: RegisterCompanyRequest) {
        userApi.registerCompany(request)
    }
}
