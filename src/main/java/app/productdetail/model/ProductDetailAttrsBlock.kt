/*
 * Attribute section holding expanded and collapsed row lists, a button visibility flag and a
 * collapsed flag.
 */
package app.productdetail.model

public data class ProductDetailAttrsBlock(val expandedContent: List<ProductDetailAttributeVO>,
    val collapsedContent: List<ProductDetailAttributeVO>, val showButton: Boolean, val isCollapsed: Boolean)
