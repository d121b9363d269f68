/*
 * A product-creation error with its code, message and per-field details.
 */
package app.productcreate

data class CreateProductErrorVO(
    val code: String,
    val message: String,
    val details: List<CreateProductErrorDetailVO>
)
