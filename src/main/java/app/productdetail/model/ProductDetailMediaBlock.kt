/*
 * Media section with expanded and collapsed item lists, rich content text, an expanded flag, and a
 * nullable flag for color sample availability.
 */
package app.productdetail.model

import ru.renlero.seller.products.detail.productDetail.presentation.model.ProductDetailMediaContentItem

public data class ProductDetailMediaBlock(val expandedContent: List<ProductDetailMediaContentItem>,
    val collapsedContent: List<ProductDetailMediaContentItem>, val richContent: String,
    val expanded: Boolean, val isColorSampleAvailable: Boolean?)
