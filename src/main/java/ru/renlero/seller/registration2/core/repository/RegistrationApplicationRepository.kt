/*
 * Fetches registration data from the API and keeps the latest application and INN lookup in an
 * in-memory cache shared with the other steps. getRegistrationApplication and getInfoByInn write
 * their responses into that cache. updateApplication replaces the cached application locally, with
 * no network call. getOnboardingParameters passes the API result straight through.
 */
package ru.renlero.seller.registration2.core.repository

import app.registration.RegistrationCache
import ru.renlero.seller.registration2.common.data.model.GetOnboardingParametersResponse
import ru.renlero.seller.registration2.common.data.model.request.GetApplicationRequest
import ru.renlero.seller.registration2.common.data.model.request.GetInfoByInnRequest
import ru.renlero.seller.registration2.common.data.model.response.ApplicationDTO
import ru.renlero.seller.registration2.core.api.RegistrationApi
import text.TitledText

class RegistrationApplicationRepository(
    val registrationApi: RegistrationApi,
    val userLocalStorage: TitledText,
    val requisitesInRamCache: RegistrationCache
) {
    suspend fun getRegistrationApplication(): ApplicationDTO {
        // The request body is built from userLocalStorage.title converted with toString().
        val response =
            registrationApi.getRegistrationApplication(
                body = GetApplicationRequest(
                    userLocalStorage.title.toString()
                )
            )
        // The application is cached before it is returned, so cache readers see what the caller
        // gets; if the call throws, the cache keeps its old value.
        requisitesInRamCache.application = response.application
        return response.application
    }

    suspend fun getInfoByInn(inn: String) {
        val response = registrationApi.getInfoByInn(
            body = GetInfoByInnRequest(inn)
        )
        // The response is only stored in the cache, not returned, so callers must read innResponse
        // afterwards.
        requisitesInRamCache.innResponse = response
    }

    /** The registration checklist: the application and the state of each onboarding step. */
    suspend fun getOnboardingParameters(): GetOnboardingParametersResponse =
        registrationApi.getOnboardingParameters()

    /** Keeps the application as the steps have edited it; the last step sends it. */
    fun updateApplication(application: ApplicationDTO) {
        requisitesInRamCache.application = application
    }
}
