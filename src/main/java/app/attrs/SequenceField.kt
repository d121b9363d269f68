/*
 * One attribute's values within a sequence, with an optional error text and level. listKey
 * defaults to a fresh random UUID string.
 */
package app.attrs

import java.util.UUID
import app.core.time.UiText
import ru.renlero.seller.products.editCreate.attrs.presentation.model.ValidateStateMessageLevelVO

data class SequenceField(
    val attrId: String,
    val values: List<FieldValue>,
    val error: UiText? = null,
    val errorLevel: ValidateStateMessageLevelVO? = null,
    val listKey: String = UUID.randomUUID().toString()
) {
    override fun toString(): String =
        "SequenceFieldVO(attrId=$attrId, values=$values, error=$error, errorLevel=$errorLevel, listKey=$listKey)"
}
