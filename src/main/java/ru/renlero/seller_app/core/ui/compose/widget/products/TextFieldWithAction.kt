/*
 * Draws a single-line text input with a hint, a trailing icon button and an optional alert label
 * below it. The resource-id overload resolves its strings and passes them to the string overload.
 * The string overload keeps its own copy of the text and a focus flag. These two values decide
 * where the hint sits and whether the trailing button runs onAction or clears the field. Edits go
 * out through onTextChange while the local copy is updated. A preview renders the field with text
 * and a label.
 */
package ru.renlero.seller_app.core.ui.compose.widget.products

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.renlero.uikit.theme.OzonTheme

/**
 * Resolves the resource ids to strings and passes everything else through unchanged to the
 * string-based overload.
 */
@Composable
fun TextFieldWithAction(
    modifier: Modifier = Modifier,
    text: String,
    @DrawableRes iconResId: Int,
    @StringRes hintResId: Int,
    labelText: String? = null,
    @StringRes labelResId: Int? = null,
    textStyle: TextStyle = OzonTheme.typography.bodyL.copy(color = OzonTheme.colors.ozTextPrimary),
    imeAction: ImeAction = ImeAction.None,
    onTextChange: (String) -> Unit,
    onAction: () -> Unit,
    onActionClear: () -> Unit,
) {
    // labelResId takes priority over labelText, and a blank labelText counts as no label. For
    // example, labelResId = null with labelText = "  " yields null, so neither the underline nor
    // the label text is shown.
    val labelTextValue = when {
        labelResId != null -> stringResource(id = labelResId)
        !labelText.isNullOrBlank() -> labelText
        else -> null
    }

    TextFieldWithAction(
        modifier = modifier,
        text = text,
        hint = stringResource(id = hintResId),
        iconResId = iconResId,
        label = labelTextValue,
        textStyle = textStyle,
        imeAction = imeAction,
        onTextChange = onTextChange,
        onAction = onAction,
        onActionClear = onActionClear,
    )
}

/**
 * The field shows its local textState, not the text argument. Each later text argument is ignored
 * once the field is composed.
 */
@Composable
fun TextFieldWithAction(
    modifier: Modifier = Modifier,
    text: String,
    hint: String,
    @DrawableRes iconResId: Int,
    label: String? = null,
    textStyle: TextStyle = OzonTheme.typography.bodyL.copy(color = OzonTheme.colors.ozTextPrimary),
    imeAction: ImeAction = ImeAction.None,
    onTextChange: (String) -> Unit,
    onAction: () -> Unit,
    onActionClear: () -> Unit,
) {
    val focusRequester = remember { FocusRequester() }
    // Used by both buttons to drop focus after a click; passing true forces focus to clear.
    val focusManager = LocalFocusManager.current
    // Starts as true and is then overwritten by onFocusChanged. rememberSaveable keeps the flag
    // across recreation of the host.
    var isFocused by rememberSaveable { mutableStateOf(true) }
    // remember has no key, so textState is seeded from text only on first composition. Later
    // values passed in as text do not replace what the user typed.
    var textState by remember { mutableStateOf(text) }

    Column(
        modifier = modifier,
    ) {
        // Each edit is reported to the caller first and then stored locally. The local copy is
        // what drives the hint, placeholder and button visibility.
        BasicTextField(
            value = textState,
            onValueChange = {
                onTextChange(it)
                textState = it
            },
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = OzonTheme.colors.ozBgPrimary,
                    shape = RoundedCornerShape(6.dp),
                )
                .onFocusChanged { focusState ->
                    isFocused = focusState.isFocused
                },
            textStyle = textStyle,
            singleLine = true,
            keyboardOptions = KeyboardOptions(
                imeAction = imeAction,
            ),
            cursorBrush = Brush.verticalGradient(
                0f to OzonTheme.colors.ozAccentPrimary,
                1f to OzonTheme.colors.ozAccentPrimary,
            ),
            decorationBox = { innerTextField ->
                // Small hint above the input once it has text or focus
                if (textState.isNotEmpty() || isFocused) {
                    // The hint appears here at 10sp whenever there is text or focus. In that state
                    // the placeholder below is hidden, so the hint shows in only one place at a
                    // time.
                    Text(
                        text = hint,
                        modifier = Modifier
                            .padding(
                                top = 8.dp,
                                start = 12.dp,
                                end = 12.dp,
                                bottom = 2.dp,
                            ),
                        style = OzonTheme.typography.bodyL.copy(fontSize = 10.sp),
                    )
                }
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp),
                    contentAlignment = Alignment.CenterStart,
                ) {
                    // Placeholder while the field is empty and unfocused
                    if (textState.isEmpty() && !isFocused) {
                        // The 44dp end padding keeps the placeholder text from running under the
                        // trailing icon button.
                        Text(
                            text = hint,
                            modifier = Modifier
                                .padding(
                                    start = 12.dp,
                                    end = 44.dp,
                                ),
                            color = OzonTheme.colors.ozTextSecondary,
                            style = OzonTheme.typography.bodyL.copy(fontSize = 16.sp),
                        )
                    }
                    // The 20dp top padding pushes the typed text down. The 54dp end padding
                    // reserves room for the button aligned at the bottom end.
                    Box(
                        modifier = Modifier
                            .padding(
                                top = 20.dp,
                                start = 12.dp,
                                end = 54.dp,
                                bottom = 8.dp,
                            )
                            .fillMaxSize(),
                    ) {
                        // innerTextField is the actual editable text supplied by BasicTextField.
                        // It must be invoked exactly once inside the decoration box.
                        innerTextField()
                    }

                    // The action button is visible only while the field is empty. A click runs
                    // onAction and then forces focus off the field.
                    androidx.compose.animation.AnimatedVisibility(
                        modifier = Modifier.align(Alignment.BottomEnd),
                        visible = textState.isEmpty(),
                        enter = fadeIn(),
                        exit = fadeOut(),
                    ) {
                        // Both buttons attach the same focusRequester, though at rest only one of
                        // them is visible.
                        IconButton(
                            onClick = {
                                onAction()
                                focusManager.clearFocus(true)
                            },
                            modifier = Modifier.focusRequester(focusRequester),
                        ) {
                            Image(
                                painter = painterResource(id = iconResId),
                                contentDescription = null,
                            )
                        }
                    }
                    // The clear button is visible while there is text. It empties textState,
                    // clears focus and then calls onActionClear. onTextChange is not called with
                    // the empty string, so callers learn about the clear only through
                    // onActionClear.
                    androidx.compose.animation.AnimatedVisibility(
                        modifier = Modifier.align(Alignment.BottomEnd),
                        visible = textState.isNotEmpty(),
                        enter = fadeIn(),
                        exit = fadeOut(),
                    ) {
                        IconButton(
                            onClick = {
                                textState = ""
                                focusManager.clearFocus(true)
                                onActionClear()
                            },
                            modifier = Modifier.focusRequester(focusRequester),
                        ) {
                            Icon(
                                imageVector = Icons.Default.Close,
                                contentDescription = null,
                            )
                        }
                    }
                    // A 2dp alert-coloured underline, inset 3dp on each side, appears along the
                    // bottom of the 48dp box whenever a label is present.
                    androidx.compose.animation.AnimatedVisibility(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .padding(
                                start = 3.dp,
                                end = 3.dp,
                            ),
                        visible = label != null,
                    ) {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(2.dp)
                                .background(OzonTheme.colors.ozAccentAlert),
                        )
                    }
                }
            },
        )
        // The label text slides and fades in beneath the field under the same condition as the
        // underline, so the two appear together.
        AnimatedVisibility(
            visible = label != null,
            enter = slideInVertically() + fadeIn(),
            exit = slideOutVertically() + fadeOut(),
        ) {
            // The null check lets label be passed to Text as a non-null String.
            if (label != null) {
                Text(
                    text = label,
                    modifier = Modifier
                        .padding(
                            top = 4.dp,
                            start = 12.dp,
                        ),
                    color = OzonTheme.colors.ozAccentAlert,
                    style = OzonTheme.typography.bodyL.copy(fontSize = 14.sp, lineHeight = 18.sp),
                )
            }
        }
    }
}

/**
 * The preview starts with text "1234", so it shows the small hint and the clear button. Because
 * labelResId is set, the alert underline and label also appear.
 */
@Preview
@Composable
private fun PreviewTextFieldWithAction() {
    OzonTheme {
        TextFieldWithAction(
            text = "1234",
            iconResId = android.R.drawable.ic_menu_search,
            hintResId = android.R.string.search_go,
            labelResId = android.R.string.untitled,
            onTextChange = {},
            onAction = {},
            onActionClear = {},
        )
    }
}
