/*
 * Loads a product by its id from ProductEditRepository and converts the response into a
 * ProductDetail with ProductDetailMapper.mapDetail.
 */
package ru.renlero.seller.products.detail.productDetail.domain.useCase

import app.productdetail.model.ProductDetail
import product.detail.mapping.ProductDetailMapper
import products.view.ProductEditRepository

class GetProductByIdUseCase(
    private val productsRepository: ProductEditRepository,
    private val mapper: ProductDetailMapper
) {

    suspend fun execute(
        productId: String,
        isForceLoadProductDetails: Boolean
    ): ProductDetail {
        // The force-load flag is passed straight through, and any exception from the repository or
        // the mapper reaches the caller.
        val response = productsRepository.getProductById(productId, isForceLoadProductDetails)
        return mapper.mapDetail(response)
    }
}
