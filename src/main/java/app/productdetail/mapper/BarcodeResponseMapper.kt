package app.productdetail.mapper

import app.product.draft.BarcodeVO
import app.product.draft.GenerateBarCodeVO
import ru.renlero.seller.products.common.api.data.model.GenerateBarCodeResponse
import ru.renlero.seller.products.common.api.data.model.ProductDetailResponse
import ru.renlero.seller.products.common.api.data.model.UpdateBarcodesItemResponse
import ru.renlero.seller.products.common.api.presentation.model.UpdateBarcodesItemVO

/**
 * Turns the barcode parts of the products API's answers into view objects: the update results,
 * a product's barcodes and a generated barcode.
 */
interface BarcodeResponseMapper {

    fun mapValues(response: List<UpdateBarcodesItemResponse>): List<UpdateBarcodesItemVO>

    fun mapAttributes(response: ProductDetailResponse): List<BarcodeVO>

    fun mapBarcode(response: GenerateBarCodeResponse): GenerateBarCodeVO
}
