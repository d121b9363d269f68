/*
 * One field-level entry of a product-creation error, naming the field and value.
 */
package app.productcreate

data class CreateProductErrorDetailVO(
    val code: String,
    val message: String,
    val name: String,
    val value: String
)
