/*
 * A validation message with its level and state. Like the other types here, toString prints a
 * VO-suffixed type name.
 */
package app.attrs

import ru.renlero.seller.products.editCreate.attrs.presentation.model.ValidateStateMessageLevelVO
import ru.renlero.seller.products.editCreate.attrs.presentation.model.ValidateStateMessageStateVO

data class ValidateStateMessage(
    val level: ValidateStateMessageLevelVO,
    val message: String,
    val state: ValidateStateMessageStateVO
) {
    override fun toString(): String = "ValidateStateMessageVO(level=$level, message=$message, state=$state)"
}
