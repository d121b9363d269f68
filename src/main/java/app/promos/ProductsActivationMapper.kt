/*
 * Converts a products-activation response DTO into its view object: product ids pass through as
 * they are, and each rejected entry's id and reason become a RejectedVO.
 */
package app.promos

import app.promo.PromoProductsActivationVO
import app.promo.RejectedVO
import ru.renlero.seller.promos.add.data.model.response.ProductsActivationDTO

object ProductsActivationMapper {

    fun mapActivation(item: ProductsActivationDTO) = PromoProductsActivationVO(
        productIds = item.productIds,
        rejected = item.rejected.map { RejectedVO(it.id, it.reason) }
    )
}
