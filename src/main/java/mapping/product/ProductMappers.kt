/*
 * Bundles a money factory, a brand mapper and a category mapper, all supplied through the
 * constructor.
 */
package mapping.product

import evdalia.brand.BrandItemMapper
import evdalia.mapping.CategoryMapper
import app.money2.MoneyFactory

class ProductMappers(
    val currencyHelper: MoneyFactory,
    val brandsMapper: BrandItemMapper,
    val categoriesMapper: CategoryMapper
)
