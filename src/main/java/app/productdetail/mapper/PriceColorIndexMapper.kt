/*
 * Contract that turns a nullable price color index DTO into a non-null presentation object, so
 * implementations must also handle null input.
 */
package app.productdetail.mapper

import ru.renlero.seller.products.common.api.data.model.ProductDTO
import ru.renlero.seller.products.common.api.presentation.model.PriceColorIndexVO

public interface PriceColorIndexMapper {

    fun mapPriceColorIndex(dto: ProductDTO.PriceColorIndexDTO?): PriceColorIndexVO
}
