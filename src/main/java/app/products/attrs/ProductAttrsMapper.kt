/*
 * Converts the attributes response for a product into the Attrs presentation model, mapping each
 * complex's attributes and sequences and the top-level validation messages. Enum fields cross over
 * by constant name through valueOf, so a response value with no same-named presentation constant
 * throws IllegalArgumentException. Moderation errors passed in by the caller are split by level
 * and attached to attributes by id. The nested mapper classes declare no members and serve only as
 * receivers of the with blocks, which add nothing to the conversion.
 */
package app.products.attrs

import app.attrs.Attrs
import app.attrs.AttrItem
import app.attrs.AttrsComplex
import app.attrs.AttrsSequence
import app.attrs.FieldValue
import app.attrs.SequenceField
import app.attrs.ValidateStateMessage
import app.product.draft.AdditionalAttrErrors
import ru.renlero.seller.products.common.api.presentation.model.LevelType
import ru.renlero.seller.products.editCreate.attrs.data.model.AttrsResponse
import ru.renlero.seller.products.editCreate.attrs.presentation.model.DictionaryValueVO
import ru.renlero.seller.products.editCreate.attrs.presentation.model.DisplayTypeVO
import ru.renlero.seller.products.editCreate.attrs.presentation.model.GroupTypeVO
import ru.renlero.seller.products.editCreate.attrs.presentation.model.ValidateStateMessageLevelVO
import ru.renlero.seller.products.editCreate.attrs.presentation.model.ValidateStateMessageStateVO

/**
 * Takes the complex mapper, which holds the attribute and sequence mappers (the attribute mapper
 * holds the dictionary-value mapper), plus the validation-message mapper.
 */
class ProductAttrsMapper(
    private val productComplexMapper: ProductComplexMapper,
    private val validateStateMessageMapper: ValidateStateMessageMapper
) {
    class ProductComplexMapper(
        val productAttrMapper: ProductAttrMapper,
        val productSequenceMapper: ProductSequenceMapper
    ) {}

    class ProductAttrMapper(
        val dictionaryValueMapper: DictionaryValueMapper,
    ) {}

    class ProductSequenceMapper {}
    class ValidateStateMessageMapper {}
    class DictionaryValueMapper {}

    /**
     * Keeps the order of response.complexes and of each nested list. If moderationErrors is empty,
     * every attribute gets null moderation errors and warnings.
     */
    fun mapAttrsResponse(
        response: AttrsResponse,
        moderationErrors: List<AdditionalAttrErrors>
    ): Attrs {
        return Attrs(
            complexes = response.complexes.map { complex ->
                with(productComplexMapper) {
                    AttrsComplex(
                        id = complex.id,
                        name = complex.name,
                        attrs = complex.attrs.map { attr ->
                            with(productAttrMapper) {
                                // Moderation messages keyed by attribute id, errors and warnings kept apart
                                val moderationErrorMessages = LinkedHashMap<String, String>()
                                val moderationInfoMessages = LinkedHashMap<String, String>()
                                // The maps are refilled from the whole list for every attribute. A
                                // repeated id keeps the last description of its level, since a
                                // later put overwrites the earlier one.
                                for (error in moderationErrors) {
                                    // WARNING entries become warnings and ERROR entries become
                                    // errors; any other level is skipped.
                                    when (error.level) {
                                        LevelType.WARNING -> moderationInfoMessages[error.id] = error.description
                                        LevelType.ERROR -> moderationErrorMessages[error.id] = error.description
                                        else -> Unit
                                    }
                                }
                                // A null group type becomes UNDEFINED. A maxValueCount of zero or
                                // below becomes null, so 0 gives null while 5 stays 5. Lookups by
                                // attr.id give null when moderation has nothing for that
                                // attribute.
                                AttrItem(
                                    dictionaryId = attr.dictionaryId,
                                    dictionaryValues = attr.dictionaryValues.map { value ->
                                        with(dictionaryValueMapper) {
                                            // Each dictionary value keeps its id and text; wrong
                                            // dictionary values below are copied the same way.
                                            DictionaryValueVO(
                                                id = value.id,
                                                value = value.value
                                            )
                                        }
                                    },
                                    displayType = DisplayTypeVO.valueOf(attr.displayType.name),
                                    id = attr.id,
                                    inputNote = attr.inputNote,
                                    isCollection = attr.isCollection,
                                    isOversized = attr.isOversized,
                                    isRequired = attr.isRequired,
                                    isUneditable = attr.isUneditable,
                                    key = attr.key,
                                    mergingRole = attr.mergingRole,
                                    groupType = attr.groupType?.name?.let { GroupTypeVO.valueOf(it) }
                                        ?: GroupTypeVO.UNDEFINED,
                                    name = attr.name,
                                    sortOrder = attr.sortOrder,
                                    tooltip = attr.tooltip,
                                    validationState = ValidateStateMessageStateVO.valueOf(attr.validationState.name),
                                    validationStateWhenEmpty = ValidateStateMessageStateVO.valueOf(
                                        attr.validationStateWhenEmpty.name
                                    ),
                                    wrongDictionaryValues = attr.wrongDictionaryValues.map { value ->
                                        with(dictionaryValueMapper) {
                                            DictionaryValueVO(
                                                id = value.id,
                                                value = value.value
                                            )
                                        }
                                    },
                                    moderationErrors = moderationErrorMessages[attr.id],
                                    moderationWarnings = moderationInfoMessages[attr.id],
                                    maxValueCount = attr.maxValueCount?.takeIf { value -> value > 0 }
                                )
                            }
                        },
                        sequences = complex.sequences.map { sequence ->
                            with(productSequenceMapper) {
                                // Each sequence field keeps its attrId and gets one FieldValue per
                                // response value, always built with false as its third argument.
                                AttrsSequence(
                                    fields = sequence.fields.map { productField ->
                                        SequenceField(
                                            attrId = productField.attrId,
                                            values = productField.values.map { value ->
                                                FieldValue(id = value.id, value = value.value, false)
                                            }
                                        )
                                    }
                                )
                            }
                        }
                    )
                }
            },
            descriptionCategoryId = response.descriptionCategoryId,
            validationMessages = response.validationMessages.map { validationMessage ->
                with(validateStateMessageMapper) {
                    // Level and state are matched by constant name, so both presentation enums
                    // must share names with the response model.
                    ValidateStateMessage(
                        level = ValidateStateMessageLevelVO.valueOf(validationMessage.level.name),
                        message = validationMessage.message,
                        state = ValidateStateMessageStateVO.valueOf(validationMessage.state.name)
                    )
                }
            }
        )
    }
}
