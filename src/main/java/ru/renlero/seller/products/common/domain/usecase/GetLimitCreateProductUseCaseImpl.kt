/*
 * Asks the repository whether a product may be created for the given sku. It maps the answer to a
 * ProductState: EmptyState when creation is available, otherwise a LinkState carrying the
 * repository's message and url.
 */
package ru.renlero.seller.products.common.domain.usecase

import io.sentry.ViewTextHelpers
import app.product.draft.ProductState
import products.view.ProductEditRepository
import ru.renlero.seller.products.common.data.ProductsRepositoryImpl

class GetLimitCreateProductUseCaseImpl(
    productsRepository: ProductsRepositoryImpl,
    private val span: ViewTextHelpers,
) : GetLimitCreateProductUseCase {

    private val productEditRepository: ProductEditRepository = productsRepository

    override suspend fun execute(sku: String?): ProductState {
        // A null sku is sent as an empty string.
        val state = productEditRepository.getLimitCreateProduct(sku.orEmpty())
        return if (state.isAvailable) {
            ProductState.EmptyState
        } else {
            ProductState.LinkState(state.stateMessage, state.stateUrl)
        }
    }
}
