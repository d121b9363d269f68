/*
 * Describes one editable attribute: its dictionary and wrong dictionary values, how it is
 * displayed and grouped, its required, uneditable and collection flags, and the validation states
 * it shows when filled and when empty.
 */
package app.attrs

import ru.renlero.seller.products.editCreate.attrs.presentation.model.DictionaryValueVO
import ru.renlero.seller.products.editCreate.attrs.presentation.model.DisplayTypeVO
import ru.renlero.seller.products.editCreate.attrs.presentation.model.GroupTypeVO
import ru.renlero.seller.products.editCreate.attrs.presentation.model.ValidateStateMessageStateVO

/**
 * Data-class equality and copy cover all 21 properties. None has a default, so every caller must
 * pass each one. Only moderationErrors, moderationWarnings and maxValueCount may be null.
 */
data class AttrItem(
    val dictionaryId: String,
    val dictionaryValues: List<DictionaryValueVO>,
    val displayType: DisplayTypeVO,
    val id: String,
    val inputNote: String,
    val isCollection: Boolean,
    val isOversized: Boolean,
    val isRequired: Boolean,
    val isUneditable: Boolean,
    val key: String,
    val mergingRole: String,
    val groupType: GroupTypeVO,
    val name: String,
    val sortOrder: String,
    val tooltip: String,
    val validationState: ValidateStateMessageStateVO,
    val validationStateWhenEmpty: ValidateStateMessageStateVO,
    val wrongDictionaryValues: List<DictionaryValueVO>,
    val moderationErrors: String?,
    val moderationWarnings: String?,
    val maxValueCount: Int?
) {
    /**
     * The text starts with AttrItemVO rather than the class name and lists all properties in
     * declaration order, so any log parsing or test that matches this prefix depends on it.
     */
    override fun toString(): String =
        "AttrItemVO(dictionaryId=$dictionaryId, dictionaryValues=$dictionaryValues, displayType=$displayType, id=$id" +
            ", inputNote=$inputNote, isCollection=$isCollection, isOversized=$isOversized, isRequired=$isRequired" +
            ", isUneditable=$isUneditable, key=$key, mergingRole=$mergingRole, groupType=$groupType, name=$name" +
            ", sortOrder=$sortOrder, tooltip=$tooltip, validationState=$validationState" +
            ", validationStateWhenEmpty=$validationStateWhenEmpty, wrongDictionaryValues=$wrongDictionaryValues" +
            ", moderationErrors=$moderationErrors, moderationWarnings=$moderationWarnings" +
            ", maxValueCount=$maxValueCount)"
}
