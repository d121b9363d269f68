/*
 * Groups the money factory and two mappers so callers can pass them together as one value.
 */
package pricing

import app.money2.MoneyFactory
import product.detail.mapping.ProductDetailMapper.AttrErrorsMapper

class PriceIndexDependencies(
    val currencyHelper: MoneyFactory,
    val priceIndexColorMapper: PriceIndexMapper,
    val attrErrorsMapper: AttrErrorsMapper
)
