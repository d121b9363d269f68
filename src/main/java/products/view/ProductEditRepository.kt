/*
 * Declares suspending data access for product editing: loading commercial and product categories,
 * common attributes, a product by id, and the creation limit for a category, plus bulk activation
 * and deactivation.
 */
package products.view

import ru.renlero.seller.products.common.api.data.model.CommercialCategoryResponse
import ru.renlero.seller.products.common.api.data.model.GetLimitForCreateProductResponse
import ru.renlero.seller.products.common.api.data.model.ProductCategoryResponse
import ru.renlero.seller.products.common.api.data.model.ProductCommonAttrInfoResponse
import ru.renlero.seller.products.common.api.data.model.ProductDetailResponse

interface ProductEditRepository {
    suspend fun loadCommercialCategories(forceNetwork: Boolean): List<CommercialCategoryResponse>
    suspend fun loadProductCategories(): List<ProductCategoryResponse>
    suspend fun loadCommonAttributes(forceRefresh: Boolean): ProductCommonAttrInfoResponse
    suspend fun getProductById(productId: String, fromDraft: Boolean): ProductDetailResponse
    suspend fun getLimitCreateProduct(categoryId: String): GetLimitForCreateProductResponse

    /**
     * Both bulk calls take a list of product ids and return nothing, so failures can only surface
     * as exceptions.
     */
    suspend fun deactivateProducts(productIds: List<String>)
    suspend fun activateProducts(productIds: List<String>)
}
