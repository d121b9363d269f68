/*
 * Recomputes each attribute field's soft validation message and whether the bottom save button is
 * enabled. Each field is paired with its attribute and with the field at the same position in the
 * loaded groups, and a validation state is picked for it. The error, level and value flags are
 * then written into a copied state, which is assigned once at the end.
 */
package ru.renlero.seller.products.editCreate.attrs.presentation

import featureflags.isFeatureEnabled
import ru.renlero.seller.products.editCreate.attrs.presentation.model.ValidateStateMessageLevelVO
import ru.renlero.seller.products.editCreate.attrs.presentation.model.ValidateStateMessageStateVO
import ru.renlero.seller.productsStream.api.core.ProductsFeatureFlags
import ru.renlero.seller_app.R
import app.core.time.UiText

/**
 * Пересчитывает мягкую валидацию полей атрибутов
 * и доступность сохранения.
 */
internal fun AttrsViewModel.refreshSoftValidation() {
    // Only a matched warning of ERROR level turns this off. The values-limit warning never does,
    // so with no complexes the button ends up enabled.
    var isSaveEnabled = true
    // Fields are read from viewState, but every update goes into this copy of currentState, with
    // one withFieldError call for each rule that fires.
    var newState = currentState.copy()

    // The three indexes find the loaded counterpart by position. If groupsSnapshot is null or
    // shorter, initialField is null and the field counts as edited. Fields whose attrId has no
    // attribute in their group are skipped.
    viewState.complexes?.forEachIndexed { groupIndex, group ->
        group.sequences.forEachIndexed { sequenceIndex, sequence ->
            sequence.fields.forEachIndexed { fieldIndex, field ->
                val (attr, initialField) = group.attrs.find { attr ->
                    attr.id == field.attrId
                }.let { it ?: return@forEachIndexed } to groupsSnapshot
                    ?.getOrNull(groupIndex)
                    ?.sequences?.getOrNull(sequenceIndex)
                    ?.fields?.getOrNull(fieldIndex)

                // Values as loaded keep the validation state the server gave them; edited values
                // drop it unless the field was cleared. (The loaded groups, not the baseline a save
                // moves: after a save the loaded state no longer describes the saved values.)
                val validation =
                    if (field.values == initialField?.values) {
                        attr.validationState
                    } else {
                        when {
                            // A field counts as empty when it has no values or its first value is
                            // blank. For example, values [""] take validationStateWhenEmpty.
                            field.values.isEmpty() || field.values.firstOrNull()?.value.isNullOrEmpty() -> {
                                attr.validationStateWhenEmpty
                            }
                            else -> ValidateStateMessageStateVO.UNKNOWN
                        }
                    }

                when (validation) {
                    // Accepted states clear the message and level and drop the outdated mark from
                    // every value.
                    ValidateStateMessageStateVO.UNKNOWN, ValidateStateMessageStateVO.OK -> {
                        val fieldValues = field.values.map {
                            it.copy(isOutdated = false)
                        }

                        newState = newState.withFieldError(
                            field,
                            error = null,
                            errorLevel = null,
                            newValues = fieldValues
                        )
                    }
                    else -> {
                        // With no dropdown option for this state, the field keeps its previous
                        // error and the limit check below is skipped as well.
                        val warning =
                            dropDownOptions.find { it.state == validation } ?: return@forEachIndexed

                        if (warning.level == ValidateStateMessageLevelVO.ERROR) {
                            isSaveEnabled = false
                        }

                        val fieldValues = field.values.map {
                            // A value is flagged outdated when its id is among the attribute's
                            // wrong dictionary values.
                            it.copy(isOutdated = attr.wrongDictionaryValues.any { wdv -> wdv.id == it.id })
                        }

                        newState = newState.withFieldError(
                            field,
                            error = UiText.PlainText(warning.message),
                            errorLevel = warning.level,
                            newValues = fieldValues
                        )
                    }
                }

                // This runs last, so its WARNING replaces any message set above. For example, with
                // maxValueCount 3 and four values on a changed field, the limit text is shown with
                // 3. A field equal to its loaded counterpart gets no warning.
                if (isFeatureEnabled(ProductsFeatureFlags.PRODUCT_ATTRIBUTE_VALUES_LIMIT)) {
                    attr.maxValueCount?.let { valueCountMax ->
                        if (field.values.size > valueCountMax && initialField != field) {
                            newState = newState.withFieldError(
                                field,
                                error = UiText.ArgumentsText(
                                    resId = R.string.attrs_values_limit_warning,
                                    args = listOf(valueCountMax)
                                ),
                                errorLevel = ValidateStateMessageLevelVO.WARNING,
                                newValues = null
                            )
                        }
                    }
                }
            }
        }
    }

    viewState = newState.copy(bottomButtonEnabled = isSaveEnabled)
}
