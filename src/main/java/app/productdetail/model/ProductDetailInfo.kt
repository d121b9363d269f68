/*
 * Basic product fields; weight and dimensions are kept as strings, and only the description type
 * id may be null.
 */
package app.productdetail.model

public data class ProductDetailInfo(val categoryId: String, val descriptionCategoryId: String,
    val descriptionTypeId: String?, val title: String, val productId: String, val isArchived: Boolean, val siteUrl: String,
    val weight: String, val width: String, val height: String, val depth: String)
