/*
 * Draws a text input whose hint sits inside the empty, unfocused field and shows as a small
 * caption above the text once there is text or focus, with an optional error shown as a red
 * underline plus an animated message below. The resource-based overload resolves its strings and
 * hands off to the plain-string overload, which does all drawing. That overload keeps its own copy
 * of the text and focus flag, and both choose the hint layout on every recomposition.
 */
package ru.renlero.seller_app.products.presentation.detail.widgets

import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.renlero.uikit.theme.LocalSemanticColors
import ru.renlero.uikit.theme.OzonTheme

/**
 * Resource-based entry point: turns the hint and error resource ids into strings, then delegates
 * everything else unchanged.
 */
@Composable
fun TextFieldWithOutAction(
    modifier: Modifier = Modifier,
    text: String,
    @StringRes hintRes: Int,
    errorText: String? = null,
    @StringRes errorRes: Int? = null,
    textStyle: TextStyle = OzonTheme.typography.body.copy(
        color = OzonTheme.colors.textColor(),
    ),
    singleLine: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onTextChange: (String) -> Unit,
) {
    // A resource error wins over a literal one; a null, empty or whitespace-only errorText counts
    // as no error, so errorText "  " with errorRes null gives null and no error is shown.
    val resolvedError = when {
        errorRes != null -> stringResource(id = errorRes)
        errorText.isNullOrBlank() -> null
        else -> errorText
    }
    TextFieldWithOutAction(
        modifier = modifier,
        text = text,
        hint = stringResource(id = hintRes),
        errorMessage = resolvedError,
        textStyle = textStyle,
        singleLine = singleLine,
        maxLines = maxLines,
        onTextChange = onTextChange,
    )
}

@Composable
fun TextFieldWithOutAction(
    modifier: Modifier = Modifier,
    text: String,
    hint: String,
    errorMessage: String? = null,
    textStyle: TextStyle = OzonTheme.typography.body.copy(
        color = OzonTheme.colors.textColor(),
    ),
    singleLine: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    onTextChange: (String) -> Unit,
) {
    // Starts as true, so the caption-above layout is used until a focus callback reports
    // otherwise; rememberSaveable keeps the flag across activity recreation.
    var isFocused by rememberSaveable { mutableStateOf(true) }
    // Plain remember with no key: only the first text argument seeds this state, and later changes
    // to text from the caller do not replace what the field shows.
    var value by remember { mutableStateOf(text) }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        BasicTextField(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    LocalSemanticColors.current.background(),
                    RoundedCornerShape(6.dp),
                )
                .onFocusChanged {
                    // Each focus change flips between the caption hint and the inline placeholder,
                    // because both decoration branches read this flag.
                    isFocused = it.isFocused
                },
            value = value,
            onValueChange = {
                onTextChange(it)
                value = it
            },
            textStyle = textStyle,
            keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.None),
            singleLine = singleLine,
            maxLines = maxLines,
            cursorBrush = Brush.verticalGradient(
                0f to LocalSemanticColors.current.accentColor(),
                1f to LocalSemanticColors.current.accentColor(),
            ),
            decorationBox = { innerTextField ->
                // The hint moves above the input once it has text or focus
                if (value.isNotEmpty() || isFocused) {
                    // Caption variant of the hint, drawn above the input; its condition is the
                    // exact negation of the placeholder check below, so exactly one hint form is
                    // ever visible.
                    Text(
                        text = hint,
                        modifier = Modifier.padding(
                            start = 12.dp,
                            end = 12.dp,
                            top = 8.dp,
                            bottom = 2.dp,
                        ),
                        color = OzonTheme.colors.hintColor(),
                        style = OzonTheme.typography.caption,
                    )
                }
                Box(
                    Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.Center,
                ) {
                    // Inline placeholder, drawn only while the field is empty and unfocused,
                    // stacked over the input area inside the centred Box.
                    if (value.isEmpty() && !isFocused) {
                        Text(
                            modifier = Modifier.padding(
                                start = 12.dp,
                                end = 44.dp,
                            ),
                            text = hint,
                            color = OzonTheme.colors.hintColor(),
                            style = OzonTheme.typography.body,
                        )
                    }
                    // The 20dp top padding leaves vertical room for the caption hint, and the 54dp
                    // end padding keeps typed text off the right edge.
                    Box(
                        modifier = Modifier
                            .padding(
                                start = 12.dp,
                                end = 54.dp,
                                top = 20.dp,
                                bottom = 8.dp,
                            )
                            .fillMaxWidth(),
                        contentAlignment = Alignment.TopCenter,
                    ) {
                        innerTextField()
                    }
                    // Fully qualified to take the plain overload, since inside the Box the
                    // receiver is BoxScope; align places the underline at the bottom edge of the
                    // input area, using default enter and exit animations.
                    androidx.compose.animation.AnimatedVisibility(
                        visible = errorMessage != null,
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .padding(
                                start = 3.dp,
                                end = 3.dp,
                            ),
                    ) {
                        // The 3dp outer plus 9dp inner inset makes 12dp per side, lining the
                        // underline up with the 12dp text start.
                        Divider(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    start = 9.dp,
                                    end = 9.dp,
                                ),
                            color = OzonTheme.colors.errorColor(),
                            thickness = 1.dp,
                        )
                    }
                }
            },
        )
        // Message slot below the field, growing and fading in when an error appears and shrinking
        // out when it clears.
        AnimatedVisibility(
            visible = errorMessage != null,
            enter = expandVertically() + fadeIn(),
            exit = shrinkVertically() + fadeOut(),
        ) {
            // errorMessage is read fresh each recomposition, so once it turns null this block
            // draws nothing even while the shrink animation is still running.
            errorMessage?.let { message ->
                Text(
                    modifier = Modifier.padding(
                        start = 12.dp,
                        top = 4.dp,
                    ),
                    text = message,
                    color = OzonTheme.colors.errorColor(),
                    style = OzonTheme.typography.body.copy(
                        fontSize = 14.sp,
                        lineHeight = 18.sp,
                    ),
                )
            }
        }
    }
}
