package app.productformat

import app.money2.MoneyFactory
import app.productdetail.mapper.PriceColorIndexMapper
import ru.renlero.seller.products.common.api.data.model.ProductDTO
import ru.renlero.seller.products.list.productList.domain.mapper.QuantityMapper
import ru.renlero.seller.products.list.productList.presentation.model.ProductModerationStatus

/**
 * Turns a product's server values into what the products list shows: its moderation status,
 * price colour, money and compact stock counts.
 */
class ProductFormatter(
    val colorIndexMapper: PriceColorIndexMapper,
    val currencyHelper: MoneyFactory,
    private val quantityMapper: QuantityMapper = QuantityMapper(),
) {

    /** The list's status for the server's [ProductDTO.State] of the same name. */
    fun ProductDTO.State.toModerationStatus(): ProductModerationStatus = ProductModerationStatus.valueOf(name)

    fun toModerationStatus(state: ProductDTO.State): ProductModerationStatus = state.toModerationStatus()

    /**
     * The stock count shortened as "1.5k" / "2.5M"; empty when the company has no warehouse of
     * that kind ([warehouseExists] false).
     */
    fun Int.formatCompactNumber(warehouseExists: Boolean): String =
        quantityMapper.toQuantity(
            toLong(),
            if (warehouseExists) QuantityMapper.WarehouseExistence.EXIST else QuantityMapper.WarehouseExistence.ABSENT
        )?.text.orEmpty()

    fun formatCompactNumber(number: Int, warehouseExists: Boolean): String = number.formatCompactNumber(warehouseExists)
}
