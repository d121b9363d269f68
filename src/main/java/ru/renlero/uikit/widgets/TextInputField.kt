/*
 * Provides two text inputs built on BasicTextField, plus a preview that shows several of their
 * states. Neither input holds its own text. Each edit goes out through onValueChange and only
 * appears once the caller passes it back as the next text argument. TextFieldWithSendButton places
 * a send icon at the field's bottom-right corner whenever the text is not blank, and hands that
 * text to onSendClick. TextInputField draws a caption label and forwards focus and layout events
 * to the caller. Both keep a saved focus flag and choose their text colour from isActive.
 */
package ru.renlero.uikit.widgets

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.scale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme

/**
 * [enabled] clears the focus after the send button is clicked.
 * [singleLine] locks the field and the send button and pulses the send icon.
 */
@Composable
fun TextFieldWithSendButton(
    modifier: Modifier = Modifier,
    text: String = "",
    isActive: Boolean = true,
    placeholder: String = "",
    onValueChange: ((String) -> Unit)? = null,
    onSendClick: ((String) -> Unit)? = null,
    enabled: Boolean = true,
    hint: String? = null,
    maxLines: Int = 10,
    singleLine: Boolean = false,
    textStyle: KeyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.None),
    testTag: String? = null,
    sendButtonTag: String? = null
) {
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    // The infinite transition is created once, outside the decoration box, and drives only the
    // send icon's pulse below.
    val infiniteTransition = rememberInfiniteTransition()
    // Despite its name, this holds whether the field is focused. It starts as true, so the hint
    // stays hidden until a focus callback reports the field unfocused, and rememberSaveable keeps
    // the value across configuration changes.
    var isFocusChanged by rememberSaveable { mutableStateOf(true) }
    val color = if (isActive) {
        OzonTheme.colors.ozTextPrimary
    } else {
        OzonTheme.colors.ozTextQuaternary
    }
    // When inactive, the field shows placeholder instead of text and is disabled, so the
    // placeholder cannot be edited. The raw text still decides whether the hint and the send
    // button appear.
    val textVal = (if (isActive) text else placeholder)

    BasicTextField(
        value = textVal,
        onValueChange = { newValue ->
            onValueChange?.invoke(newValue)
        },
        modifier = modifier.fillMaxWidth()
            .let {
                // The minimum height and the rounded background come after the caller's modifier
                // in the chain, so any padding the caller adds lies outside the background.
                it.heightIn(min = 48.dp).background(
                    OzonTheme.colors.ozBgPrimary,
                    RoundedCornerShape(6.dp)
                )
            }
            .onFocusChanged { focusState -> isFocusChanged = focusState.isFocused }
            .testTag(testTag ?: ""),
        enabled = isActive && !singleLine,
        textStyle = OzonTheme.typography.bodyL.copy(color = color),
        keyboardOptions = textStyle,
        maxLines = maxLines,
        cursorBrush = Brush.verticalGradient(
            0.0f to OzonTheme.colors.ozAccentPrimary,
            1.0f to OzonTheme.colors.ozAccentPrimary
        ),
        decorationBox = @Composable { innerTextField ->
            Box(
                modifier = Modifier.fillMaxWidth(1f),
                contentAlignment = Alignment.CenterStart
            ) {
                // The hint shows only when the field is active, the text is empty, the field is
                // unfocused and a hint is given. For example, focusing an empty field hides the
                // hint, typing keeps it hidden, and clearing the text and then leaving the field
                // brings it back.
                if (isActive && text.isEmpty() && !isFocusChanged && hint != null) {
                    Text(
                        text = hint,
                        modifier = Modifier.padding(start = 12.dp, end = 54.dp),
                        color = OzonTheme.colors.ozTextSecondary,
                        style = OzonTheme.typography.bodyL
                    )
                }
                // The 54dp right inset keeps typed text clear of the corner where the send button
                // is aligned, and the hint uses the same end padding.
                Box(
                    modifier = Modifier.padding(12.dp, 14.dp, 54.dp, 14.dp).fillMaxWidth()
                ) {
                    innerTextField()
                }
                // The scale goes from 1 to 0.8 in 500 ms and then reverses, so one full pulse
                // lasts one second. The animation always runs, but it only reaches the icon when
                // singleLine is set.
                val animatedScale by infiniteTransition.animateFloat(
                    initialValue = 1f,
                    targetValue = 0.8f,
                    animationSpec = infiniteRepeatable(
                        animation = tween(
                            durationMillis = 500, // Длительность анимации
                            easing = FastOutLinearInEasing
                        ),
                        repeatMode = RepeatMode.Reverse
                    )
                )
                // Text made only of whitespace removes the button entirely. On click the callback
                // receives text, never the placeholder shown while inactive.
                if (text.isNotBlank()) {
                    IconButton(
                        onClick = {
                            onSendClick?.invoke(text)
                            if (enabled) {
                                // With force set to false, the focus manager is asked to clear
                                // focus without overriding a focused child that refuses to give it
                                // up.
                                focusManager.clearFocus(false)
                            }
                        },
                        modifier = Modifier
                            .padding(end = 8.dp)
                            .align(Alignment.BottomEnd)
                            .focusRequester(focusRequester)
                            .testTag(sendButtonTag ?: ""),
                        enabled = isActive && !singleLine
                    ) {
                        // In singleLine mode the icon takes the animated scale. Otherwise the
                        // empty Modifier leaves it at full size.
                        Image(
                            painter = painterResource(R.drawable.ic_send_arrow),
                            contentDescription = null,
                            modifier = Modifier.then(
                                if (singleLine) Modifier.scale(animatedScale) else Modifier
                            )
                        )
                    }
                }
            }
        }
    )
}

/**
 * [isLoading] locks the field; [maxLines] is not applied to the field.
 */
@Composable
fun TextInputField(
    modifier: Modifier = Modifier,
    text: String = "",
    isActive: Boolean = true,
    onValueChange: ((String) -> Unit)? = null,
    label: String? = null,
    imeAction: ImeAction = ImeAction.None,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    keyboardType: KeyboardType = KeyboardOptions.Default.keyboardType,
    maxLines: Int = 10,
    singleLine: Boolean = false,
    isLoading: Boolean = false,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    onFocusChanged: (FocusState) -> Unit = {}
) {
    var isFocusChanged by rememberSaveable { mutableStateOf(true) }
    val color = if (isActive) {
        OzonTheme.colors.ozTextPrimary
    } else {
        OzonTheme.colors.ozTextQuaternary
    }
    // Unlike the send-button field, this one shows the caller's text even when inactive. Being
    // inactive only greys the text and, like isLoading, disables editing. The label is always
    // composed and becomes an empty caption when label is null.
    BasicTextField(
        value = text,
        onValueChange = { newValue -> onValueChange?.invoke(newValue) },
        modifier = modifier.fillMaxWidth()
            .let {
                it.heightIn(min = 48.dp).background(
                    OzonTheme.colors.ozBgPrimary,
                    RoundedCornerShape(6.dp)
                )
            }
            .onFocusChanged { focusState ->
                isFocusChanged = focusState.isFocused
                // The internal flag is updated first, and then the caller receives the same
                // FocusState unchanged.
                onFocusChanged(focusState)
            },
        enabled = isActive && !isLoading,
        textStyle = OzonTheme.typography.bodyL.copy(color = color),
        keyboardOptions = KeyboardOptions.Default.copy(keyboardType = keyboardType, imeAction = imeAction),
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        onTextLayout = onTextLayout,
        cursorBrush = Brush.verticalGradient(
            0f to OzonTheme.colors.ozAccentPrimary,
            1f to OzonTheme.colors.ozAccentPrimary
        ),
        decorationBox = @Composable { innerTextField ->
            Text(
                label ?: "",
                modifier = Modifier.padding(start = 12.dp, top = 2.dp),
                color = OzonTheme.colors.ozTextSecondary,
                style = OzonTheme.typography.caption
            )
            Box(
                modifier = Modifier.fillMaxWidth(1f),
                contentAlignment = Alignment.CenterStart
            ) {
                // The top inset here is 16dp, compared with 14dp in TextFieldWithSendButton. The
                // same 54dp right inset is kept even though this field draws no button.
                Box(
                    modifier = Modifier.padding(12.dp, 16.dp, 54.dp, 14.dp).fillMaxWidth()
                ) {
                    innerTextField()
                }
            }
        }
    )
}

/**
 * Renders the send-button field and the labelled field in active, inactive and singleLine
 * variants, each backed by its own remembered text state.
 */
@Preview(showBackground = true)
@Composable
fun TextFieldWithSendButtonPreview() {
    OzonTheme {
        // Empty text and no hint give a blank active field that shows no send button until
        // something is typed.
        var text by remember { mutableStateOf("") }
        TextFieldWithSendButton(
            modifier = Modifier
                .fillMaxWidth(),
            text = text,
            onValueChange = { text = it },
            onSendClick = { },
            isActive = true,
            placeholder = "Введите текст"
        )
        // text1 backs both TextInputField previews below, so typing into one also updates the
        // other.
        var text1 by remember { mutableStateOf("test1") }
        TextInputField(
            modifier = Modifier
                .fillMaxWidth(),
            text = text1,
            onValueChange = { text1 = it },
            isActive = true,
            label = "Ваше имя"
        )
        // This is the same labelled field with singleLine set, so it keeps the text on one line.
        TextInputField(
            modifier = Modifier
                .fillMaxWidth(),
            text = text1,
            onValueChange = { text1 = it },
            isActive = true,
            singleLine = true,
            label = "Ваше имя"
        )
        // Inactive, so the field shows the placeholder and cannot be edited. Because text2 is not
        // blank, the send button still appears but is disabled.
        var text2 by remember { mutableStateOf("Text") }
        TextFieldWithSendButton(
            modifier = Modifier
                .fillMaxWidth(),
            text = text2,
            onValueChange = { text2 = it },
            isActive = false,
            placeholder = "Введите текст",
            singleLine = false
        )
        // Inactive and singleLine: the placeholder is shown and the send button is disabled.
        // Because text3 is not blank, the icon pulses between full and 0.8 scale.
        var text3 by remember { mutableStateOf("Text") }
        TextFieldWithSendButton(
            modifier = Modifier.fillMaxWidth(),
            text = text3,
            onValueChange = { text3 = it },
            isActive = false,
            placeholder = "Введите текст",
            singleLine = true,
            maxLines = 1
        )
    }
}
