/*
 * Contract that turns product detail and barcode generation responses into presentation objects,
 * returning attribute rows as mutable ArrayLists.
 */
package app.productdetail.mapper

import app.product.draft.GenerateBarCodeVO
import app.productdetail.model.ProductDetailAttributeVO
import ru.renlero.seller.products.common.api.data.model.GenerateBarCodeResponse
import ru.renlero.seller.products.common.api.data.model.ProductDetailResponse

interface ProductDetailMapper {

    /**
     * The list's element type is unknown, so each implementation decides how its values become
     * attribute rows.
     */
    fun mapValues(values: List<*>): ArrayList<ProductDetailAttributeVO>

    fun mapAttributes(model: ProductDetailResponse): ArrayList<ProductDetailAttributeVO>

    fun mapBarcode(model: GenerateBarCodeResponse): GenerateBarCodeVO
}
