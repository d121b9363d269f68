/*
 * A zero-argument function object that gives the cost of the first matching return service among
 * three names. The lookup goes through CommissionDetailMapper.findService on every invoke.
 */
package ru.renlero.seller_app.products.domain.mappers

import kotlin.jvm.internal.Lambda
import ru.renlero.seller_app.products.data.model.ProductCommission

internal class ReturningOrCancellingLambda(
    val commissionDetailMapper: CommissionDetailMapper,
    val services: List<ProductCommission.Picking.Service>,
) : Lambda<Float>(0), () -> Float {

    /**
     * The elvis chain moves to the next name whenever a lookup or its cost yields null. If all
     * three miss, 0.0f is returned directly, without PriceFormatting.
     */
    override fun invoke(): Float {
        // First return cost found in this order, zero if none
        return commissionDetailMapper.findService(services, "MarketplaceServiceItemReturnNotDelivToCustomer")?.cost
            ?: commissionDetailMapper.findService(services, "MarketplaceServiceItemReturnPartGoodsCustomer")?.cost
            ?: commissionDetailMapper.findService(services, "MarketplaceServiceItemReturnAfterDelivToCustomer")?.cost
            ?: 0.0f
    }
}
