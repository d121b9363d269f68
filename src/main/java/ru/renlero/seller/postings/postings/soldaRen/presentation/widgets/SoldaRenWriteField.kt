/*
 * Wraps MandatoryMarkField as a marking-code input whose keyboard, display mask, trailing icon and
 * visual state all come from boolean flags. The caller owns the text: edits go out through
 * inputAction, and the field shows whatever text is passed back in. Each flag set is checked in a
 * fixed order, so isGtinField wins over isDateField and isError wins over isSuccess. Label
 * geometry is kept in remembered state: the positioning callback writes it and the focus callback
 * reads it.
 */
package ru.renlero.seller.postings.postings.soldaRen.presentation.widgets

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.postings.MandatoryMarkField
import ru.renlero.seller_app.core.ui.compose.widget.postings.MandatoryMarkFieldState
import ru.renlero.seller_app.core.ui.compose.widget.postings.SeparatorVisualTransformation

@Composable
fun SoldaRenWriteField(
    supportingText: String? = null,
    labelPlaceholder: String,
    text: String,
    placeholder: String = "",
    isGtinField: Boolean = false,
    isDateField: Boolean = false,
    isError: Boolean = false,
    isSuccess: Boolean = false,
    isReadOnly: Boolean = false,
    isEnabled: Boolean = true,
    isCompact: Boolean = true,
    doneAction: () -> Unit,
    iconAction: (String) -> Unit,
    inputAction: (String) -> Unit
) {
    // Remembered so the measured values survive recomposition; all three start at zero until the
    // first layout pass reports a position.
    var maxLabelWidth by remember { mutableStateOf(0f) }
    var labelWidth by remember { mutableStateOf(0f) }
    var labelHeight by remember { mutableStateOf(0) }

    val focusManager = LocalFocusManager.current

    // Done clears focus before calling doneAction, so the keyboard is dismissed first. Next moves
    // focus to the field below. Search only clears focus and does not notify the caller.
    val keyboardActions = KeyboardActions(
        onDone = {
            focusManager.clearFocus()
            doneAction()
        },
        onNext = {
            focusManager.moveFocus(FocusDirection.Down)
        },
        onSearch = {
            focusManager.clearFocus()
        },
    )
    // GTIN and date fields take digits only; the IME action depends on isCompact
    val inputFormatFloat: KeyboardOptions = when {
        isGtinField -> KeyboardOptions.Default.copy(
            keyboardType = KeyboardType.Number,
            imeAction = if (isCompact) ImeAction.Done else ImeAction.Next
        )
        isDateField -> KeyboardOptions.Default.copy(
            keyboardType = KeyboardType.Number,
            imeAction = if (isCompact) ImeAction.Done else ImeAction.Next
        )
        else -> KeyboardOptions.Default.copy(
            imeAction = if (isCompact) ImeAction.Done else ImeAction.Next
        )
    }

    // A VisualTransformation changes only what is drawn, not the stored text. When both flags are
    // set, the GTIN pattern is chosen.
    val separatorFormat = if (isGtinField) {
        SeparatorVisualTransformation("ХХХХХХХХ / XXXXXX / XXXXXXX")
    } else if (isDateField) {
        SeparatorVisualTransformation("ХХХХХХХХ / DDMMGG / XXXXXX / XXX")
    } else {
        VisualTransformation.None
    }

    // Masked fields get no trailing icon. Only plain fields show the scanner icon that can trigger
    // iconAction.
    val icon = if (isGtinField || isDateField) {
        null
    } else {
        R.drawable.ic_m_scanner
    }

    // If isError and isSuccess are both true, the field shows ERROR.
    val state = when {
        isError -> MandatoryMarkFieldState.ERROR
        isSuccess -> MandatoryMarkFieldState.SUCCESS
        else -> MandatoryMarkFieldState.NONE
    }

    // A null supportingText becomes an empty string, so errorText is never null.
    MandatoryMarkField(
        modifier = Modifier.padding(vertical = 8.dp),
        text = text,
        iconRes = icon,
        errorText = supportingText ?: "",
        iconAction = iconAction,
        enabled = isEnabled,
        inputAction = inputAction,
        keyboardOptions = inputFormatFloat,
        keyboardActions = keyboardActions,
        placeholder = labelPlaceholder,
        onFocusChange = { focus ->
            if (focus) {
                // On gaining focus, this copies the latest x offset reported by
                // onGloballyPositioned. Before any layout pass, that value is still 0f.
                maxLabelWidth = labelWidth
            }
        },
        onGloballyPositioned = { coordinates ->
            labelWidth = coordinates.positionInParent().x
            labelHeight = coordinates.size.height
        },
        state = state,
        visualTransformation = separatorFormat,
        readOnly = isReadOnly,
    )
}
