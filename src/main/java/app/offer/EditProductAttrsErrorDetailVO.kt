/*
 * Carries one field-level error: its code, message, the failing field and the rejected value.
 */
package app.offer

import ru.renlero.seller.products.editCreate.info.presentation.model.EditProductAttrsFieldVO

data class EditProductAttrsErrorDetailVO(
    val code: String,
    val message: String,
    val name: EditProductAttrsFieldVO,
    val value: String,
)
