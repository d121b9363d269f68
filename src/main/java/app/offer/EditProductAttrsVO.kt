/*
 * Wraps the list of errors for a product attributes edit.
 */
package app.offer

data class EditProductAttrsVO(
    val errors: List<EditProductAttrsErrorVO>,
)
