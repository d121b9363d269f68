package ru.renlero.seller.products.common.domain.usecase

import app.product.draft.ProductState
import app.product.draft.CommonAttrInfoVO
import app.product.draft.ProductCategoryVO

/** Moves the product [ids] into the archive. */
interface ArchiveProductUseCase {
    suspend fun execute(ids: String)
}

/** Takes the product [ids] out of the archive. */
interface ProductDetailSettings {
    suspend fun execute(ids: String)
}

/** Whether a product may be created now (or, with [sku], copied): [ProductState.EmptyState] when it may. */
interface GetLimitCreateProductUseCase {
    suspend fun execute(sku: String?): ProductState
}

/** The common attributes' hints, currency and VAT rates (with [vatRate] kept as a choice). */
interface GetCommonAttrInfoUseCase {
    suspend fun execute(vatRate: Long?, refresh: Boolean): CommonAttrInfoVO
}

/** The category tree, from the cache unless [refresh]. */
interface GetProductCategoryTreeUseCase {
    suspend fun execute(refresh: Boolean): List<ProductCategoryVO>
}

/** The readable path of a category in the tree. */
interface GetProductCategoryUseCase {
    suspend fun execute(category: String, subCategory: String, type: String, sub: String): String
}
