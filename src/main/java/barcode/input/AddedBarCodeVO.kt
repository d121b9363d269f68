/*
 * Represents one entered barcode, with an optional validation error and a mutable flag that
 * requests input focus.
 */
package barcode.input

data class AddedBarCodeVO(
  val id: Int,
  val barCode: String,
  val errorMessage: BarCodeErrorMessage? = null,
  var shouldRequestFocus: Boolean = false
)
