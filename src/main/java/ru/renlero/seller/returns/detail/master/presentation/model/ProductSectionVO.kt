/*
 * Product row data: the id, image, name, sku and price strings are required, while the posting
 * number, return reason, comment, images and client price may be null.
 */
package ru.renlero.seller.returns.detail.master.presentation.model

data class ProductSectionVO(
    val id: String,
    val productImage: String,
    val name: String,
    val sku: String,
    val price: String,
    val postingNumber: String?,
    val returnReason: String?,
    val returnComment: String?,
    val returnImages: List<String>?,
    val clientPriceVO: ClientPriceVO?
)
