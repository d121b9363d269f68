/*
 * Turns a product price index DTO into its view object. Both color indexes go through the same
 * PriceColorIndexMapper, the minimum price becomes money only when it is above zero, and the
 * source fields are copied unchanged.
 */
package pricing

import app.money2.MoneyFactory
import app.productdetail.mapper.PriceColorIndexMapper
import io.sentry.ViewTextHelpers
import java.math.BigDecimal
import ru.renlero.seller.products.common.api.data.model.ProductPriceIndexDTO
import ru.renlero.seller.products.detail.productDetail.presentation.model.ProductPriceIndexVO

class PriceIndexMapper(
    val currencyHelper: MoneyFactory, val colorIndexMapper: PriceColorIndexMapper
) {
    fun map(productPriceIndexDTO: ProductPriceIndexDTO): ProductPriceIndexVO {
        val colorIndex = colorIndexMapper.mapPriceColorIndex(productPriceIndexDTO.colorIndex)
        // The minimum price is only shown when it is positive
        val minPrice = BigDecimal.ZERO.takeIf {
            productPriceIndexDTO.minPrice > BigDecimal.ZERO
        }
            ?.let {
                currencyHelper.fromBigDecimal(
                    productPriceIndexDTO.minPrice, productPriceIndexDTO.minPriceCurrency
                )
            }
        // This is mapped independently of minPrice, so a color index is still produced when
        // minPrice is null.
        val minPriceColorIndex = colorIndexMapper.mapPriceColorIndex(productPriceIndexDTO.minPriceColorIndex)

        return ProductPriceIndexVO(
            colorIndex = colorIndex,
            minPrice = minPrice,
            minPriceColorIndex = minPriceColorIndex,
            // Index value as a string
            minPriceIndexValue = ViewTextHelpers.groupedNumber(productPriceIndexDTO.minPriceIndexValue, 2, 2),
            minPriceSource = productPriceIndexDTO.minPriceSource,
            minPriceSourceDescription = productPriceIndexDTO.minPriceSourceDescription,
            minPriceSourceType = productPriceIndexDTO.minPriceSourceType,
            minPriceSourceUrl = productPriceIndexDTO.minPriceSourceUrl,
        )
    }
}
