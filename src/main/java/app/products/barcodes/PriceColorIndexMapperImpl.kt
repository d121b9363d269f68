/*
 * Maps a product's price colour index from the response enum to the presentation constant with the
 * same meaning.
 */
package app.products.barcodes

import app.productdetail.mapper.PriceColorIndexMapper
import ru.renlero.seller.products.common.api.data.model.ProductDTO
import ru.renlero.seller.products.common.api.presentation.model.PriceColorIndexVO

class PriceColorIndexMapperImpl : PriceColorIndexMapper {

    override fun mapPriceColorIndex(color: ProductDTO.PriceColorIndexDTO?): PriceColorIndexVO {
        return when (color) {
            // A missing index is shown as WITHOUT_INDEX. The when has no else branch, so a new
            // response constant will not compile until it is handled here.
            null, ProductDTO.PriceColorIndexDTO.WITHOUT_INDEX -> PriceColorIndexVO.WITHOUT_INDEX
            ProductDTO.PriceColorIndexDTO.GREEN -> PriceColorIndexVO.GREEN
            ProductDTO.PriceColorIndexDTO.RED -> PriceColorIndexVO.RED
            ProductDTO.PriceColorIndexDTO.YELLOW -> PriceColorIndexVO.YELLOW
        }
    }
}
