/*
 * Loads a product's barcodes for a given sku, converts each API item into a presentation item, and
 * splits the result into accepted, failed and pending lists.
 */
package ru.renlero.seller.products.editCreate.barcode.domain.useCase

import products.barcode.model.BarcodeListState
import app.di.factory.BarcodeMapper
import ru.renlero.seller.products.common.api.presentation.model.BarcodeStatusVO
import ru.renlero.seller.products.editCreate.barcode.presentation.model.BarcodeErrorVO
import ru.renlero.seller.products.editCreate.barcode.presentation.model.BarcodeItemVO
import ru.renlero.seller.products.editCreate.common.ProductEditCreateRepository

class GetBarcodeListUseCase(
    private val productEditCreateRepository: ProductEditCreateRepository,
    private val mapper: BarcodeMapper
) {

    suspend fun execute(productId: String, sku: String): BarcodeListState {
        // Items are converted in the order the API returns them, and every filter below keeps that
        // order.
        val barcodeList: List<BarcodeItemVO> = productEditCreateRepository.api.getProductBarcodeList(productId, sku)
            .barcodes
            .map { barcodeDto ->
                BarcodeItemVO(
                    barcode = barcodeDto.barcode,
                    editable = barcodeDto.editable,
                    status = BarcodeStatusVO.valueOf(barcodeDto.status.name),
                    error = barcodeDto.error?.let {
                        // A missing error stays null, and a present one keeps only its code and
                        // message.
                        BarcodeErrorVO(
                            code = it.code,
                            message = it.message
                        )
                    }
                )
            }

        // Each filter scans the whole list, so an item whose status is none of the three named
        // here ends up in no list.
        val accepted = barcodeList.filter { it.status == BarcodeStatusVO.ACCEPTED }
        val failed = barcodeList.filter { it.status == BarcodeStatusVO.FAILED }
        val pending = barcodeList.filter { it.status == BarcodeStatusVO.PENDING }

        // Arguments are positional, so the accepted, failed, pending order must match the
        // BarcodeListState constructor.
        return BarcodeListState(accepted, failed, pending)
    }
}
