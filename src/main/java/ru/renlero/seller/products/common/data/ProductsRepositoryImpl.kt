/*
 * Forwards most product operations straight to ProductsApi and puts in-memory caches in front of
 * the common attribute info and the commercial category list. Each cached read checks its cache
 * first, writes a network result back to that cache, and empties the cache before rethrowing when
 * the load fails.
 */
package ru.renlero.seller.products.common.data

import products.view.CommercialCategoriesView
import products.view.ProductAttributesView
import products.view.ProductEditRepository
import ru.renlero.seller.products.common.api.data.model.ArchiveProductsRequest
import ru.renlero.seller.products.common.api.data.model.CommercialCategoryResponse
import ru.renlero.seller.products.common.api.data.model.GetLimitForCreateProductResponse
import ru.renlero.seller.products.common.api.data.model.ProductCategoryResponse
import ru.renlero.seller.products.common.api.data.model.ProductCommonAttrInfoResponse
import ru.renlero.seller.products.common.api.data.model.ProductDetailResponse
import ru.renlero.seller.products.common.api.data.model.RestoreProductsRequest

class ProductsRepositoryImpl(
    private val api: ProductsApi,
    private val productStorage: ProductAttributesView,
    private val editCreateRamCache: CommercialCategoriesView
    ) : ProductEditRepository {

    override suspend fun getProductById(productId: String, loadRating: Boolean): ProductDetailResponse {
        return api.getProductById(productId, loadRating)
    }

    override suspend fun deactivateProducts(ids: List<String>) {
        // Archive and restore pass the id list unchanged to their request objects; an empty list
        // is still sent, and API errors propagate to the caller.
        val request = ArchiveProductsRequest(ids)
        api.archiveProducts(request)
    }

    override suspend fun activateProducts(ids: List<String>) {
        val request = RestoreProductsRequest(ids)
        api.restoreProducts(request)
    }

    // Serves the cached value unless a refresh is requested; drops the cache when loading fails.
    override suspend fun loadCommonAttributes(isRefreshRequired: Boolean): ProductCommonAttrInfoResponse {
        val commonAttr = productStorage.getCommonAttrInfo()
        // For example, a first call with false and nothing cached makes a request and stores the
        // result; a second call with false returns that stored object without a request.
        if (commonAttr != null && !isRefreshRequired) return commonAttr

        try {
            val response = api.loadCommonAttrInfo()
            productStorage.setCommonAttrInfo(response)
            return response
        } catch (e: Exception) {
            // A failed refresh therefore also drops a previously good value, so the next call
            // without a refresh goes back to the network.
            productStorage.clearAttributes()
            throw e
        }
    }

    override suspend fun loadProductCategories(): List<ProductCategoryResponse> {
        return api.loadProductCategories()
    }

    // Serves the cached list unless it is empty or a refresh is requested; drops the cache when loading fails.
    override suspend fun loadCommercialCategories(isRefreshRequired: Boolean): List<CommercialCategoryResponse> {
        val categories = editCreateRamCache.getSelectedCategories()
        // An empty list counts as no cache here, so if the API returns an empty list, every later
        // call requests it again.
        if (!categories.isEmpty() && !isRefreshRequired) return categories

        try {
            val response = api.loadCommercialCategory()
            editCreateRamCache.setCategories(response)
            return response
        } catch (e: Exception) {
            editCreateRamCache.reload()
            throw e
        }
    }

    override suspend fun getLimitCreateProduct(productId: String): GetLimitForCreateProductResponse {
        return api.getLimitCreateProduct(productId)
    }
}
