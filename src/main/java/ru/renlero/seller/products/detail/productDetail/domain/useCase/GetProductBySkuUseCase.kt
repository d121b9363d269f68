/*
 * Fetches a product through the api exposed by ProductDetailRepository and maps the response into
 * a ProductDetail with the same mapDetail used for lookups by id.
 */
package ru.renlero.seller.products.detail.productDetail.domain.useCase

import app.productdetail.model.ProductDetail
import product.detail.mapping.ProductDetailMapper
import ru.renlero.seller.products.detail.common.ProductDetailRepository

class GetProductBySkuUseCase(
    private val productDetailRepository: ProductDetailRepository,
    private val mapper: ProductDetailMapper,
) {

    suspend fun execute(deskType: String, isForceLoadProductDetails: Boolean): ProductDetail {
        // deskType is forwarded as the first getProductBySku argument along with the force-load
        // flag, and failures are not caught here.
        val response = productDetailRepository.api.getProductBySku(deskType, isForceLoadProductDetails)
        return mapper.mapDetail(response)
    }
}
