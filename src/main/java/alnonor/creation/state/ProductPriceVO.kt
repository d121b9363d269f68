/*
 * Pairs two MoneyVO amounts as a minimum and a maximum.
 */
package alnonor.creation.state

import ru.renlero.seller_app.currency.api.domain.model.MoneyVO

/**
 * Both bounds are required; neither may be null.
 */
data class ProductPriceVO(
    val min: MoneyVO,
    val max: MoneyVO
)
