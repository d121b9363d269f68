/*
 * Draws a single-line text input whose hint is a grey placeholder while the field is empty and
 * unfocused, and a small label above the text otherwise. The text is owned by the caller: each
 * edit is passed to onTextChange, and the field shows only the text value passed in. Focus is the
 * only local state, and it decides where the hint is drawn. A non-null error draws a coloured line
 * along the field's bottom edge and the message below it. Three previews show an error with no
 * text, text with no error, and an empty field.
 */
package ru.renlero.seller_app.products.presentation.widgets

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.theme.OzonTheme.colors
import ru.renlero.uikit.theme.OzonTheme.typography

@OptIn(ExperimentalAnimationApi::class)
@Composable
fun HintEditText(
    modifier: Modifier = Modifier,
    text: String,
    hint: String,
    error: String? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    onTextChange: (String) -> Unit,
) {
    // Kept with rememberSaveable so the hint position survives recreation of the screen;
    // onFocusChanged below is the only writer.
    var isFocused by rememberSaveable { mutableStateOf(false) }
    Column(modifier = modifier.fillMaxWidth()) {
        // If the caller does not pass the new value back as text, typed characters are not shown.
        BasicTextField(
            value = text,
            onValueChange = { newValue -> onTextChange(newValue) },
            modifier = Modifier
                .background(colors.fieldBackground, RoundedCornerShape(6.dp))
                .clip(RoundedCornerShape(6.dp))
                .onFocusChanged { focusState -> isFocused = focusState.isFocused },
            textStyle = typography.body,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = true,
            cursorBrush = Brush.verticalGradient(
                0.00f to colors.primary,
                1.00f to colors.primary,
            ),
            decorationBox = { innerTextField ->
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp),
                    contentAlignment = Alignment.CenterStart,
                ) {
                    // Small label above the input once it has text or focus
                    if (text.isNotEmpty() || isFocused) {
                        // This condition is the exact negation of the placeholder's condition
                        // below, so exactly one of the two hints is drawn. In the 48dp box, the
                        // 6dp top and 26dp bottom padding leave 16dp for the caption.
                        Text(
                            text = hint,
                            modifier = Modifier.padding(start = 12.dp, top = 6.dp, end = 44.dp, bottom = 26.dp),
                            color = colors.textSecondary,
                            style = typography.caption,
                        )
                    }
                    // The 19dp top and 9dp bottom padding leave a 20dp line, so the entered text
                    // sits below the label. The same 44dp end inset is used by both hint texts.
                    Box(
                        modifier = Modifier
                            .padding(start = 12.dp, top = 19.dp, end = 44.dp, bottom = 9.dp)
                            .fillMaxWidth()
                    ) {
                        innerTextField()
                    }
                    // Placeholder while the field is empty and not focused
                    if (text.isEmpty() && !isFocused) {
                        // Uses body style and 14dp vertical padding (48 - 28 = 20dp), so it sits
                        // where typed text would be, centred in the field.
                        Text(
                            text = hint,
                            modifier = Modifier.padding(start = 12.dp, top = 14.dp, end = 44.dp, bottom = 14.dp),
                            color = colors.textSecondary,
                            style = typography.body,
                        )
                    }
                    // This is called with the Column scope as receiver, so the ColumnScope
                    // overload is used with its default transitions. Because it is aligned to the
                    // bottom of the 48dp box, the line sits on the field's lower edge.
                    this@Column.AnimatedVisibility(
                        visible = error != null,
                        modifier = Modifier.align(Alignment.BottomCenter),
                    ) {
                        Divider(color = colors.error)
                    }
                }
            }
        )
        // This fades the message in and out below the field, using the same error != null test as
        // the divider.
        AnimatedVisibility(
            visible = error != null,
            modifier = Modifier.padding(start = 12.dp, top = 4.dp, end = 12.dp),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // The check smart-casts error to String. After error becomes null, nothing is drawn
            // here while the fade-out runs.
            if (error != null) {
                Text(
                    text = error,
                    color = colors.error,
                    style = typography.footnote,
                )
            }
        }
    }
}

/**
 * Focus is false here, so the empty field shows the placeholder with the error line and message.
 */
@Preview
@Composable
fun PreviewHintEditTextWithError() = OzonTheme(content = {
    HintEditText(
        text = "",
        hint = "Hint",
        error = "Error",
        onTextChange = {}
    )
})

/**
 * Non-empty text moves the hint into the small label above it.
 */
@Preview
@Composable
fun PreviewHintEditTextWithoutError() = OzonTheme(content = {
    HintEditText(
        text = "Text",
        hint = "Hint",
        error = null,
        onTextChange = {}
    )
})

@Preview
@Composable
fun PreviewHintEditTextWithoutText() = OzonTheme(content = {
    HintEditText(
        text = "",
        hint = "Hint",
        error = null,
        onTextChange = {}
    )
})
