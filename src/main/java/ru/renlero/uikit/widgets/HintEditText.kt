/*
 * Builds Compose text fields that show a hint through a decoration box, with an error line that
 * fades in below the field, plus two helpers that add a coloured star after a hint. The three
 * composables that build a BasicTextField each keep their own saved focus flag, update it from
 * onFocusChanged, and pass text, hint, focus and error state to a decoration composable that wraps
 * the inner text field. The caller owns the text: the fields only report edits through callbacks,
 * so the new value must be passed back in for typing to appear. HintEditTextFieldValue only maps
 * alternative parameter names onto the TextFieldValue overload.
 */
package ru.renlero.uikit.widgets

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.renlero.uikit.theme.OzonTheme

/**
 * Text field with a floating hint and an optional error line underneath. `isActive` decides
 * whether the field accepts input and which text colour it uses. `enabled` is only passed to the
 * decoration, so it changes the hint's look but never blocks editing. `info` is drawn inside the
 * field at its end; `padding` is the field's end padding.
 */
@Composable
fun HintEditText(
    modifier: Modifier = Modifier,
    text: String? = null,
    hint: String? = null,
    enabled: Boolean = false,
    isActive: Boolean = true,
    maxLines: Int = 1,
    errorText: String? = null,
    isError: Boolean = false,
    minLines: Int = 1,
    minHeight: Float = 44f,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    testTag: String = "",
    info: String? = null,
    padding: Dp = 12.dp,
    // editTextValue, editTextLabel and onEditTextValueChanged: the names other callers give
    // text, hint and onTextChange
    editTextValue: String? = null,
    editTextLabel: String? = null,
    onEditTextValueChanged: ((String) -> Unit)? = null,
    onTextChange: (String) -> Unit = onEditTextValueChanged ?: {},
    onFocusChange: (Boolean) -> Unit = {},
) {
    // The local names shadow the parameters, and the alternative names are read only when the main
    // ones are null. For example, text = null and editTextValue = "abc" gives "abc", and both null
    // gives "". The same rule applies to hint and editTextLabel on the next line.
    val text = text ?: editTextValue.orEmpty()
    val hint = hint ?: editTextLabel.orEmpty()
    // The text turns grey only through isActive, which also sets the field's enabled state below.
    // The enabled parameter has no effect on this colour.
    val textColor = if (isActive) OzonTheme.colors.ozTextPrimary else OzonTheme.colors.ozTextQuaternary

    // The flag is kept in saved state, so it survives recreation. The decoration reads it, and it
    // is compared with the new value on each focus event.
    var isFocused by rememberSaveable{ mutableStateOf(false) }

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The same background colour is drawn for every state. Only text, cursor and error colours
        // vary with the flags.
        val bgColor = OzonTheme.colors.ozBgPrimary
        // This uses the String variant of BasicTextField. onValueChange forwards each edit
        // unchanged, and the field shows whatever text the caller passes back on the next
        // composition.
        BasicTextField(
            value = text,
            onValueChange = { newValue -> onTextChange(newValue) },
            modifier = Modifier
                .background(
                    color = bgColor,
                    shape = RoundedCornerShape(6.dp),
                )
                .clip(RoundedCornerShape(6.dp))
                .clipToBounds()
                .testTag(testTag)
                .onFocusChanged {
                    // The old value is read before the write, so that onFocusChange fires only on
                    // a real transition. For example, false then true calls it once with true, and
                    // repeated true events call it no more.
                    val hasFocus = isFocused
                    isFocused = it.isFocused
                    if (hasFocus != isFocused) {
                        onFocusChange(isFocused)
                    }
                },
            enabled = isActive,
            singleLine = maxLines <= 1,
            maxLines = maxLines,
            textStyle = OzonTheme.typography.bodyL.copy(color = textColor),
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            cursorBrush = Brush.verticalGradient(
                0f to OzonTheme.colors.ozAccentPrimary,
                1f to OzonTheme.colors.ozAccentPrimary,
            ),
            decorationBox = { innerTextField ->
                HintEditTextDecoration(
                    text = text,
                    hint = hint,
                    minHeight = minHeight,
                    enabled = enabled,
                    isActive = isActive,
                    minLines = minLines,
                    errorText = errorText,
                    isError = isError,
                    isFocused = isFocused,
                    innerTextField = innerTextField,
                    info = info,
                    endPadding = padding,
                )
            }
        )
        // Error Field
        val errorVisible = !errorText.isNullOrBlank()
        // The error line sits outside the rounded field, indented by 12dp on both sides with a 4dp
        // gap above. Its visibility depends only on the text not being blank and does not depend
        // on isError.
        AnimatedVisibility(
            visible = errorVisible,
            modifier = Modifier.padding(
                start = 12.dp,
                top = 4.dp,
                end = 12.dp,
            ),
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            // This is checked again inside the lambda because errorVisible gives no smart cast to
            // String. The content is also recomposed with the current errorText while the exit
            // animation runs.
            if (!errorText.isNullOrBlank()) {
                // isError only picks the colour: true gives ozTextWarning and false gives
                // ozAccentAlert. Any non-blank errorText is therefore shown in both cases.
                Text(
                    text = errorText,
                    color = if (isError) OzonTheme.colors.ozTextWarning else OzonTheme.colors.ozAccentAlert,
                    style = OzonTheme.typography.bodyM,
                )
            }
        }
    }
}

/**
 * Overload for callers that hold a TextFieldValue, so the selection and composition are kept by
 * the caller as well as the text. Here the hint is required and not nullable, and there are no
 * alternative parameter names.
 */
@Composable
fun HintEditText(
    modifier: Modifier = Modifier,
    value: TextFieldValue,
    hint: String,
    enabled: Boolean = false,
    isActive: Boolean = true,
    maxLines: Int = 1,
    errorText: String? = null,
    isError: Boolean = false,
    minLines: Int = 1,
    minHeight: Float = 44f,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    testTag: String = "",
    info: String? = null,
    padding: Dp = 12.dp,
    onTextChange: (String) -> Unit,
    onValueChange: (TextFieldValue) -> Unit = {},
    onFocusChange: (Boolean) -> Unit = {},
) {
    // As in the String overload, isActive alone decides between the primary and the quaternary
    // text colour.
    val textColor = if (isActive) OzonTheme.colors.ozTextPrimary else OzonTheme.colors.ozTextQuaternary

    var isFocused by rememberSaveable{ mutableStateOf(false) }

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val bgColor = OzonTheme.colors.ozBgPrimary
        // Each change first reports the plain text through onTextChange and then the full value
        // through onValueChange. A selection-only change still calls onTextChange, with unchanged
        // text.
        BasicTextField(
            value = value,
            onValueChange = {
                onTextChange(it.text)
                onValueChange(it)
            },
            modifier = Modifier
                .background(
                    color = bgColor,
                    shape = RoundedCornerShape(6.dp),
                )
                .clip(RoundedCornerShape(6.dp))
                .clipToBounds()
                .testTag(testTag)
                .onFocusChanged {
                    // The previous focus is captured before the assignment, so onFocusChange runs
                    // only when the focus actually flips.
                    val hasFocus = isFocused
                    isFocused = it.isFocused
                    if (hasFocus != isFocused) {
                        onFocusChange(isFocused)
                    }
                },
            enabled = isActive,
            singleLine = maxLines <= 1,
            maxLines = maxLines,
            textStyle = OzonTheme.typography.bodyL.copy(color = textColor),
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            cursorBrush = Brush.verticalGradient(
                0f to OzonTheme.colors.ozAccentPrimary,
                1f to OzonTheme.colors.ozAccentPrimary,
            ),
            decorationBox = { innerTextField ->
                HintEditTextDecoration(
                    text = value.text,
                    hint = hint,
                    minHeight = minHeight,
                    enabled = enabled,
                    isActive = isActive,
                    minLines = minLines,
                    errorText = errorText,
                    isError = isError,
                    isFocused = isFocused,
                    innerTextField = innerTextField,
                    info = info,
                    endPadding = padding,
                )
            }
        )
        // Error Field
        val errorVisible = !errorText.isNullOrBlank()
        // This behaves the same as the error line of the String overload: a fade-in or fade-out
        // with 12dp side padding and a 4dp top gap.
        AnimatedVisibility(
            visible = errorVisible,
            modifier = Modifier.padding(
                start = 12.dp,
                top = 4.dp,
                end = 12.dp,
            ),
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            // A blank or null errorText draws nothing, including while the line is fading out.
            if (!errorText.isNullOrBlank()) {
                Text(
                    text = errorText,
                    color = if (isError) OzonTheme.colors.ozTextWarning else OzonTheme.colors.ozAccentAlert,
                    style = OzonTheme.typography.bodyM,
                )
            }
        }
    }
}

/**
 * The TextFieldValue field under the name other callers call it by: label, margin and
 * optionsKeyboardText are their names for hint, padding and keyboardOptions (first given wins).
 */
@Composable
fun HintEditTextFieldValue(
    modifier: Modifier = Modifier,
    text: TextFieldValue,
    hint: String? = null,
    label: String? = null,
    enabled: Boolean = false,
    isActive: Boolean = true,
    info: String? = null,
    maxLines: Int = 1,
    errorText: String? = null,
    isError: Boolean = false,
    padding: Dp? = null,
    margin: Dp? = null,
    keyboardOptions: KeyboardOptions? = null,
    optionsKeyboardText: KeyboardOptions? = null,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    testTag: String = "",
    onTextChange: (String) -> Unit,
    onValueChange: (TextFieldValue) -> Unit = {},
    onFocusChange: (Boolean) -> Unit = {},
) {
    // The first non-null value wins for each pair. For example, hint = null with label = "Name"
    // gives "Name", and padding = null with margin = 8.dp gives 8.dp. minLines and minHeight are
    // not forwarded, so they keep the overload's defaults of 1 and 44f.
    HintEditText(
        modifier = modifier,
        value = text,
        hint = hint ?: label.orEmpty(),
        enabled = enabled,
        isActive = isActive,
        maxLines = maxLines,
        errorText = errorText,
        isError = isError,
        keyboardOptions = keyboardOptions ?: optionsKeyboardText ?: KeyboardOptions.Default,
        keyboardActions = keyboardActions,
        testTag = testTag,
        info = info,
        padding = padding ?: margin ?: 12.dp,
        onTextChange = onTextChange,
        onValueChange = onValueChange,
        onFocusChange = onFocusChange,
    )
}

/**
 * This is a String field that uses HintEditTextOverflowDecoration instead. It takes no minLines,
 * minHeight, info or padding, and it offers no focus callback.
 */
@Composable
fun HintEditTextWithOverflowText(
    modifier: Modifier = Modifier,
    text: String,
    hint: String,
    enabled: Boolean = false,
    isActive: Boolean = true,
    maxLines: Int = 1,
    errorText: String? = null,
    isError: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    testTag: String? = null,
    onTextChange: (String) -> Unit,
) {
    val textColor = if (isActive) OzonTheme.colors.ozTextPrimary else OzonTheme.colors.ozTextQuaternary

    // The state object is kept without a delegate, so it is read and written through .value. The
    // focus change is stored but never reported to the caller.
    val isFocused = rememberSaveable { mutableStateOf(false) }

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val bgColor = OzonTheme.colors.ozBgPrimary
        // The field is controlled by the text parameter: each edit goes to onTextChange and
        // appears only when the caller passes it back.
        BasicTextField(
            value = text,
            onValueChange = { newValue -> onTextChange(newValue) },
            modifier = Modifier
                .background(
                    color = bgColor,
                    shape = RoundedCornerShape(6.dp),
                )
                .clip(RoundedCornerShape(6.dp))
                .clipToBounds()
                .onFocusChanged { isFocused.value = it.isFocused }
                .testTag(testTag ?: ""),
            enabled = isActive,
            singleLine = maxLines <= 1,
            maxLines = maxLines,
            textStyle = OzonTheme.typography.bodyL.copy(color = textColor),
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            cursorBrush = Brush.verticalGradient(
                0f to OzonTheme.colors.ozAccentPrimary,
                1f to OzonTheme.colors.ozAccentPrimary,
            ),
            decorationBox = { innerTextField ->
                HintEditTextOverflowDecoration(
                    text = text,
                    hint = hint,
                    enabled = enabled,
                    isActive = isActive,
                    errorText = errorText,
                    isError = isError,
                    isFocused = isFocused.value,
                    innerTextField = innerTextField
                )
            }
        )
        // Error Field
        val errorVisible = !errorText.isNullOrBlank()
        // This uses the same fade-in and fade-out error line as the other fields.
        AnimatedVisibility(
            visible = errorVisible,
            modifier = Modifier.padding(
                start = 12.dp,
                top = 4.dp,
                end = 12.dp,
            ),
            enter = fadeIn(),
            exit = fadeOut(),
        ) {
            if (!errorText.isNullOrBlank()) {
                // As in the other fields, isError only switches between the warning and alert
                // colours.
                Text(
                    text = errorText,
                    color = if (isError) OzonTheme.colors.ozTextWarning else OzonTheme.colors.ozAccentAlert,
                    style = OzonTheme.typography.bodyM,
                )
            }
        }
    }
}

/**
 * Draws a hint and an optional star in a Row, so that a long hint is cut short while the star
 * stays visible.
 */
@Composable
fun addingStarToText(
    modifier: Modifier = Modifier,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    maxLines: Int = 1,
    hint: String,
    showStar: Boolean,
    enabled: Boolean,
    style: TextStyle,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top,
    ) {
        val color = if (enabled) OzonTheme.colors.ozTextSecondary else OzonTheme.colors.ozTextQuaternary
        // weight(1f, fill = false) lets the hint take only the width it needs, but the Row can
        // shrink it when space runs out. A long hint is then ellipsized as "Long hint te…" and the
        // star still fits after it.
        Text(
            text = hint,
            modifier = Modifier.weight(1f, fill = false),
            color = color,
            maxLines = maxLines,
            overflow = overflow,
            style = style,
        )
        // The star is a separate Text, so it keeps its own colour. The no-break space before it
        // only adds a gap here, since the two parts never share a line.
        if (showStar) {
            // Enabled gives ozTextNegative and disabled gives ozOrangePale. This is the same pair
            // that buildStarText uses.
            val starColor = if (enabled) OzonTheme.colors.ozTextNegative else OzonTheme.colors.ozOrangePale
            Text(
                text = "\u00A0*",
                color = starColor,
                maxLines = maxLines,
                style = style,
            )
        }
    }
}

/**
 * Returns the text followed by a no-break space and a star, with only the star part coloured. For
 * example, "Name" becomes "Name *" and the text itself keeps the caller's style.
 */
@Composable
fun buildStarText(text: String, enabled: Boolean = true): AnnotatedString {
    val color = if (enabled) OzonTheme.colors.ozTextNegative else OzonTheme.colors.ozOrangePale
    return buildAnnotatedString {
        append(text)
        // pushStyle returns the index of the style on the stack. pop(index) removes that style and
        // any style pushed after it, so text appended later would not be coloured.
        val index = pushStyle(
            SpanStyle(color = color),
        )
        // The finally block pops the style even if the append throws, so the builder's style stack
        // is left as it was.
        try {
            append("\u00A0*")
        } finally {
            pop(index)
        }
    }
}
