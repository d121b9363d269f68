/*
 * Loads the common product attributes, optionally forcing a refresh, and turns them into a
 * CommonAttrInfoVO for the product editor. Field hints arrive as key/hint pairs and are spread
 * into named hint strings. VAT rates are scaled into whole numbers and compared with the caller's
 * rate. The currency code is resolved through the barcode repository's currency mapper.
 */
package ru.renlero.seller.products.common.domain.usecase

import app.products.barcodes.BarcodeRepository
import app.product.draft.CommonAttrInfoVO
import app.product.draft.VatRatesVO
import products.view.ProductEditRepository
import ru.renlero.seller.products.common.data.ProductsRepositoryImpl

class GetCommonAttrInfoUseCaseImpl(
    productsRepository: ProductsRepositoryImpl,
    private val barcodeRepository: BarcodeRepository,
) : GetCommonAttrInfoUseCase {

    private val productEditRepository: ProductEditRepository = productsRepository

    override suspend fun execute(vatRate: Long?, refresh: Boolean): CommonAttrInfoVO {
        val commonAttr = productEditRepository.loadCommonAttributes(refresh)
        // associate keeps the last hint when a key repeats.
        val hintsMap = commonAttr.hints.associate { it.key to it.hint }
        val initialVatRates = commonAttr.vatRates.map {
            // Rates are scaled to hundredths, e.g. 0.2 becomes 20, while 0.125 rounds to 13,
            // fails the round-trip check and becomes 0.
            VatRatesVO(
                // Rates that don't convert exactly to hundredths fall back to 0
                value = Math.round(it.value * 100).let { longVal -> if (longVal / 100.0 == it.value) longVal else 0L },
                title = it.title,
                disabled = false
            )
        }
        // For example, with vatRate 10 and offered rates [0, 20], the result is [10 (title "10%",
        // disabled), 0, 20]. A rate that is already offered leaves the list unchanged.
        val vatRatesVO = if (vatRate != null) {
            val containsVat = initialVatRates.any { it.value == vatRate }
            // When no rates are offered at all, the caller's rate is not added and the list stays
            // empty.
            if (!containsVat && initialVatRates.isNotEmpty()) {
                listOf(
                    VatRatesVO(
                        value = vatRate,
                        title = "$vatRate%",
                        disabled = true
                    ),
                ) + initialVatRates
            } else {
                initialVatRates
            }
        } else {
            initialVatRates
        }

        // A hint missing from the response becomes an empty string, and the "depth" hint feeds
        // lengthHint.
        return CommonAttrInfoVO(
            currency = with(barcodeRepository.currencyMapper) {
                // currencyByCode is resolved with currencyMapper as the receiver.
                currencyByCode(commonAttr.currency)
            },
            nameHint = hintsMap["name"] ?: "",
            categoryIdHint = hintsMap["description_category_id"] ?: "",
            barcodesHint = hintsMap["barcode"] ?: "",
            articleHint = hintsMap["offer_id"] ?: "",
            priceHint = hintsMap["price"] ?: "",
            priceBeforeSaleHint = hintsMap["old_price"] ?: "",
            weightHint = hintsMap["weight"] ?: "",
            widthHint = hintsMap["width"] ?: "",
            heightHint = hintsMap["height"] ?: "",
            lengthHint = hintsMap["depth"] ?: "",
            vatRates = vatRatesVO
        )
    }
}
