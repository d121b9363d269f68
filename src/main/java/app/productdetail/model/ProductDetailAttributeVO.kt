package app.productdetail.model

import java.util.UUID

/**
 * Equality includes listKey, so copy() keeps equality but separately built instances differ.
 */
public data class ProductDetailAttributeVO(val attrId: String?, val label: String,
    val values: List<String>, val isRequired: Boolean,
    // Random key generated for each instance
    val listKey: String = UUID.randomUUID().toString())
