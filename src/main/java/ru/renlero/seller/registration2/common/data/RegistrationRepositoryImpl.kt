/*
 * Implements the registration repository over a network API, a text source for the session token
 * and the shared in-memory storage. The dictionary getters read whatever loadRegistrationData last
 * stored, so they return null until it has completed once. Network calls pass straight through and
 * let their exceptions reach the caller.
 */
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
     * Null until loadRegistrationData has stored a response, and again after the storage is
     * cleared. The same holds for countries, baseCategories and commodityItems.
     */
    override fun getOrganizationTypes(): List<OrganizationTypeDTO>? =
        registrationInMemoryStorage.dictionaries?.organizationTypes

    override fun getCountries(): List<CountryDTO>? =
        registrationInMemoryStorage.dictionaries?.countries

    /**
     * An ArrayList is always a List, so the cast itself never fails; element types are not
     * checked, so a wrong item would only fail when it is read as a RegistrationCategoryDTO.
     */
    override fun setSelectedCategories(categories: ArrayList<*>) {
        @Suppress("UNCHECKED_CAST")
        registrationInMemoryStorage.categories = categories as List<RegistrationCategoryDTO>
    }

    override fun getBaseCategories(): BaseCategoriesDTO? =
        registrationInMemoryStorage.dictionaries?.baseCategories

    /**
     * Reads the token from the text source on each call; nothing is cached here.
     */
    override fun getSessionToken(): String = userLocalStorage.message

    /**
     * The user storage this repository is given is read-only (the phone of the user's ID), so there is
     * nowhere to save a token; nothing calls this.
     */
    override suspend fun saveSessionToken(token: String) =
        throw UnsupportedOperationException("The registration's user storage is read-only")

    override suspend fun sendEmail(email: String) {
        userApi.sendEmail(SendEmailRequest(email))
    }

    override suspend fun loadRegistrationData() {
        // The whole response replaces the previous one; if getDictionaries throws, the assignment
        // never runs and the earlier dictionaries stay.
        registrationInMemoryStorage.dictionaries = userApi.getDictionaries()
    }

    /**
     * Unlike the dictionary getters, this never returns null: before setSelectedCategories or
     * after clear it yields an empty list.
     */
    override fun getRegistrationCategories(): List<RegistrationCategoryDTO> =
        registrationInMemoryStorage.categories ?: emptyList()

    override fun getCommodityItems(): List<CommodityItemsDTO>? =
        registrationInMemoryStorage.dictionaries?.commodityItems

    override suspend fun registerCompany(request: RegisterCompanyRequest) {
        userApi.registerCompany(request)
    }

}
