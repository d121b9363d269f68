/*
 * Loads one page of products for a search text and a status filter, and maps it into UI items. The
 * UI filter is first turned into a request status, and then one API request is sent. Each returned
 * item is turned into a ProductItem with a formatted price and FBS/FBO stock quantities, and each
 * quantity takes into account whether the user has that mode enabled. Paging goes by page number
 * and lastItemId, and the returned lastItemId and hasNext are what the caller passes or checks for
 * the next page.
 */
package ru.renlero.seller_app.products.domain

import com.google.android.gms.internal.firebase_ml.PriceFormatting
import pagemodels.ProductsPage
import uimodels.ProductItem
import ru.renlero.seller_app.common.data.repository.UserRepository
import ru.renlero.seller_app.products.data.ProductsRepository
import ru.renlero.seller_app.products.data.model.ProductRequest
import ru.renlero.seller_app.products.domain.mappers.ProductItemMapper
import ru.renlero.seller_app.products.presentation.model.ProductsFilter

class GetProductsUseCase(
    private val productsRepository: ProductsRepository,
    private val productItemMapper: ProductItemMapper,
    private val userRepository: UserRepository
) {
    suspend fun execute(
        page: Int,
        lastItemId: String?,
        search: String?,
        filter: ProductsFilter
    ): ProductsPage {
        // The when is exhaustive, so a new ProductsFilter value will not compile until it gets a
        // branch here; the request status names differ from the filter names, for example
        // READY_TO_SALE maps to TO_SUPPLY.
        val status = when (filter) {
            ProductsFilter.ALL -> ProductRequest.Status.ALL
            ProductsFilter.ON_SALE -> ProductRequest.Status.IN_SALE
            ProductsFilter.READY_TO_SALE -> ProductRequest.Status.TO_SUPPLY
            ProductsFilter.ARCHIVED -> ProductRequest.Status.ARCHIVED

            ProductsFilter.BAD_DESCRIPTION -> ProductRequest.Status.PARTIAL_APPROVED
            ProductsFilter.WITH_ERRORS -> ProductRequest.Status.VALIDATION_STATE_FAIL
        }

        // The page size is fixed at 50, and a null search is sent as an empty string.
        val response = productsRepository.api.loadProducts(
            ProductRequest(
                page = page,
                lastItemId = lastItemId,
                pageSize = 50,
                search = search.orEmpty(),
                status = status
            )
        )

        return ProductsPage(
            items = response.items.map {
                ProductItem(
                    sellerSku = it.sellerSku,
                    name = it.name,
                    brand = it.brand,
                    pictureUrl = it.pictureUrl,
                    status = productItemMapper.mapStatus(it.status),
                    price = PriceFormatting.y(it.price),
                    fbsQuantity = productItemMapper.mapQuantity(it.fbsStocks.count, userRepository.isFbsEnabled()),
                    fboQuantity = productItemMapper.mapQuantity(it.fboStocks.count, userRepository.isFboEnabled()),
                    productId = it.productId
                )
            },
            lastItemId = response.lastItemId,
            hasNext = response.hasNext,
        )
    }
}
