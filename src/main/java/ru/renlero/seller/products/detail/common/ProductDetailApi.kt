/*
 * Declares the Retrofit endpoints behind the product detail screens: commission lookup, fetching a
 * product by sku, setting and listing warehouse stock, and reading and setting prices. Each method
 * is a suspend function, so it must be called from a coroutine. Retrofit turns @Query arguments
 * into the query string and serializes @Body objects as the request body.
 */
package ru.renlero.seller.products.detail.common

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

import ru.renlero.seller.products.common.api.data.model.ProductDetailResponse
import ru.renlero.seller.products.detail.commission.data.model.ProductCommissionsResponse
import ru.renlero.seller.products.detail.commission.data.model.ProductSaleSchemeDTO
import ru.renlero.seller.products.detail.editLeftovers.data.model.MultiWarehouseStockRequest
import ru.renlero.seller.products.detail.editLeftovers.data.model.SettingLeftoversRequest
import ru.renlero.seller.products.detail.editLeftovers.data.model.WarehouseStock
import ru.renlero.seller.products.detail.editPrice.data.model.EditPriceErrorsResponse
import ru.renlero.seller.products.detail.editPrice.data.model.EditPriceInfoResponse
import ru.renlero.seller.products.detail.editPrice.data.model.EditPriceRequest
import ru.renlero.seller_app.core.data.model.EmptyResponse

interface ProductDetailApi {
  @GET("v2/product/commissions")
  suspend fun getProductCommissions(
    @Query("product_id") productId: String,
    @Query("sale_scheme") saleScheme: ProductSaleSchemeDTO,
  ): ProductCommissionsResponse

  @GET("v3/product/get")
  suspend fun getProductBySku(
    @Query("sku") sku: String,
    @Query("hints") hints: Boolean
  ): ProductDetailResponse

  /**
   * Sets stock for one item. The empty response carries no data, so a call that returns without
   * throwing is the only sign of success.
   */
  @POST("item/stock/set")
  suspend fun getEditLeftovers(@Body body: SettingLeftoversRequest): EmptyResponse

  /**
   * The stock rows are returned directly as a list, not wrapped in a response object.
   */
  @POST("v2/item/stock/list")
  suspend fun getMultiWarehouseStocks(@Body body: MultiWarehouseStockRequest): List<WarehouseStock>

  @POST("v2/product/price/set")
  suspend fun setPrice(@Body editPriceRequest: EditPriceRequest): EditPriceErrorsResponse

  @GET("v1/product/price/info")
  suspend fun getEditPriceInfo(@Query("product_id") productId: String): EditPriceInfoResponse
}
