package ru.renlero.uikit.widgets

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/*
 * The product form's fields call the kit's text field under the names of other kit versions; each
 * overload below is the String [HintEditText] under one such set of names. The error text shows
 * under the field (none: null), the field takes input while it is editable, and the focus hook is
 * called on each change of focus.
 */

/** defaultText = the value, hint = the label, isEditable, error = the error text, onTextChanged, onFocus. */
@Composable
fun HintEditText(
    modifier: Modifier = Modifier,
    defaultText: String,
    hint: String,
    isEditable: Boolean = true,
    error: String? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    testTag: String = "",
    onTextChanged: (String) -> Unit,
    onFocus: (Boolean) -> Unit = {},
) {
    HintEditText(
        modifier = modifier,
        text = defaultText,
        hint = hint,
        isActive = isEditable,
        errorText = error,
        keyboardOptions = keyboardOptions,
        testTag = testTag,
        onTextChange = onTextChanged,
        onFocusChange = onFocus,
    )
}

/**
 * hint = the value, hintTitle = the label, isError = the error text, isEditable, onUserTextEdit;
 * onDoubleTap is the focus hook (the price field counts its calls as the size fields count focus
 * changes).
 */
@Composable
fun HintEditText(
    modifier: Modifier = Modifier,
    hint: String,
    hintTitle: String,
    isError: String?,
    isEditable: Boolean = true,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    testTag: String = "",
    onUserTextEdit: (String) -> Unit,
    onDoubleTap: () -> Unit = {},
) {
    HintEditText(
        modifier = modifier,
        text = hint,
        hint = hintTitle,
        isActive = isEditable,
        errorText = isError,
        keyboardOptions = keyboardOptions,
        testTag = testTag,
        onTextChange = onUserTextEdit,
        onFocusChange = { onDoubleTap() },
    )
}

/** value, label, isEnable, error = the error text, onValueChange, onFocusChanged. */
@Composable
fun HintEditText(
    modifier: Modifier = Modifier,
    value: String,
    label: String,
    isEnable: Boolean = true,
    error: String? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    testTag: String = "",
    onValueChange: (String) -> Unit,
    onFocusChanged: () -> Unit = {},
) {
    HintEditText(
        modifier = modifier,
        text = value,
        hint = label,
        isActive = isEnable,
        errorText = error,
        keyboardOptions = keyboardOptions,
        testTag = testTag,
        onTextChange = onValueChange,
        onFocusChange = { onFocusChanged() },
    )
}

/** title = the label, content = the value, hint = the error text, singleLine, tag = the test tag. */
@Composable
fun HintEditText(
    modifier: Modifier = Modifier,
    title: String,
    content: String,
    hint: String? = null,
    singleLine: Boolean = true,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    tag: String = "",
    onValueChange: (String) -> Unit,
    onFocusChanged: (Boolean) -> Unit = {},
) {
    HintEditText(
        modifier = modifier,
        text = content,
        hint = title,
        maxLines = if (singleLine) 1 else Int.MAX_VALUE,
        errorText = hint,
        keyboardOptions = keyboardOptions,
        testTag = tag,
        onTextChange = onValueChange,
        onFocusChange = onFocusChanged,
    )
}
