/*
 * Declares the product HTTP endpoints as a Retrofit interface. Every method is a suspend function
 * whose response body is converted to the declared return type, and a failed call reaches the
 * caller as an exception.
 */
package ru.renlero.seller.products.common.data

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import ru.renlero.seller.products.common.api.data.model.ArchiveProductsRequest
import ru.renlero.seller.products.common.api.data.model.CommercialCategoryResponse
import ru.renlero.seller.products.common.api.data.model.GetLimitForCreateProductResponse
import ru.renlero.seller.products.common.api.data.model.ProductCategoryResponse
import ru.renlero.seller.products.common.api.data.model.ProductCommonAttrInfoResponse
import ru.renlero.seller.products.common.api.data.model.ProductDetailResponse
import ru.renlero.seller.products.common.api.data.model.RestoreProductsRequest
import ru.renlero.seller_app.core.data.model.EmptyResponse

interface ProductsApi {

    /**
     * Both arguments go in the query string: productId as text under product_id and the Boolean as
     * true or false under hints.
     */
    @GET("v3/product/get")
    suspend fun getProductById(
        @Query("product_id") productId: String,
        @Query("hints") hints: Boolean
    ): ProductDetailResponse

    /**
     * Archive and restore send their request objects as the body and return EmptyResponse, so
     * callers learn of success only because no exception is thrown.
     */
    @POST("v1/product/archive")
    suspend fun archiveProducts(@Body request: ArchiveProductsRequest): EmptyResponse

    @POST("v1/product/restore")
    suspend fun restoreProducts(@Body request: RestoreProductsRequest): EmptyResponse

    @GET("v1/product/common-attr/info")
    suspend fun loadCommonAttrInfo(): ProductCommonAttrInfoResponse

    @GET("v1/product/category-tree")
    suspend fun loadProductCategories(): List<ProductCategoryResponse>

    @GET("v1/product/commercial-category/list")
    suspend fun loadCommercialCategory(): List<CommercialCategoryResponse>

    /**
     * copied_product_id is declared as a non-null query parameter, so every call must supply a
     * value.
     */
    @GET("v1/product/creation/status")
    suspend fun getLimitCreateProduct(@Query(value = "copied_product_id") copiedProductId: String): GetLimitForCreateProductResponse
}
