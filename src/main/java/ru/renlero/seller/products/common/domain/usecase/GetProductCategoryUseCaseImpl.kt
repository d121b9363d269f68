/*
 * Builds a category path string from the four given levels and the category tree, which is fetched
 * without refresh.
 */
package ru.renlero.seller.products.common.domain.usecase

import app.serialization.CategoryPaths

class GetProductCategoryUseCaseImpl(
    productCategoryTreeUseCase: GetProductCategoryTreeUseCaseImpl,
) : GetProductCategoryUseCase {

    private val getProductCategoryTreeUseCase: GetProductCategoryTreeUseCase = productCategoryTreeUseCase

    override suspend fun execute(category: String, subCategory: String, type: String, sub: String): String {
        // Passing false lets the tree use come from productStorage when it holds attributes.
        val categories = getProductCategoryTreeUseCase.execute(false)
        return CategoryPaths.buildCategoryPath(category, subCategory, type, sub, categories)
    }
}
