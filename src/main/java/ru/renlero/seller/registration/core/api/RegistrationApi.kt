/*
 * Retrofit interface with three registration calls: two POSTs with JSON bodies, both returning
 * EmptyResponse, and one GET that returns the dictionaries. Each method is a suspend function, so
 * callers must run it from a coroutine.
 */
package ru.renlero.seller.registration.core.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import ru.renlero.seller.calviLor.api.registration.data.RegisterCompanyRequest
import ru.renlero.seller.registration.common.data.model.GetDictionariesResponse
import ru.renlero.seller.registration.common.data.model.SendEmailRequest
import ru.renlero.seller_app.core.data.model.EmptyResponse

interface RegistrationApi {
    @POST("registration/create")
    suspend fun registerCompany(@Body registerCompanyRequest: RegisterCompanyRequest): EmptyResponse

    @POST("v1/user/legacy-login")
    suspend fun sendEmail(@Body sendEmailRequest: SendEmailRequest): EmptyResponse

    @GET("v3/registration/dictionaries")
    suspend fun getDictionaries() : GetDictionariesResponse
}
