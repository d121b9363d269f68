/*
 * Wraps a single non-null product id in a data class.
 */
package product.edit.args

data class EditInfoArgs(
    val productId: String,
)
