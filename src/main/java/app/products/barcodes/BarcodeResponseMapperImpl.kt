/*
 * Implements BarcodeResponseMapper with three one-to-one conversions from barcode response models
 * to presentation models: update results with their errors, a product's barcodes with status, and
 * a generated barcode. None of them filters or reorders entries.
 */
package app.products.barcodes

import app.product.draft.BarcodeVO
import app.product.draft.GenerateBarCodeVO
import app.productdetail.mapper.BarcodeResponseMapper
import ru.renlero.seller.products.common.api.data.model.GenerateBarCodeResponse
import ru.renlero.seller.products.common.api.data.model.ProductDetailResponse
import ru.renlero.seller.products.common.api.data.model.UpdateBarcodesItemResponse
import ru.renlero.seller.products.common.api.presentation.model.BarcodeStatusVO
import ru.renlero.seller.products.common.api.presentation.model.UpdateBarcodesItemErrorVO
import ru.renlero.seller.products.common.api.presentation.model.UpdateBarcodesItemVO

class BarcodeResponseMapperImpl : BarcodeResponseMapper {

    /**
     * Each update item keeps its barcode and all of its error code and message pairs; an item with
     * no errors gets an empty error list.
     */
    override fun mapValues(response: List<UpdateBarcodesItemResponse>): List<UpdateBarcodesItemVO> {
        return response.map { item ->
            UpdateBarcodesItemVO(
                barcode = item.barcode,
                errorsVO = item.errorsDTO.map { error ->
                    UpdateBarcodesItemErrorVO(
                        code = error.code,
                        message = error.message
                    )
                }
            )
        }
    }

    /**
     * Status crosses by constant name through valueOf, which throws IllegalArgumentException for a
     * name that BarcodeStatusVO lacks.
     */
    override fun mapAttributes(response: ProductDetailResponse): List<BarcodeVO> {
        return response.barcodes.map { barcodeDTO ->
            BarcodeVO(barcodeDTO.barcode, BarcodeStatusVO.valueOf(barcodeDTO.status.name))
        }
    }

    override fun mapBarcode(response: GenerateBarCodeResponse): GenerateBarCodeVO {
        return GenerateBarCodeVO(barCode = response.barcode)
    }

}
