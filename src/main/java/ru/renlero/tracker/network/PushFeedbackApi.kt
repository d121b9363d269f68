/*
 * Retrofit endpoint that posts a notification event as the request body and returns the raw,
 * unparsed response.
 */
package ru.renlero.tracker.network

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import ru.renlero.tracker.model.NotificationEvent

interface PushFeedbackApi {
    @POST("mobile-api.comms/pushstatus")
    fun pushStatus(@Body event: NotificationEvent): Call<ResponseBody>
}
