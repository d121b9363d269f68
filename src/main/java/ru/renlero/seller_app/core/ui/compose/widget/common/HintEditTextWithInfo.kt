/*
 * Draws a labelled, numeric-keyboard text field with an optional info line, in three overloads.
 * The info text goes one of two ways. If infoInField is true, it is passed into the underlying
 * field as info and nothing is drawn below. Otherwise it is drawn underneath as its own Text, or
 * replaced by a 22dp spacer when showInfo is false. The label/hint overload just remaps its
 * arguments onto the TextFieldValue overload. The String overload repeats the same layout over
 * HintEditText and has no warning colour.
 */
package ru.renlero.seller_app.core.ui.compose.widget.common

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.HintEditText
import ru.renlero.uikit.widgets.HintEditTextFieldValue
import ru.renlero.uikit.widgets.columnSpacerHeight

/**
 * Works on a TextFieldValue and forwards both onTextChange and onValueChange to the field. enabled
 * defaults to false, so callers must pass true for an editable field.
 */
@Composable
fun HintEditTextWithInfo(
    modifier: Modifier = Modifier,
    text: TextFieldValue,
    hint: String,
    infoText: String,
    showInfo: Boolean = true,
    infoInField: Boolean,
    enabled: Boolean = false,
    isWarning: Boolean = false,
    onTextChange: (String) -> Unit = {},
    onValueChange: (TextFieldValue) -> Unit = {}
) {
    // Read during composition so the keyboard's Done action below can clear focus from the field.
    val focusManager = LocalFocusManager.current
    Column(
        modifier = modifier,
    ) {
        // info is non-null only when infoInField is true, because takeIf returns null otherwise.
        // So exactly one of the in-field info and the info line below is ever used.
        HintEditTextFieldValue(
            text = text,
            hint = hint,
            enabled = enabled,
            info = infoText.takeIf { infoInField },
            maxLines = 2,
            onTextChange = onTextChange,
            onValueChange = onValueChange,
            padding = 12.dp,
            keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() })
        )

        // Three outcomes. With infoInField true, nothing is added below the field. With showInfo
        // true, a 4dp gap and the info text are added. With showInfo false, a 22dp spacer takes
        // the place of the info line.
        if (!infoInField) {
            if (showInfo) {
                columnSpacerHeight(4.dp)
                // The colour is the only effect of isWarning: the warning text colour when true,
                // the secondary text colour when false.
                Text(
                    modifier = Modifier.padding(start = 12.dp),
                    text = infoText,
                    style = OzonTheme.typography.bodyM,
                    color = if (isWarning) OzonTheme.colors.ozTextWarning else OzonTheme.colors.ozTextSecondary
                )
            } else {
                columnSpacerHeight(22.dp)
            }
        }
    }
}

/**
 * A field with an info line: label is the hint in the field, hint the info line
 * under it (in the warning colour when isWarning), isEnabled the field's enabled.
 */
@Composable
fun HintEditTextWithInfo(
    modifier: Modifier = Modifier,
    value: TextFieldValue,
    label: String,
    hint: String,
    isWarning: Boolean = false,
    isEnabled: Boolean = true,
    onValueChange: (TextFieldValue) -> Unit
) {
    // showInfo is left at its default of true, so the info line is always drawn under the field.
    // onTextChange is left at its no-op default, so only onValueChange reports edits.
    HintEditTextWithInfo(
        modifier = modifier,
        text = value,
        hint = label,
        infoText = hint,
        infoInField = false,
        enabled = isEnabled,
        isWarning = isWarning,
        onValueChange = onValueChange
    )
}

/**
 * Works on a plain String and reports edits only through the required onTextChange. It takes no
 * isWarning, so its info line is always drawn in the secondary colour. enabled again defaults to
 * false.
 */
@Composable
fun HintEditTextWithInfo(
    modifier: Modifier = Modifier,
    text: String,
    hint: String,
    infoText: String,
    showInfo: Boolean = true,
    infoInField: Boolean,
    enabled: Boolean = false,
    onTextChange: (String) -> Unit
) {
    val focusManager = LocalFocusManager.current
    Column(
        modifier = modifier,
    ) {
        HintEditText(
            text = text,
            hint = hint,
            enabled = enabled,
            info = infoText.takeIf { infoInField },
            maxLines = 2,
            onTextChange = onTextChange,
            padding = 12.dp,
            keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() })
        )
        // Same layout as the TextFieldValue overload: nothing below, a 4dp gap plus the text, or a
        // 22dp spacer.
        if (!infoInField) {
            if (showInfo) {
                columnSpacerHeight(4.dp)
                Text(
                    modifier = Modifier.padding(start = 12.dp),
                    text = infoText,
                    style = OzonTheme.typography.bodyM,
                    color = OzonTheme.colors.ozTextSecondary
                )
            } else {
                columnSpacerHeight(22.dp)
            }
        }
    }
}
