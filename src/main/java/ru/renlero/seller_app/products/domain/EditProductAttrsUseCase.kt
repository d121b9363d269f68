/*
 * Sends edited product attributes to the products API and turns the validation errors in the
 * response into a SaveAttrsResult. Each response error becomes an AttrGroup, and each of that
 * error's details becomes an AttrValue whose field is converted from the DTO enum to the view
 * enum. A failure of the API call comes back as a failed Result instead of being thrown.
 */
package ru.renlero.seller_app.products.domain

import rj.AttrGroup
import rj.AttrValue
import rj.SaveAttrsResult
import ru.renlero.seller_app.products.data.ProductsRepository
import ru.renlero.seller_app.products.data.model.EditProductAttrsFieldDTO
import ru.renlero.seller_app.products.data.model.EditProductAttrsRequest
import ru.renlero.seller_app.products.domain.mappers.EditProductAttrsMapper
import ru.renlero.seller_app.products.presentation.model.EditProductAttrsFieldVO

class EditProductAttrsUseCase(
    private val productsRepository: ProductsRepository,
    private val editProductAttrsMapper: EditProductAttrsMapper,
) {
    /**
     * The arguments go positionally into EditProductAttrsRequest, so their order here has to match
     * that constructor.
     */
    suspend fun execute(
        offerID:String,
        productName:String,
        sku: String,
        barcode: String,
        depth: Double,
        height: Double,
        vat: String,
        weight: Double,
        price: String,
        oldPrice: String,
    ): Result<SaveAttrsResult> {
        // Only the API call runs inside runCatching; map does not catch, so an exception thrown
        // while building the result reaches the caller.
        return runCatching {
            productsRepository.api.editProductAttrs(
                EditProductAttrsRequest(
                    offerID,
                    productName,
                    sku,
                    barcode,
                    depth,
                    height,
                    vat,
                    weight,
                    price,
                    oldPrice
                )
            )
        }.map { response ->
            SaveAttrsResult(
                response.errors.map { error ->
                    AttrGroup(
                        error.code,
                        error.details.map { detail ->
                            val name = when (detail.field) {
                                // DEPTH becomes the LENGHT view field, and every other DTO field
                                // maps to the view entry of the same name; this when has no else
                                // branch, so a new DTO field needs a branch here before it
                                // compiles.
                                EditProductAttrsFieldDTO.DEPTH -> EditProductAttrsFieldVO.LENGHT
                                EditProductAttrsFieldDTO.HEIGHT -> EditProductAttrsFieldVO.HEIGHT
                                EditProductAttrsFieldDTO.NAME -> EditProductAttrsFieldVO.NAME
                                EditProductAttrsFieldDTO.OFFER_ID -> EditProductAttrsFieldVO.OFFER_ID
                                EditProductAttrsFieldDTO.OLD_PRICE -> EditProductAttrsFieldVO.OLD_PRICE
                                EditProductAttrsFieldDTO.PRICE -> EditProductAttrsFieldVO.PRICE
                                EditProductAttrsFieldDTO.VAT -> EditProductAttrsFieldVO.VAT
                                EditProductAttrsFieldDTO.WEIGHT -> EditProductAttrsFieldVO.WEIGHT
                                EditProductAttrsFieldDTO.WIDTH -> EditProductAttrsFieldVO.WIDTH
                            }
                            // The code, description and value pass through unchanged; only the
                            // field is converted.
                            AttrValue(
                                detail.code,
                                detail.description,
                                name,
                                detail.value
                            )
                        },
                        error.message
                    )
                }
            )
        }
    }
}
