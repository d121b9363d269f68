/*
 * Declares the seller-registration backend calls for Retrofit, one HTTP request per suspend
 * method. Retrofit serializes each @Body argument with the converter configured on its instance
 * and parses the reply into the declared return type. Calls that need no data back return
 * EmptyResponse. Callers must invoke these from a coroutine and handle the exceptions Retrofit
 * throws for network failures and non-success status codes.
 */
package ru.renlero.seller.registration2.core.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import ru.renlero.seller.calviLor.api.registration.data.RegisterCompanyRequest
import ru.renlero.seller.registration2.common.data.model.GetOnboardingParametersResponse
import ru.renlero.seller.registration2.common.data.model.request.GetApplicationRequest
import ru.renlero.seller.registration2.common.data.model.request.GetInfoByInnRequest
import ru.renlero.seller.registration2.common.data.model.request.SendEmailRequest
import ru.renlero.seller.registration2.common.data.model.response.GetDictionariesResponse
import ru.renlero.seller.registration2.common.data.model.response.GetInfoByInnResponse
import ru.renlero.seller.registration2.common.data.model.response.LocalityDTO
import ru.renlero.seller.registration2.common.data.model.response.RegistrationApplicationResponse
import ru.renlero.seller.registration2.requisities.fourthStep.data.GetInfoByBikRequest
import ru.renlero.seller.registration2.requisities.fourthStep.data.InfoByBikResponse
import ru.renlero.seller.registration2.requisities.fourthStep.data.SendApplicationRequest
import ru.renlero.seller_app.core.data.model.EmptyResponse

interface RegistrationApi {

    /**
     * Posts a SendEmailRequest to the legacy-login path. Only success or failure matters here,
     * since the body returned is EmptyResponse.
     */
    @POST("v1/user/legacy-login")
    suspend fun sendEmail(
        @Body json: SendEmailRequest
    ): EmptyResponse

    @POST("registration/create")
    suspend fun registerCompany(
        @Body body: RegisterCompanyRequest,
    ): EmptyResponse

    /**
     * The application lookup is a POST with a request body, not a GET with query parameters.
     */
    @POST("v1/registration/application/get")
    suspend fun getRegistrationApplication(
        @Body body: GetApplicationRequest,
    ): RegistrationApplicationResponse

    /**
     * Takes no parameters. The reply carries the dictionaries for the v3 version of this endpoint.
     */
    @GET("v3/registration/dictionaries")
    suspend fun getDictionaries(): GetDictionariesResponse

    /**
     * Looks up information by INN through the dadata-named registration endpoint. The BIK lookup
     * below follows the same pattern.
     */
    @POST("v1/registration/dadata/get-info/by-inn")
    suspend fun getInfoByInn(
        @Body body: GetInfoByInnRequest,
    ): GetInfoByInnResponse

    @POST("v1/registration/dadata/get-info/by-bik")
    suspend fun getInfoByBik(
        @Body body: GetInfoByBikRequest,
    ): InfoByBikResponse

    /**
     * Sends the completed application built in the fourth requisites step, and expects no data
     * back.
     */
    @POST("v1/registration/application/send")
    suspend fun sendRegistrationApplication(
        @Body body: SendApplicationRequest,
    ): EmptyResponse

    /**
     * The three arguments become the URL query parameters query, country and type, which Retrofit
     * URL-encodes. The reply is a bare JSON-style list of LocalityDTO rather than a wrapper
     * object.
     */
    @GET("v1/registration/common-suggest")
    suspend fun getLocalitySearchSuggestions(
        @Query("query") query: String,
        @Query("country") countryCode: String,
        @Query("type") localityType: String
    ): List<LocalityDTO>

    /**
     * Fetches onboarding parameters with a GET that takes no arguments.
     */
    @GET("v1/registration/onboarding-parameters/get")
    suspend fun getOnboardingParameters(): GetOnboardingParametersResponse
}
