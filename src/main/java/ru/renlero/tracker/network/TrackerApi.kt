/*
 * Retrofit interface for the tracker's HTTP calls, all of them POST requests to paths relative to
 * the client's base URL. authorize produces an AuthorizeResponse. sendMultiEvent needs a token for
 * its Authorization header. The two perf methods post the same trace body to different versioned
 * endpoints and return the raw ResponseBody.
 */
package ru.renlero.tracker.network

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import ru.renlero.tracker.model.AuthorizeRequest
import ru.renlero.tracker.model.AuthorizeResponse
import ru.renlero.tracker.model.SendEventsRequest
import ru.renlero.tracker.model.SendPerfEventsTraceEntity

internal interface TrackerApi {
    @Headers(
        "accept: application/json",
        "Content-Type: application/json"
    )
    /**
     * Sends no Authorization header, unlike sendMultiEvent.
     */
    @POST("tracker.bx/v1/authorize")
    fun authorize(@Body authorizeRequest: AuthorizeRequest): Call<AuthorizeResponse>

    @Headers(
        "accept: application/json",
        "Content-Type: application/json"
    )
    /**
     * The token is placed verbatim as the Authorization header value.
     */
    @POST("tracker.bx/multi")
    fun sendMultiEvent(
        @Header("Authorization") token: String,
        @Body multiEvent: SendEventsRequest,
    ): Call<ResponseBody>

    /**
     * This method and sendPerfMetricsV3 declare no headers of their own, so any content type comes
     * from the converter.
     */
    @POST("api/frontend-perf.bx/v2/events")
    fun sendPerfMetricsV2(@Body perfTrace: SendPerfEventsTraceEntity): Call<ResponseBody>

    @POST("api/perf-metrics-collector.bx/v3/bx/apps/send")
    fun sendPerfMetricsV3(@Body perfTrace: SendPerfEventsTraceEntity): Call<ResponseBody>
}
