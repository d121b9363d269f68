/*
 * Declares the one Retrofit suspend call, which GETs the analytics endpoint and decodes the body
 * into GetGarmeZoResponse.
 */
package ru.renlero.seller.products.garmeZo.common

import retrofit2.http.GET
import ru.renlero.seller.products.garmeZo.data.GetGarmeZoResponse

interface GarmeZoApi {
    @GET("v1/analytics/price-defect-rate")
    suspend fun getGarmeZoDetails(): GetGarmeZoResponse
}
