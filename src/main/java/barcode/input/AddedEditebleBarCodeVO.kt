/*
 * Pairs an editable barcode's text with an integer id and carries no validation state.
 */
package barcode.input

data class AddedEditebleBarCodeVO(
  val id: Int,
  val barCode: String
)
