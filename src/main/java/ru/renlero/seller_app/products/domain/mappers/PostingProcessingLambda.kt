/*
 * A zero-argument function object that computes the drop-off processing cost from the picking
 * services each time it is invoked. It uses CommissionDetailMapper.findService for up to three
 * service names.
 */
package ru.renlero.seller_app.products.domain.mappers

import kotlin.jvm.internal.Lambda
import ru.renlero.seller_app.auth.data.model.data.FirstMileType
import ru.renlero.seller_app.products.data.model.ProductCommission

internal class PostingProcessingLambda(
    val commissionDetailMapper: CommissionDetailMapper,
    val transportationServices: List<ProductCommission.Picking.Service>,
    val firstMileType: FirstMileType,
) : Lambda<Float>(0), () -> Float {

    override fun invoke(): Float {
        // First drop-off cost found (PVZ, then FF, then SC); it only counts for the DROP_OFF first mile
        val valueOf2 = commissionDetailMapper.findService(transportationServices, "MarketplaceServiceItemDropoffPVZ")?.cost
            ?: commissionDetailMapper.findService(transportationServices, "MarketplaceServiceItemDropoffFF")?.cost
            ?: commissionDetailMapper.findService(transportationServices, "MarketplaceServiceItemDropoffSC")?.cost
        // Stays 0 when no drop-off lookup yields a cost, or when the first mile is anything other
        // than DROP_OFF. For example, with no PVZ cost, an FF cost of 30.0 and DROP_OFF, the
        // result is 30.0.
        var result = 0.0f
        if (valueOf2 != null) {
            if (firstMileType == FirstMileType.DROP_OFF) {
                result = valueOf2
            }
        }
        return result
    }
}
