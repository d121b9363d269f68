/*
 * Retrofit endpoint that posts a language code as a query parameter and expects an empty response.
 */
package ru.renlero.seller.localization.data.api

import retrofit2.http.POST
import retrofit2.http.Query

import ru.renlero.seller_app.core.data.model.EmptyResponse

internal interface LocalizationApi {
    @POST("v1/localization/language/set")
    suspend fun setLanguage(@Query("language") language: String): EmptyResponse
}
