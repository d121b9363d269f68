package ru.renlero.seller_app.products.domain.mappers

import com.google.android.gms.internal.firebase_ml.PriceFormatting
import kotlin.jvm.internal.Lambda
import ru.renlero.seller_app.products.data.model.ProductCommission

internal class LastMileLambda(
    val commissionDetailMapper: CommissionDetailMapper,
    val services: List<ProductCommission.Picking.Service>,
) : Lambda<Float>(0), () -> Float {

    /**
     * Cost of delivery to the customer. If findService returns null, null is passed on to PriceFormatting.costOrZero.
     */
    override fun invoke(): Float {
        val findService = commissionDetailMapper.findService(
            services,
            "MarketplaceServiceItemDelivToCustomer"
        )
        return PriceFormatting.costOrZero(findService?.cost)
    }
}
