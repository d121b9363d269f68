/*
 * Fetches a product's commission breakdown for one warehouse type and turns it into a view object
 * with money values. The warehouse type picks the sale scheme, the repository's api returns the
 * raw response, and every cost is converted with currencyHelper using the single currency of that
 * response. Nested services are flattened into one list after their parent.
 */
package ru.renlero.seller.products.detail.commission.domain.useCase

import currency4.CurrencyHolder
import product.commissions.ProductCommissionsCostVO
import product.commissions.ProductCommissionsServiceItem
import product.commissions.ProductCommissionsVO
import ru.renlero.seller.products.detail.commission.data.model.ProductSaleSchemeDTO
import ru.renlero.seller.products.detail.common.ProductDetailRepository
import ru.renlero.seller.products.detail.common.data.model.WarehouseType

class GetProductCommissionsUseCase(
    private val repository: ProductDetailRepository,
    private val mapper: CurrencyHolder
) {
    suspend fun execute(productId: String, type: WarehouseType): ProductCommissionsVO {
        // Only FBO selects the FBO scheme, and every other warehouse type, RFBS included, falls
        // back to FBS.
        val saleScheme = when (type) {
            WarehouseType.FBO -> ProductSaleSchemeDTO.FBO
            else -> ProductSaleSchemeDTO.FBS
        }
        // This suspends on the api call; nothing here catches its failures, so they reach the
        // caller of execute.
        val response = repository.api.getProductCommissions(
            productId, saleScheme
        )
        // run makes mapper the receiver, which is how currencyHelper resolves inside this block.
        return mapper.run {
            val currency = response.currency
            val title = response.title
            // The minimum is always converted, but a null maximum stays null without conversion,
            // so a title with no upper bound gives a range with only min set.
            val cost = ProductCommissionsCostVO(
                min = currencyHelper.fromBigDecimal(title.min, currency),
                max = title.max?.let { currencyHelper.fromBigDecimal(it, currency) }
            )
            // Each service is followed by its nested services
            val services = response.services.map { service ->
                val serviceItem = ProductCommissionsServiceItem(
                    cost = ProductCommissionsCostVO(
                        min = currencyHelper.fromBigDecimal(service.cost.min, currency),
                        max = service.cost.max?.let { currencyHelper.fromBigDecimal(it, currency) }
                    ),
                    name = service.name,
                    percent = service.percent,
                    isSubItem = false
                )
                // A null nested list gives the parent alone. Services A (nested a1, a2) and B
                // flatten to A, a1, a2, B, and only a1 and a2 have isSubItem true.
                listOf(serviceItem) + service.services.orEmpty().map { nested ->
                    ProductCommissionsServiceItem(
                        cost = ProductCommissionsCostVO(
                            min = currencyHelper.fromBigDecimal(nested.cost.min, currency),
                            max = nested.cost.max?.let { currencyHelper.fromBigDecimal(it, currency) }
                        ),
                        name = nested.name,
                        percent = nested.percent,
                        isSubItem = true
                    )
                }
            }.flatten()
            // The converted title range becomes the view object's title, while subtitle is passed
            // through unchanged.
            ProductCommissionsVO(
                services = services,
                subtitle = response.subtitle,
                title = cost
            )
        }
    }
}
