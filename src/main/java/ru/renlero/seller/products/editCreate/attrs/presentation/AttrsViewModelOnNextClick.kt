/*
 * Validates the attributes when Next is pressed. It marks each required field that is empty and
 * then chooses one outcome: an error event, a duplicate-copy popup, or a success event followed by
 * onNext.
 */
package ru.renlero.seller.products.editCreate.attrs.presentation

import analytics.sendEvent
import analytics.sendSuccessEvent
import app.attrs.AttrsSequence
import ru.renlero.seller.products.editCreate.attrs.presentation.model.ValidateStateMessageStateVO
import ru.renlero.seller.products.editCreate.create.presentation.model.EditCreatePopups
import ru.renlero.seller_app.R
import app.core.time.UiText
import analytics.Analytics

internal suspend fun AttrsViewModel.onNextClickSuspend(onNext: () -> Unit) {
    // The first pending option with ERROR_EMPTY supplies the message; without one, the generic
    // resource string is used.
    val errorMessage =
        pendingOptions.firstOrNull { it.state == ValidateStateMessageStateVO.ERROR_EMPTY }?.message

    val errorText = errorMessage?.let { UiText.PlainText(it) }
        ?: UiText.ResourceText(R.string.product_create_error_text)

    var hasError = false

    val state = viewState
    // If complexes is null, groups stays null, no field is checked, and hasError remains false.
    val groups = state.complexes?.map { group ->
        val requiredAttrIds = group.attrs.filter { it.isRequired }.map { it.id }
        group.copy(
            sequences = group.sequences.map { sequence ->
                val sequenceErrors = sequence.fields.map { field ->
                    val isValidationNeededForField = field.values.isEmpty() ||
                            field.values.any { fieldValue -> fieldValue.value.isEmpty() }
                    if (field.attrId in requiredAttrIds && isValidationNeededForField) {
                        hasError = true
                        field.copy(
                            error = errorText
                        )
                    } else {
                        field
                    }
                }
                AttrsSequence(
                    fields = sequenceErrors
                )
            }
        )
    }
    val result = state.copy(complexes = groups)
    // This compares the pre-validation complexes with groupsSnapshot, so it is true only on a Copy
    // screen whose attributes are unchanged since the snapshot.
    val isCopyAlreadyExists = groupsSnapshot == state.complexes && screenType.isCopy
    viewState = result
    // Errors take priority over the copy check, and onNext runs only when neither applies.
    if (hasError) {
        sendEvent(
            Analytics,
            "error",
            "create_v1_attrs_next_result",
            if (screenType.isCopy) "copy_own" else null
        )
    } else if (isCopyAlreadyExists) {
        sendEvent(
            Analytics,
            "attrs_already_exists",
            "create_v1_attrs_next_result",
            if (screenType.isCopy) "copy_own" else null
        )
        viewStateHolder.showPopups(EditCreatePopups.CharacteristicsPopup.CopyValidateErrorPopup())
    } else {
        sendSuccessEvent(Analytics, "create_v1_attrs_next_result", if (screenType.isCopy) "copy_own" else null)
        onNext.invoke()
    }
}
