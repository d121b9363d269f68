/*
 * Returns the product category tree. Attributes already in productStorage are returned unless
 * refresh is true or the storage is empty. Otherwise categories are loaded from the repository and
 * converted with appComponentHolder as receiver.
 */
package ru.renlero.seller.products.common.domain.usecase

import app.AppComponentHolder
import app.product.draft.ProductCategoryVO
import products.view.ProductAttributesView
import products.view.ProductEditRepository
import ru.renlero.seller.products.common.data.ProductsRepositoryImpl

class GetProductCategoryTreeUseCaseImpl(
    productsRepository: ProductsRepositoryImpl,
    private val productStorage: ProductAttributesView,
    private val appComponentHolder: AppComponentHolder,
) : GetProductCategoryTreeUseCase {

    private val productEditRepository: ProductEditRepository = productsRepository

    override suspend fun execute(refresh: Boolean): List<ProductCategoryVO> {
        if (!refresh && productStorage.getAttributes().isNotEmpty()) {
            return productStorage.getAttributes()
        }
        // Nothing in this method writes the freshly loaded categories into productStorage.
        val categories = productEditRepository.loadProductCategories()
        return with(appComponentHolder) { categories.toProductCategories() }
    }
}
