/*
 * On each call, returns the lower cost bound of the direct-flow transport service. It looks up the
 * same service name as TransportationMaxLambda, so together the two give that service's min and
 * max.
 */
package ru.renlero.seller_app.products.domain.mappers

import com.google.android.gms.internal.firebase_ml.PriceFormatting
import kotlin.jvm.internal.Lambda
import ru.renlero.seller_app.products.data.model.ProductCommission

internal class TransportationMinLambda(
    val commissionDetailMapper: CommissionDetailMapper,
    val transportationServices: List<ProductCommission.Picking.TransportationService>,
) : Lambda<Float>(0), () -> Float {

    override fun invoke(): Float {
        val findTransportationService = commissionDetailMapper.findTransportationService(
            transportationServices,
            "MarketplaceServiceItemDirectFlowTrans"
        )
        // Reads costMin rather than costMax. A missing service passes null to costOrZero.
        return PriceFormatting.costOrZero(findTransportationService?.costMin)
    }
}
