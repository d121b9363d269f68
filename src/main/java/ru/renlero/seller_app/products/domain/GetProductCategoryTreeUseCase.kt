/*
 * Builds the category tree for the given id from the repository's loaded product categories. A
 * failed load is passed through, and mapCatching turns an exception from the mapper into a failed
 * Result.
 */
package ru.renlero.seller_app.products.domain

import ru.renlero.seller_app.products.data.ProductsRepository
import ru.renlero.seller_app.products.domain.mappers.ProductDetailMapper

class GetProductCategoryTreeUseCase(
    private val productsRepository: ProductsRepository,
    private val productDetailMapper: ProductDetailMapper
) {
    suspend fun execute(id: String) =
        productsRepository.loadProductCategories(false).mapCatching { categories ->
            productDetailMapper.mapCategoryTree(categories, id)
        }
}
