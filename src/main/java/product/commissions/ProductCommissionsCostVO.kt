/*
 * Holds a commission cost as a minimum amount and an optional maximum, which may be null.
 */
package product.commissions

import ru.renlero.seller_app.currency.api.domain.model.MoneyVO

data class ProductCommissionsCostVO(
    val min: MoneyVO,
    val max: MoneyVO?
)
