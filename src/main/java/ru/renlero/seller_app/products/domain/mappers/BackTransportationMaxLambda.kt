package ru.renlero.seller_app.products.domain.mappers

import com.google.android.gms.internal.firebase_ml.PriceFormatting
import kotlin.jvm.internal.Lambda
import ru.renlero.seller_app.products.data.model.ProductCommission

internal class BackTransportationMaxLambda(
    val commissionDetailMapper: CommissionDetailMapper,
    val transportationServices: List<ProductCommission.Picking.TransportationService>,
) : Lambda<Float>(0), () -> Float {

    /**
     * Upper cost bound of the return-flow transport service. If findTransportationService returns
     * null, the safe call hands null to PriceFormatting.costOrZero.
     */
    override fun invoke(): Float {
        val findTransportationService = commissionDetailMapper.findTransportationService(
            transportationServices,
            "MarketplaceServiceItemReturnFlowTrans"
        )
        return PriceFormatting.costOrZero(findTransportationService?.costMax)
    }
}
