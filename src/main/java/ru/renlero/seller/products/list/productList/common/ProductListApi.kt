/*
 * Retrofit endpoints for the product list: a POST that sends a ProductRequest as the search body
 * and returns a ProductResponse, and a GET that returns product counts per status.
 */
package ru.renlero.seller.products.list.productList.common

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import ru.renlero.seller.products.list.productList.data.model.ProductQuantityByStatusResponse
import ru.renlero.seller.products.list.productList.data.model.ProductRequest
import ru.renlero.seller.products.list.productList.data.model.ProductResponse

interface ProductListApi {

    @POST("v4/product/search")
    suspend fun loadProducts(@Body request: ProductRequest): ProductResponse

    @GET("v1/product/count-by-status")
    suspend fun loadProductQuantityByStatus(): ProductQuantityByStatusResponse
}
