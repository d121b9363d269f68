package ru.renlero.seller.products.editCreate.info.domain.useCase

import app.offer.InfoVO
import products.view.ProductEditRepository
import services.EditProductMapper
import utils.StringResources

class GetEditProductInfoUseCase(
    private val productsRepository: ProductEditRepository,
    private val editProductMapper: EditProductMapper
) {

    /**
     * Loads the product and builds InfoVO. Each field gets its hint, error and warning, looked up
     * by the API field key, such as "offer_id" or "old_price".
     */
    suspend fun execute(productId: String?) =
        productsRepository.getProductById(productId, false).let { product ->
            val hints = hashMapOf<String, String?>()
            // When a key repeats, the later hint replaces the earlier one.
            product.hints.forEach { hintDTO ->
                hints.put(hintDTO.key, hintDTO.hint)
            }
            val errors = hashMapOf<String, String>()
            val warnings = hashMapOf<String, String>()
            // Only the levels "error" and "warning" are kept, and entries with any other level are
            // dropped. A field that appears twice at the same level keeps its last description.
            product.commonAttrErrors.forEach { attrError ->
                when {
                    attrError.level == "error" -> errors[attrError.field] = attrError.description
                    attrError.level == "warning" -> warnings[attrError.field] = attrError.description
                }
            }
            // A missing hint becomes an empty string, while a missing error or warning stays null.
            // For weight, width, depth and height, an error or warning under "density" takes
            // precedence over the field's own one, so all four fields show the same density
            // message.
            InfoVO(
                id = product.id,
                offerId = product.offerId,
                offerIdHint = hints["offer_id"]?.let { it } ?: "",
                offerIdError = errors["offer_id"],
                offerIdWarning = warnings["offer_id"],
                titleText = product.name,
                titleHint = hints["name"]?.let { it } ?: "",
                titleError = errors["name"],
                titleWarning = warnings["name"],
                fbsSku = product.fbsSku,
                fboSku = product.fboSku,
                isProductCard = product.productCard,
                isError = product.error,
                isErrorCritical = product.errorCritical,
                categoryPath = hints["description_category_id"]?.let { it } ?: "",
                categoryPathError = errors["description_category_id"],
                categoryPathWarning = warnings["description_category_id"],
                barcodes = editProductMapper.barcodeMapper.map(product),
                isBarcodesVisible = product.isBarcodesVisible,
                priceCurrent = product.prices.run {
                    // Price and old price are formatted with the currency resolved from
                    // product.prices.currencyCode through moneyFactory.
                    StringResources.formatPrice(
                        price,
                        editProductMapper.moneyFactory.currencyByCode(currencyCode)
                    )
                },
                priceCurrentHint = hints["price"]?.let { it } ?: "",
                priceCurrentError = errors["price"],
                priceCurrentWarning = warnings["price"],
                priceOld = product.prices.run {
                    StringResources.formatPrice(
                        oldPrice,
                        editProductMapper.moneyFactory.currencyByCode(currencyCode)
                    )
                },
                priceOldHint = hints["old_price"]?.let { it } ?: "",
                priceOldError = errors["old_price"],
                priceOldWarning = warnings["old_price"],
                vat = product.prices.vat,
                weight = product.weight,
                weightHint = hints["weight"]?.let { it } ?: "",
                weightError = errors["density"] ?: errors["weight"],
                weightWarning = warnings["density"] ?: warnings["weight"],
                width = product.width,
                widthHint = hints["width"]?.let { it } ?: "",
                widthError = errors["density"] ?: errors["width"],
                widthWarning = warnings["density"] ?: warnings["width"],
                depth = product.depth,
                depthHint = hints["depth"]?.let { it } ?: "",
                depthError = errors["density"] ?: errors["depth"],
                depthWarning = warnings["density"] ?: warnings["depth"],
                height = product.height,
                heightHint = hints["height"]?.let { it } ?: "",
                heightError = errors["density"] ?: errors["height"],
                heightWarning = warnings["density"] ?: warnings["height"],
            )
        }
}
