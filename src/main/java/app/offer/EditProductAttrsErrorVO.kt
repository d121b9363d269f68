/*
 * Groups one error code and message with its per-field detail entries.
 */
package app.offer

data class EditProductAttrsErrorVO(
    val code: String,
    val details: List<EditProductAttrsErrorDetailVO>,
    val message: String,
)
