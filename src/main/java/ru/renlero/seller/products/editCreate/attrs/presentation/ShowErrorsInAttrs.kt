/*
 * Puts the given text as the error on every field of one attribute, across all groups and
 * sequences, leaving other fields and the error level as they were.
 */
package ru.renlero.seller.products.editCreate.attrs.presentation

import app.attrs.AttrsSequence
import app.core.time.UiText

/**
 * Отображает ошибку в полях атрибута.
 * @param attrId Идентификатор атрибута.
 * @param errorText Текст ошибки.
 */
internal fun AttrsViewModel.showErrorsInAttrs(
    attrId: String,
    errorText: String
) {
    // Groups come from viewState, but the rest of the new state is copied from currentState. When
    // complexes is null, the result has null complexes.
    val state = currentState
    val updatedGroups = viewState.complexes?.map { group ->
        group.copy(
            sequences = group.sequences.map { sequence ->
                AttrsSequence(
                    fields = sequence.fields.map { field ->
                        if (field.attrId == attrId) {
                            field.copy(error = UiText.PlainText(errorText))
                        } else {
                            field
                        }
                    }
                )
            }
        )
    }
    viewState = state.copy(complexes = updatedGroups)
}
