/*
 * Gathers the sections of a product detail into one immutable value: info, moderation, price,
 * barcodes, media, attributes, hints and two error lists. The two warehouse blocks are nullable,
 * so either can be absent, and barcode visibility is a separate flag from the barcode list.
 */
package app.productdetail.model

import app.product.draft.AdditionalAttrErrors
import app.product.draft.BarcodeVO

public data class ProductDetail(val id: String, val info: ProductDetailInfo,
    val moderationStatus: ProductDetailModeration, val fbo: ProductDetailWarehouse?,
    val fbs: ProductDetailWarehouse?, val price: ProductDetailPriceVO, val isBarcodesVisible: Boolean,
    val barcodes: List<BarcodeVO>, val mediaBlock: ProductDetailMediaBlock, val attributes: ProductDetailAttrsBlock,
    val richContentHint: String, val youtubeHint: String, val additionalAttrErrors: List<AdditionalAttrErrors>, val commonAttrErrors: List<CommonAttrErrors>, val isDiscount: Boolean, val isCopyingAvailable: Boolean)
