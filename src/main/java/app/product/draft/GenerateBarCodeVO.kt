/*
 * Wraps a single barcode string in its own value object.
 */
package app.product.draft

data class GenerateBarCodeVO(
    val barCode: String,
)
