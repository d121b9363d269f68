/*
 * Declares the promo module's Retrofit endpoints as suspend functions. Each one maps a single HTTP
 * call to a request model and a decoded response model. The promo list and promo details come from
 * v2 action endpoints. Product lists, candidates, single products and activation changes use v1
 * action/product endpoints. Activation and deactivation return the same ProductsActivationDTO, and
 * product lists and candidates both return PromoProductsResponse, so callers can handle each pair
 * the same way. The calls must run inside a coroutine, and a non-success HTTP status raises an
 * exception instead of returning a body.
 */
package ru.renlero.seller.promos.core.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

import ru.renlero.seller.promos.add.data.model.request.ActivateProductsRequest
import ru.renlero.seller.promos.add.data.model.request.PromoCandidateRequest
import ru.renlero.seller.promos.add.data.model.response.ProductsActivationDTO
import ru.renlero.seller.promos.common.data.model.request.DeactivateProductsRequest
import ru.renlero.seller.promos.common.data.model.response.PromoProductsResponse
import ru.renlero.seller.promos.detail.master.data.model.response.PromoDetailResponse
import ru.renlero.seller.promos.editing.master.data.model.request.PromoProductRequest
import ru.renlero.seller.promos.editing.master.data.model.response.PromoProductResponse
import ru.renlero.seller.promos.list.data.model.request.PromosListRequest
import ru.renlero.seller.promos.list.data.model.response.PromosListResponse

/**
 * API модуля.
 */
interface PromosApi {

    /**
     * Получение списка промоакций.
     */
    @POST("v2/action/list")
    suspend fun getPromosList(@Body request: PromosListRequest): PromosListResponse

    /**
     * Fetches the details of one promo by id, sent as the action_id query parameter.
     */
    @GET("v2/action")
    suspend fun getPromoDetailInfo(@Query("action_id") id: Int): PromoDetailResponse

    /**
     * Получение списка товаров промоакции преимущественно с основной информацией.
     */
    @GET("v1/action/product/list")
    suspend fun loadPromoProducts(
        @Query("action_id") promoId: Int?,
        @Query("page") page: Int?,
        @Query("last_id") lastItemId: String?,
        @Query("limit") limit: Int,
        @Query("find") search: String?
    ): PromoProductsResponse

    /**
     * Добавление товаров в состав промоакции
     */
    @POST("v1/action/product/activate")
    suspend fun activatePromoProducts(@Body activateProductsRequest: ActivateProductsRequest):
        ProductsActivationDTO

    /**
     * Выключение товаров из участия в промоакции
     */
    @POST("v1/action/product/deactivate")
    suspend fun deactivatePromoProducts(@Body deactivateProductsRequest: DeactivateProductsRequest):
        ProductsActivationDTO

    /**
     * Loads the products that can still be added to a promo. The filters go in the POST body, and
     * the result has the same PromoProductsResponse shape as the promo's own product list.
     */
    @POST("v1/action/product/candidate")
    suspend fun loadPromoCandidates(@Body promoCandidateRequest: PromoCandidateRequest):
        PromoProductsResponse

    /**
     * Получение товара промоакции
     */
    @POST("v1/action/product")
    suspend fun getPromoProduct(@Body request: PromoProductRequest): PromoProductResponse
}
