/*
 * Bundles a documentation url, a Boolean flag, both product groups and FAQ entries.
 */
package faq

data class GarmeZoVO(
    val documentationUrl: String,
    val isProductsWithIndexFirst: Boolean,
    val productsWithIndex: ProductsWithIndexVO,
    val productsWithoutIndex: ProductsWithoutIndexVO,
    val faqItems: List<FaqVO>,
)
