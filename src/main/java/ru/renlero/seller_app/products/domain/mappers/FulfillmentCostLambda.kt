package ru.renlero.seller_app.products.domain.mappers

import com.google.android.gms.internal.firebase_ml.PriceFormatting
import kotlin.jvm.internal.Lambda
import ru.renlero.seller_app.products.data.model.ProductCommission

internal class FulfillmentCostLambda(
    val commissionDetailMapper: CommissionDetailMapper,
    val transportationServices: List<ProductCommission.Picking.Service>,
) : Lambda<Float>(0), () -> Float {

    /**
     * Cost of the fulfillment service. If findService returns null, the safe call passes null to
     * PriceFormatting.costOrZero instead of failing here.
     */
    override fun invoke(): Float {
        val findService = commissionDetailMapper.findService(
            transportationServices,
            "MarketplaceServiceItemFulfillment"
        )
        return PriceFormatting.costOrZero(findService?.cost)
    }
}
