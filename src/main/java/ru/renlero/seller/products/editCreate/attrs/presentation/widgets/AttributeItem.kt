/*
 * Renders one product attribute as the input widget chosen by its display type, followed by an
 * optional fading input note. The caller supplies the attribute, its current values, a sequence
 * number and the error state. Each user interaction (gaining focus, typing, tapping the dropdown,
 * toggling the switch, tapping the tooltip) becomes an AttrsAction passed to onAction. Most of
 * these actions carry the attribute id and sequenceNum, so the handler can tell which field and
 * which instance changed. Nothing is remembered between recompositions, so what is shown always
 * comes from the current parameters.
 */
package ru.renlero.seller.products.editCreate.attrs.presentation.widgets

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import app.attrs.AttrItem
import app.attrs.FieldValue

import ru.renlero.seller.products.editCreate.attrs.presentation.AttrsAction
import ru.renlero.seller.products.editCreate.attrs.presentation.model.DisplayTypeVO
import ru.renlero.uikit.theme.OzonTheme

/**
 * Only the dropdown receives the whole values list; the single-value widgets read just the first
 * entry. errorMessage goes to TextBox alone and also decides whether the input note shows. isError
 * goes to every widget except the switch. The receiver is ColumnScope, so the widget and its note
 * stack vertically inside the caller's column.
 */
@Composable
fun ColumnScope.AttributeItem(
    attribute: AttrItem,
    values: List<FieldValue>,
    sequenceNum: Int,
    errorMessage: String?,
    isError: Boolean = false,
    testTag: String? = null,
    onAction: (AttrsAction) -> Unit
) {

    // tooltip is captured once here and reused as the first half of every tooltipHandler pair
    // below.
    val hintData = attribute.tooltip
    // Every widget is disabled from this flag, and the dropdown and switch callbacks check it
    // again before sending anything.
    val isUnEditable = attribute.isUneditable
    // For an empty values list both firstValue and its value are null.
    val firstValue = values.firstOrNull()
    // value falls back to an empty string, and only the numeric and integer boxes use it. The text
    // box and text area get firstValue?.value instead, which can be null. For example, with no
    // values the numeric box shows an empty string while TextBox receives null.
    val value = firstValue?.value ?: ""

    // Display types not matched below fall into the empty else branch and draw no widget, but the
    // input note after the when block can still appear.
    when (attribute.displayType) {
        DisplayTypeVO.DROP_DOWN -> {
            // This branch and the text box swap a null testTag for an empty tag; the other widgets
            // get none.
            DropDownBox(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .testTag(testTag ?: ""),
                selectedValues = values,
                hint = attribute.name,
                isError = isError,
                title = attribute.moderationErrors,
                subtitle = attribute.moderationWarnings,
                isEnabled = !isUnEditable,
                tooltipHandler = Pair(hintData) {
                    // Every branch builds this same OnHintClick from the attribute's name,
                    // tooltip, moderation errors and warnings, and merging role. Pair(hintData) {
                    // ... } passes the lambda as the pair's second element, so the widget gets the
                    // hint text and the tap handler together.
                    onAction(
                        AttrsAction.OnHintClick(
                            title = attribute.name,
                            hint = attribute.tooltip,
                            errors = attribute.moderationErrors,
                            warnings = attribute.moderationWarnings,
                            mergingRole = attribute.mergingRole
                        )
                    )
                },
                onClick = {
                    if (!attribute.isUneditable) {
                        // This check repeats isEnabled inside the callback, so no OnDropDownClick
                        // is sent for an uneditable attribute whatever DropDownBox does with
                        // isEnabled. Unlike the other actions, this one carries the whole AttrItem
                        // rather than only its id.
                        onAction(
                            AttrsAction.OnDropDownClick(
                                attr = attribute,
                                sequenceNum = sequenceNum
                            )
                        )
                    }
                },
            )
        }

        DisplayTypeVO.TEXT_BOX -> {
            // This is the only widget given errorMessage; the others show errors through isError
            // alone.
            TextBox(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .testTag(testTag ?: "")
                    .onFocusChanged {
                        // onFocusChanged also fires when focus is lost and for the initial
                        // unfocused state, so this check makes only the gain of focus send
                        // OnAttrFocus. Losing focus reports nothing.
                        if (it.isFocused) {
                            // Typed text is reported separately through OnInputText, so focus and
                            // edits reach the handler as distinct actions for the same id and
                            // sequenceNum.
                            onAction(
                                AttrsAction.OnAttrFocus(
                                    attribute.id,
                                    sequenceNum
                                )
                            )
                        }
                    },
                hint = attribute.name,
                text = firstValue?.value,
                enabled = !isUnEditable,
                errorMessage = errorMessage,
                isError = isError,
                title = attribute.moderationErrors,
                subtitle = attribute.moderationWarnings,
                onChangedText = {
                    onAction(
                        AttrsAction.OnInputText(
                            attribute.id,
                            sequenceNum,
                            it
                        )
                    )
                },
                tooltipHandler = Pair(hintData) {
                    onAction(
                        AttrsAction.OnHintClick(
                            title = attribute.name,
                            hint = attribute.tooltip,
                            errors = attribute.moderationErrors,
                            warnings = attribute.moderationWarnings,
                            mergingRole = attribute.mergingRole
                        )
                    )
                }
            )
        }

        DisplayTypeVO.TEXT_AREA -> {
            // The text area gets no testTag modifier, unlike the dropdown and text box.
            TextArea(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .onFocusChanged {
                        // As with the text box, only gaining focus is reported.
                        if (it.isFocused) {
                            onAction(
                                AttrsAction.OnAttrFocus(
                                    attribute.id, sequenceNum
                                )
                            )
                        }
                    },
                hint = attribute.name,
                text = firstValue?.value,
                enabled = !isUnEditable,
                title = attribute.moderationErrors,
                subtitle = attribute.moderationWarnings,
                isError = isError,
                tooltipHandler = Pair(hintData) {
                    onAction(
                        AttrsAction.OnHintClick(
                            title = attribute.name,
                            hint = attribute.tooltip,
                            errors = attribute.moderationErrors,
                            warnings = attribute.moderationWarnings,
                            mergingRole = attribute.mergingRole
                        )
                    )
                },
                onChangedText = {
                    onAction(
                        AttrsAction.OnInputText(
                            attribute.id,
                            sequenceNum,
                            it
                        )
                    )
                },
            )
        }

        DisplayTypeVO.NUMERIC_TEXT_BOX -> {
            // Text here is the non-null value, so an attribute with no values shows an empty field
            // rather than null.
            NumericTextBox(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .onFocusChanged {
                        // Focus reporting works the same way as in the other text inputs.
                        if (it.isFocused) {
                            onAction(
                                AttrsAction.OnAttrFocus(
                                    attribute.id, sequenceNum
                                )
                            )
                        }
                    },
                hint = attribute.name,
                text = value,
                enabled = !isUnEditable,
                title = attribute.moderationErrors,
                subtitle = attribute.moderationWarnings,
                isError = isError,
                tooltipHandler = Pair(hintData) {
                    onAction(
                        AttrsAction.OnHintClick(
                            title = attribute.name,
                            hint = attribute.tooltip,
                            errors = attribute.moderationErrors,
                            warnings = attribute.moderationWarnings,
                            mergingRole = attribute.mergingRole
                        )
                    )
                },
                onChangedText = {
                    onAction(
                        AttrsAction.OnInputText(
                            attribute.id,
                            sequenceNum,
                            it
                        )
                    )
                }
            )
        }

        DisplayTypeVO.INTEGER_TEXT_BOX -> {
            // This sends the same actions as the numeric box, written with named arguments; the
            // typed string is passed as newText without conversion here.
            IntegerTextBox(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .onFocusChanged {
                        // Only gaining focus sends OnAttrFocus.
                        if (it.isFocused) {
                            onAction(
                                AttrsAction.OnAttrFocus(
                                    attrId = attribute.id,
                                    sequenceNum = sequenceNum,
                                )
                            )
                        }
                    },
                hint = attribute.name,
                text = value,
                enabled = !isUnEditable,
                title = attribute.moderationErrors,
                subtitle = attribute.moderationWarnings,
                isError = isError,
                tooltipHandler = Pair(hintData) {
                    onAction(
                        AttrsAction.OnHintClick(
                            title = attribute.name,
                            hint = attribute.tooltip,
                            errors = attribute.moderationErrors,
                            warnings = attribute.moderationWarnings,
                            mergingRole = attribute.mergingRole
                        )
                    )
                },
                onChangedText = { newValue ->
                    onAction(
                        AttrsAction.OnInputText(
                            attrId = attribute.id,
                            sequenceNum = sequenceNum,
                            newText = newValue
                        )
                    )
                }
            )
        }

        DisplayTypeVO.CHECK_BOX -> {
            // The switch uses the attribute name as its title and receives no isError,
            // errorMessage or moderation title and subtitle.
            SwitchBox(
                modifier = Modifier.padding(horizontal = 16.dp),
                title = attribute.name,
                checked = firstValue?.value?.let {
                    // String.toBoolean is true only for "true", ignoring case. Any other stored
                    // text, such as "1" or "yes", shows as unchecked, and a missing value also
                    // falls back to false.
                    it.toBoolean()
                } ?: false,
                enabled = !isUnEditable,
                tooltipHandler = Pair(hintData) {
                    onAction(
                        AttrsAction.OnHintClick(
                            title = attribute.name,
                            hint = attribute.tooltip,
                            errors = attribute.moderationErrors,
                            warnings = attribute.moderationWarnings,
                            mergingRole = attribute.mergingRole
                        )
                    )
                },
                onItemClicked = { isChecked ->
                    if (!attribute.isUneditable) {
                        // The new checked state is sent as a Boolean; turning it back into the
                        // stored string form is left to the handler.
                        onAction(
                            AttrsAction.OnSwitchClick(
                                attrId = attribute.id,
                                sequenceNum = sequenceNum,
                                value = isChecked
                            )
                        )
                    }
                }
            )
        }

        else -> {}
    }

    // The input note is shown only while the field has no error message
    AnimatedVisibility(
        visible = errorMessage == null && attribute.inputNote.isNotBlank(),
        modifier = Modifier
            .padding(start = 28.dp, top = 4.dp, end = 76.dp),
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        // When an errorMessage appears, the note fades out rather than vanishing, and it fades
        // back in once the message is cleared; a note of only whitespace never shows.
        Text(
            text = attribute.inputNote,
            style = OzonTheme.typography.bodyM,
            color = OzonTheme.colors.ozTextQuaternary
        )
    }
}
