/*
 * Loads a product by id and turns it into the InfoVO shown on the product info edit screen. The
 * product's hints and attribute errors are first indexed by server field key into three maps. Each
 * form field then reads its hint, error and warning from those maps, and the prices are formatted
 * with the product's currency.
 */
package ru.renlero.seller.products.editCreate.info.domain.useCase

import app.offer.InfoVO
import products.view.ProductEditRepository
import services.EditProductMapper
import priceformat.StringResources

/**
 * Uses editProductMapper for both barcode mapping and currency lookup.
 */
class GetEditProductInfoUseCase(
    private val productsRepository: ProductEditRepository,
    private val editProductMapper: EditProductMapper
) {

    /**
     * Suspends on the repository call; a failure there propagates out and no InfoVO is built.
     */
    suspend fun execute(productId: String) =
        productsRepository.getProductById(productId, false).let { product ->
            val hints = hashMapOf<String, String?>()
            // If two hints share a key, the later one overwrites the earlier; a null hint is
            // stored as null.
            product.hints.forEach { hintDTO ->
                hints.put(hintDTO.key, hintDTO.hint)
            }
            val errors = hashMapOf<String, String>()
            val warnings = hashMapOf<String, String>()
            // Only levels exactly equal to "error" or "warning" are kept, and any other level is
            // dropped. A repeated field keeps only its last description.
            product.commonAttrErrors.forEach { attrError ->
                when {
                    attrError.level == "error" -> errors[attrError.field] = attrError.description
                    attrError.level == "warning" -> warnings[attrError.field] = attrError.description
                }
            }
            // A missing or null hint becomes an empty string, while absent errors and warnings
            // stay null. A "density" entry takes priority for weight, width, length and height.
            // For example, with errors {"density": "A", "width": "B"}, widthHintErrors is "A" and
            // so is every other dimension. Length reads the "depth" key.
            InfoVO(
                id = product.id,
                offerId = product.offerId,
                offerIdHint = hints["offer_id"]?.let { it } ?: "",
                offerIdHintErrors = errors["offer_id"],
                offerIdHintWarnings = warnings["offer_id"],
                name = product.title,
                nameHint = hints["name"]?.let { it } ?: "",
                nameHintErrors = errors["name"],
                nameHintWarnings = warnings["name"],
                fbsSku = product.fbsSku,
                fboSku = product.fboSku,
                categoryId = product.categoryId,
                descriptionCategoryId = product.descriptionCategoryId,
                descriptionTypeId = product.descriptionTypeId,
                categoryIdHint = hints["description_category_id"]?.let { it } ?: "",
                categoryIdHintErrors = errors["description_category_id"],
                categoryIdHintWarnings = warnings["description_category_id"],
                barcodes = editProductMapper.barcodeMapper.map(product),
                isBarcodesVisible = product.isBarcodesVisible,
                price = product.price.run {
                    // Price and old price are formatted with the currency resolved from
                    // product.price.currency through moneyFactory.
                    StringResources.formatPrice(
                        price,
                        editProductMapper.moneyFactory.currencyByCode(currency)
                    )
                },
                priceHint = hints["price"]?.let { it } ?: "",
                priceHintErrors = errors["price"],
                priceHintWarnings = warnings["price"],
                priceBeforeSale = product.price.run {
                    // The old price is formatted the same way as the price, from the same price
                    // object and its currency code.
                    StringResources.formatPrice(
                        priceBeforeSale,
                        editProductMapper.moneyFactory.currencyByCode(currency)
                    )
                },
                priceBeforeSaleHint = hints["old_price"]?.let { it } ?: "",
                priceBeforeSaleHintErrors = errors["old_price"],
                priceBeforeSaleHintWarnings = warnings["old_price"],
                vat = product.price.vat,
                weight = product.weight,
                weightHint = hints["weight"]?.let { it } ?: "",
                weightHintErrors = errors["density"] ?: errors["weight"],
                weightHintWarnings = warnings["density"] ?: warnings["weight"],
                width = product.width,
                widthHint = hints["width"]?.let { it } ?: "",
                widthHintErrors = errors["density"] ?: errors["width"],
                widthHintWarnings = warnings["density"] ?: warnings["width"],
                length = product.depth,
                lengthHint = hints["depth"]?.let { it } ?: "",
                lengthHintErrors = errors["density"] ?: errors["depth"],
                lengthHintWarnings = warnings["density"] ?: warnings["depth"],
                height = product.height,
                heightHint = hints["height"]?.let { it } ?: "",
                heightHintErrors = errors["density"] ?: errors["height"],
                heightHintWarnings = warnings["density"] ?: warnings["height"],
            )
        }
}
