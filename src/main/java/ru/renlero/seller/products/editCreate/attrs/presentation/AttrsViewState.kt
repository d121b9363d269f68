/*
 * Holds the immutable state of the product attributes screen and derives new states from it. Each
 * update rebuilds the complexes, sequences and fields tree with map and copy, and returns a new
 * state without changing the receiver. When complexes is null, the update methods leave it null.
 * The nested function classes are single edits: value transforms are wrapped by
 * OnChangeValueChange, and that class and NewValuesChange are passed to updateFieldInSequence. The
 * group operations are passed to updateComplexSequences. applyAttrs loads a fresh attribute set
 * and can carry over values the user already entered.
 */
package ru.renlero.seller.products.editCreate.attrs.presentation

import app.attrs.Attrs
import app.attrs.AttrsComplex
import app.attrs.AttrsSequence
import app.attrs.FieldValue
import app.attrs.SequenceField
import ru.renlero.seller.products.editCreate.attrs.presentation.model.ValidateStateMessageLevelVO
import app.core.time.UiText

data class AttrsViewState(
    val screenState: AttrsLoadStatus = AttrsLoadStatus.Ready,
    val complexes: List<AttrsComplex>? = null,
    val descriptionCategoryId: String = "",
    val bottomButtonEnabled: Boolean = true,
    val isCollapsed: Boolean = true,
) {

    /**
     * The target is found by when-subject matching, which compares each field to the passed one
     * with equals, across every sequence of every complex. Every equal field is updated. A null
     * newValues keeps the current values, but error and errorLevel are always overwritten, so
     * passing nulls clears them.
     */
    fun withFieldError(
        field: SequenceField,
        error: UiText?,
        errorLevel: ValidateStateMessageLevelVO?,
        newValues: List<FieldValue>?
    ): AttrsViewState {
        return copy(
            complexes = complexes?.map { complex ->
                complex.copy(
                    sequences = complex.sequences.map { sequence ->
                        AttrsSequence(
                            fields = sequence.fields.map { fld ->
                                when (fld) {
                                    field -> fld.copy(
                                        values = newValues ?: fld.values,
                                        error = error,
                                        errorLevel = errorLevel
                                    )

                                    else -> fld
                                }
                            }
                        )
                    }
                )
            })
    }

    fun applyAttrs(attrs: Attrs, keepValues: Boolean): AttrsViewState {
        // Without keepValues the new complexes and category id replace the old ones wholesale, and
        // any entered values are dropped.
        if (!keepValues) {
            return copy(
                screenState = AttrsLoadStatus.Ready,
                complexes = attrs.complexes,
                descriptionCategoryId = attrs.descriptionCategoryId
            )
        }

        // Maps attrId to the current field that has values. If the same attrId has values in
        // several sequences, the last one visited wins, so only its values are carried over.
        val savedValuesAttrsId = mutableMapOf<String, SequenceField>()
        complexes?.forEach { attrsComplex ->
            attrsComplex.sequences.forEach { sequence ->
                sequence.fields.forEach { sequenceField ->
                    if (sequenceField.values.isNotEmpty()) {
                        savedValuesAttrsId[sequenceField.attrId] = sequenceField
                    }
                }
            }
        }

        // These are the attribute definitions from the new and the current complexes, compared
        // below to decide whether old values still fit the dictionary.
        val allExistsAttrs = attrs.complexes.flatMap { it.attrs }
        val allSavedAttrs = complexes?.map { it.attrs }?.flatten() ?: emptyList()

        val newComplexes = attrs.complexes.map { complex ->
            complex.copy(
                sequences = complex.sequences.map { sequence ->
                    AttrsSequence(sequence.fields.map { field ->
                        if (field.attrId !in savedValuesAttrsId.keys) return@map field

                        val idFiled = field.attrId
                        val sequenceField = savedValuesAttrsId[idFiled]
                        val values = sequenceField?.values ?: emptyList()

                        // If either set lacks a definition for the attribute, the new field is
                        // returned unchanged and the saved values are not copied.
                        val existAttr = allExistsAttrs.firstOrNull { it.id == idFiled } ?: return@map field
                        val savedAttr = allSavedAttrs.firstOrNull { it.id == idFiled } ?: return@map field

                        val dictValues = existAttr.dictionaryValues
                        // Attributes without dictionary values in the new definition take the
                        // saved values as they are.
                        if (dictValues.isEmpty()) return@map field.copy(values = values)

                        // Сохранённые значения переносятся только при совпадении справочника
                        val newValues =
                            if (existAttr.isOversized) {
                                // For oversized attributes, values are kept whole when the
                                // dictionary id matches, without checking them against dictValues.
                                if (existAttr.dictionaryId == savedAttr.dictionaryId) values else emptyList()
                            } else {
                                // Otherwise only values whose id is in the new dictionary survive.
                                // For example, saved ids 1, 2 and 3 with a new dictionary of 1 and
                                // 3 give 1 and 3. A different dictionaryId gives an empty list.
                                if (existAttr.dictionaryId == savedAttr.dictionaryId) values.filter { value -> dictValues.any { it.id == value.id } } else emptyList()
                            }

                        return@map field.copy(values = newValues)
                    })
                })
        }

        // On this path descriptionCategoryId is not taken from attrs.
        return copy(
            screenState = AttrsLoadStatus.Ready,
            complexes = newComplexes,
        )
    }

    /**
     * sequenceIndex is a position inside each complex's sequence list and is checked in every
     * complex. A field with the same attrId at that index in another complex is transformed too.
     */
    fun updateFieldInSequence(
        sequenceIndex: Int,
        attrId: String,
        transform: (SequenceField) -> SequenceField
    ): AttrsViewState {
        return copy(
            complexes = complexes?.map { complex ->
                complex.copy(
                    sequences = complex.sequences.mapIndexed { index, sequence ->
                        AttrsSequence(sequence.fields.map { field ->
                            if (field.attrId == attrId && sequenceIndex == index) {
                                transform(field)
                            } else field
                        })
                    }
                )
            }
        )
    }

    /**
     * Обновление списка последовательностей для комплекта
     */
    fun updateComplexSequences(
        complexId: String,
        transform: (MutableList<AttrsSequence>) -> Unit
    ): AttrsViewState {
        // transform receives a mutable copy of the matching complex's sequences. An unknown
        // complexId leaves every complex as it was.
        return copy(
            complexes = complexes?.map {
                if (it.id != complexId) return@map it

                val sequences = it.sequences.toMutableList()
                transform(sequences)

                it.copy(sequences = sequences)
            }
        )
    }

    private fun AttrsSequence.cleared(): AttrsSequence {
        // The field layout is kept and only the values are emptied. Error and errorLevel stay as
        // they were.
        return AttrsSequence(fields = fields.map { it.copy(values = emptyList()) })
    }

    /**
     * Изменение значения в поле "переключатель".
     */
    class SwitchChange(
        private val value: Boolean
    ) : (List<FieldValue>) -> List<FieldValue> {
        override fun invoke(values: List<FieldValue>): List<FieldValue> {
            // Keeps the first value's id and drops any further values. An empty list yields one
            // new value built from the switch state.
            return listOf(values.firstOrNull()?.copy(value = value.toString())
                ?: FieldValue(id = "0", value = value.toString(), isOutdated = false))
        }
    }

    /**
     * Значения остаются без изменений
     */
    object ErrorChange : (List<FieldValue>) -> List<FieldValue> {
        /**
         * Returns the values untouched, for use with OnChangeValueChange when only the error
         * should change.
         */
        override fun invoke(values: List<FieldValue>) = values
    }

    /**
     * Удаление группы
     */
    class DeleteGroupChange(
        private val index: Int
    ) : (MutableList<AttrsSequence>) -> Unit {
        override fun invoke(sequences: MutableList<AttrsSequence>) {
            // The last remaining group is never removed. An index outside the list throws
            // IndexOutOfBoundsException.
            if (sequences.count() > 1) {
                sequences.removeAt(index)
            }
        }
    }

    /**
     * Копирование группы
     */
    inner class CopyGroupChange : (MutableList<AttrsSequence>) -> Unit {
        override fun invoke(sequences: MutableList<AttrsSequence>) {
            // The new group is an emptied copy of the first group and is appended at the end. With
            // no groups nothing happens. This class is inner because it calls the private cleared
            // extension.
            val fields = sequences.firstOrNull() ?: return

            sequences.add(fields.cleared())
        }
    }

    /**
     * Очистка группы
     */
    inner class CleanGroupChange(
        private val index: Int
    ) : (MutableList<AttrsSequence>) -> Unit {
        override fun invoke(sequences: MutableList<AttrsSequence>) {
            // An index outside the list throws IndexOutOfBoundsException. The group keeps its
            // position and fields but loses its values.
            val sequence = sequences[index]
            sequences[index] = sequence.cleared()
        }
    }

    /**
     * Изменение текстового значения
     */
    class NewTextChange(
        private val text: String
    ) : (List<FieldValue>) -> List<FieldValue> {
        override fun invoke(values: List<FieldValue>): List<FieldValue> {
            // Like SwitchChange, it keeps only the first value's id and replaces its text. With no
            // values it creates one.
            return listOf(values.firstOrNull()?.copy(value = text)
                ?: FieldValue(id = "0", value = text, isOutdated = false))
        }
    }

    /**
     * Замена значений и ошибки поля.
     */
    class NewValuesChange(
        private val values: List<FieldValue>,
        private val error: UiText?,
    ) : (SequenceField) -> SequenceField {
        override fun invoke(field: SequenceField): SequenceField {
            // Values and error are replaced outright, while errorLevel keeps its current value.
            return field.copy(values = values, error = error)
        }
    }

    /**
     * Изменения в поле.
     */
    class OnChangeValueChange(
        private val transform: (List<FieldValue>) -> List<FieldValue>,
        private val error: UiText?,
    ) : (SequenceField) -> SequenceField {
        override fun invoke(field: SequenceField): SequenceField {
            // The transform runs on the field's current values. The error is always set, so a null
            // error clears a previous one.
            return field.copy(values = transform(field.values), error = error)
        }
    }
}
