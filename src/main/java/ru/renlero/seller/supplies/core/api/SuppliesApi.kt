/*
 * Retrofit service with three suspend calls for supplies: a list fetched with a POST body, one
 * supply's details fetched by GET with its id in the path, and a supply's products fetched with a
 * POST body.
 */
package ru.renlero.seller.supplies.core.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

import ru.renlero.seller.supplies.detail.data.request.SupplyProductListRequest
import ru.renlero.seller.supplies.detail.data.response.SupplyDetailResponse
import ru.renlero.seller.supplies.detail.data.response.SupplyProductListResponse
import ru.renlero.seller.supplies.list.master.data.model.request.SuppliesListRequest
import ru.renlero.seller.supplies.list.master.data.model.response.SuppliesListResponse

interface SuppliesApi {

    /**
     * Each path is an absolute URL, so Retrofit uses it as written rather than resolving it
     * against a base URL.
     */
    @POST("https://api-b.example/v1/supply/list")
    suspend fun getSuppliesList(@Body body: SuppliesListRequest): SuppliesListResponse

    @GET("https://api-c.example/v1/supply/get/{parent_order_id}")
    suspend fun getSupplyDetails(@Path("parent_order_id") parentOrderId: String): SupplyDetailResponse

    @POST("https://api-a.example/v1/supply/product/list")
    suspend fun getProductList(@Body request: SupplyProductListRequest): SupplyProductListResponse
}
