package ru.renlero.seller_app.core.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkResponse<out RESULT_TYPE>(
    @Json(name = "result")
    val result: RESULT_TYPE,

    @Json(name = "error")
    val error: NetworkResponseError?,

    @Json(name = "performanceMetricsUrl")
    val performanceMetricsUrl: String? = null
)
