/*
 * Moderation state made of a status value, an optional status description and a list of further
 * descriptions.
 */
package app.productdetail.model

import ru.renlero.seller.products.detail.productDetail.presentation.model.ProductDetailsModerationStatus

public data class ProductDetailModeration(val status: ProductDetailsModerationStatus,
    val statusDescription: String?, val descriptions: List<String>)
