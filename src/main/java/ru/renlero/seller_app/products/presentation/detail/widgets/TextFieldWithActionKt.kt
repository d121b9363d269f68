/*
 * Shows a single-line text input with a trailing button and an optional caption underneath.
 * TextFieldWithAction resolves the hint and caption from resources, then passes them to
 * TextFieldWithActionContent, which draws everything. The content composable keeps its own copy of
 * the text and a focus flag, and these two values decide where the hint goes and which trailing
 * button is visible. While the text is empty, an icon button calls onAction. Once there is text, a
 * close button empties the field and calls onActionClear. Both buttons remove focus from the field
 * after they run.
 */
package ru.renlero.seller_app.products.presentation.detail.widgets

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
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
import ru.renlero.uikit.theme.LocalOzonSemanticColors
import ru.renlero.uikit.theme.OzonTheme

/**
 * Turns resource ids into strings and passes everything else unchanged to
 * TextFieldWithActionContent.
 */
@Composable
fun TextFieldWithAction(
    modifier: Modifier = Modifier,
    text: String,
    @DrawableRes iconRes: Int,
    @StringRes hintRes: Int,
    label: String? = null,
    @StringRes labelRes: Int? = null,
    textStyle: TextStyle = OzonTheme.typography.body.copy(color = OzonTheme.colors.textPrimary), // Стиль для текста
    onTextChange: (String) -> Unit,
    onAction: () -> Unit,
    onActionClear: () -> Unit,
) {
    val hintText = stringResource(id = hintRes)
    // labelRes takes priority over label. A blank label such as "  " becomes null, so the caption
    // and divider are hidden. For example, labelRes = null with label = "Note" gives "Note".
    val resolvedLabel = labelRes?.let { stringResource(it) } ?: label?.takeIf { it.isNotBlank() }

    TextFieldWithActionContent(
        modifier = modifier,
        text = text,
        hint = hintText,
        iconRes = iconRes,
        label = resolvedLabel,
        textStyle = textStyle,
        onTextChange = onTextChange,
        onAction = onAction,
        onActionClear = onActionClear
    )
}

/**
 * Hint placement, trailing buttons and caption all depend on the local text copy and on isFocused,
 * which is why user edits update that copy as well as calling onTextChange.
 */
@Composable
fun TextFieldWithActionContent(
    modifier: Modifier = Modifier,
    text: String,
    hint: String,
    @DrawableRes iconRes: Int,
    label: String? = null,
    textStyle: TextStyle = OzonTheme.typography.body.copy(color = OzonTheme.colors.textPrimary), // Стиль для текста
    onTextChange: (String) -> Unit,
    onAction: () -> Unit,
    onActionClear: () -> Unit, // Действие для очистки текстового поля
) {
    // Both trailing buttons use this focus manager to force focus away from the field after they
    // run.
    val focusManager = LocalFocusManager.current
    val mutableRequest = remember { FocusRequester() }  // Состояние для убирания фокуса
    // The initial value is true, and the value survives state restoration through
    // rememberSaveable. The onFocusChanged callback below overwrites it whenever the field's focus
    // changes.
    var isFocused by rememberSaveable { mutableStateOf(true) }

    // The text parameter seeds this state and is its remember key, so a new value passed by the
    // caller replaces it; between such changes the field shows what the user typed or cleared.
    var text by remember(text) { mutableStateOf(text) }

    // The input area sits on top, and the optional caption is placed directly below it.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top
    ) {
        // Поле ввода текста
        BasicTextField(
            value = text,
            onValueChange = {
                onTextChange(it)
                text = it
            },
            modifier = Modifier
                .fillMaxWidth()
                .background(LocalOzonSemanticColors.current.fieldBackground, RoundedCornerShape(6))
                .onFocusChanged {
                    // Focus changes move the hint between two places: a small line above the text,
                    // or a placeholder inside the empty box.
                    isFocused = it.isFocused // Обновляем состояние на основе фокуса
                },
            textStyle = textStyle,
            keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.None),
            singleLine = true,
            cursorBrush = Brush.verticalGradient(
                0.0f to LocalOzonSemanticColors.current.accent,
                1.0f to LocalOzonSemanticColors.current.accent
            ),
            decorationBox = { innerTextField ->
                // Подсказка над полем, когда есть текст или поле в фокусе
                if (text.isNotEmpty() || isFocused) {
                    // This 10sp hint is shown when the field has text or has focus. Its condition
                    // is the exact negation of the placeholder condition below, so only one of the
                    // two hints appears at a time.
                    Text(
                        text = hint,
                        modifier = Modifier.padding(12.dp, 8.dp, 12.dp, 2.dp),
                        style = OzonTheme.typography.body.copy(fontSize = 10.sp)
                    )
                }
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(48.dp),
                    contentAlignment = Alignment.CenterStart, // Текст по центру вертикально
                ) {
                    // The 44dp end padding stops the placeholder from running under the trailing
                    // button.
                    if (text.isEmpty() && !isFocused) { // Показываем hint, если текст пуст и поле не в фокусе
                        Text(
                            text = hint,
                            modifier = Modifier.padding(start = 12.dp, end = 44.dp),
                            color = OzonTheme.colors.textHint,
                            style = OzonTheme.typography.body.copy(fontSize = 16.sp)
                        )
                    }
                    // The 20dp top padding places the typed text below the small hint. The 54dp
                    // end padding keeps the text clear of the trailing button.
                    Box(
                        modifier = Modifier
                            .padding(12.dp, 20.dp, 54.dp, 8.dp)
                            .fillMaxWidth()
                    ) {
                        innerTextField() // BasicTextField рендерит сам текст
                    }

                    // Кнопка действия
                    AnimatedVisibility(
                        visible = text.isEmpty(),
                        modifier = Modifier.align(Alignment.BottomEnd),
                        enter = scaleIn(),
                        exit = scaleOut()
                    ) {
                        // This button appears only while the text is empty. Its visibility
                        // condition is the opposite of the clear button's, so the two swap places
                        // with a scale animation. onAction runs first, and then focus is
                        // force-cleared.
                        IconButton(
                            onClick = {
                                onAction()
                                focusManager.clearFocus(true)
                            },
                            modifier = Modifier
                                .focusRequester(mutableRequest) // Устанавливаем FocusRequester
                        ) {
                            // The image has a null content description, so accessibility services
                            // get no label for this button.
                            Image(
                                painter = painterResource(id = iconRes),
                                contentDescription = null,
                            )
                        }
                    }

                    // Кнопка очистки
                    AnimatedVisibility(
                        visible = text.isNotEmpty(),
                        modifier = Modifier.align(Alignment.BottomEnd),
                        enter = scaleIn(),
                        exit = scaleOut()
                    ) {
                        // The local text is set to empty before focus is cleared and onActionClear
                        // is called. onTextChange is never called here, so the caller only hears
                        // about the clear through onActionClear. If the caller keeps passing the
                        // same old text, the remember key stays the same and the field remains
                        // empty.
                        IconButton(
                            onClick = {
                                text = ""
                                focusManager.clearFocus(true)
                                onActionClear()
                            },
                            modifier = Modifier
                                .focusRequester(mutableRequest) // Устанавливаем FocusRequester
                        ) {
                            // The standard close icon, with no content description.
                            Icon(
                                imageVector = Icons.Default.Close,
                                contentDescription = null
                            )
                        }
                    }

                    // This divider runs along the bottom of the 48dp box and is only shown when
                    // there is a caption, which visually separates the caption from the field.
                    AnimatedVisibility(
                        visible = label != null,
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .padding(start = 3.dp, end = 3.dp)
                    ) {
                        Divider()
                    }
                }
            }
        )

        // The caption slides and fades in when label becomes non-null, and reverses when it turns
        // null.
        AnimatedVisibility(
            visible = label != null,
            enter = slideInVertically() + fadeIn(),
            exit = slideOutVertically() + fadeOut()
        ) {
            // AnimatedVisibility keeps composing this content while the exit animation runs, and
            // by then label is already null. This check avoids passing null to Text, so the
            // caption text disappears at once while the container animates out.
            if (label != null)
                Text(
                    text = label,
                    modifier = Modifier.padding(start = 12.dp, top = 4.dp),
                    color = OzonTheme.colors.textSecondary,
                    style = OzonTheme.typography.body.copy(fontSize = 14.sp, lineHeight = 18.sp)
                )
        }
    }
}

/**
 * Renders the content inside OzonTheme with empty text, no caption and a platform search drawable,
 * so the hint and the action button can be checked without any resources from the app.
 */
@Preview
@Composable
private fun PreviewTextFieldWithAction() {
    OzonTheme {
        TextFieldWithActionContent(
            text = "",
            hint = "Подсказка",
            iconRes = android.R.drawable.ic_menu_search,
            onTextChange = {},
            onAction = {},
            onActionClear = {}
        )
    }
}
