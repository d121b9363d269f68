/*
 * Result of creating a product: an optional product id plus any errors.
 */
package app.productcreate

data class CreateProductVO(
    val productId: String?,
    val errors: List<CreateProductErrorVO>,
)
