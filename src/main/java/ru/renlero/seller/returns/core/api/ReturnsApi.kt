/*
 * Declares the suspend HTTP calls for returns: listing them, fetching one return's details,
 * sending an action on a return, getting an external phone and getting stepper state. Retrofit
 * builds the implementation and maps each JSON response into the declared response type.
 */
package ru.renlero.seller.returns.core.api

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

import ru.renlero.seller.returns.common.data.model.response.ReturnsListResponse
import ru.renlero.seller.returns.detail.common.data.request.ReturnDetailActionRequest
import ru.renlero.seller.returns.detail.common.data.response.ReturnDetailActionResponse
import ru.renlero.seller.returns.detail.master.data.request.ReturnDetailsRequest
import ru.renlero.seller.returns.detail.master.data.response.GetExternalPhoneResponse
import ru.renlero.seller.returns.detail.master.data.response.ReturnDetailsResponse
import ru.renlero.seller.returns.detail.stepper.data.request.StepperRequest
import ru.renlero.seller.returns.detail.stepper.data.response.StepperResponse
import ru.renlero.seller.returns.list.master.data.model.request.ReturnListRequest

interface ReturnsApi {
    @POST("v1/return/list")
    suspend fun getReturnsList(@Body body : ReturnListRequest) : ReturnsListResponse

    @POST("v1/return")
    suspend fun getReturnDetails(@Body body : ReturnDetailsRequest) : ReturnDetailsResponse

    /**
     * The full URL in this annotation makes Retrofit ignore the configured base URL for this call
     * only.
     */
    @POST("https://api.example/v1/return/process-return-action")
    suspend fun sendReturnDetailAction(@Body body : ReturnDetailActionRequest) : ReturnDetailActionResponse

    /**
     * Both values travel as URL query parameters, and this POST declares no body.
     */
    @POST("v1/return/external_phone")
    suspend fun getExternalPhone(@Query("id") id: String, @Query("delivery_schema") deliverySchema: String) : GetExternalPhoneResponse

    @POST("v1/return/stepper-process")
    suspend fun getStepperInfo(@Body body : StepperRequest): StepperResponse
}
