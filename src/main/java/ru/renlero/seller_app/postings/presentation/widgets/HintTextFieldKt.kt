/*
 * Renders a single-line text input with a floating label, an optional clear or action icon and
 * borders that follow a highlight state, styled per HintTextFieldType. HintTextField owns the
 * BasicTextField and builds all decoration inside its decorationBox. The caller keeps the text
 * state and receives every edit through inputAction. Focus is tracked locally and decides whether
 * the label sits above the field, inside it or is shown as a placeholder. isHighlighted together
 * with non-empty text switches the border, the indicator colour and the supporting text.
 * HintTextFieldWithPlaceholderRes and EndIcon are thin helpers around it, and drawIndicatorLine
 * paints the bottom line of the filled variant.
 */
package ru.renlero.seller_app.postings.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.LocalOzonSemanticColors
import ru.renlero.uikit.theme.OzonTheme

/**
 * @param text Целевой текст для отображения
 * @param modifier Модификатор, которыйх применится для базовый компонентов
 * @param placeholder Текст плейсхолдера (hint), обычно он находится над надписью
 * @param inputAction Коллбэк, отрабатывающий при изменении содержимого строки
 * @param iconAction Коллбэк, отрабатывающий при нажатии на статичную иконку (если она есть)
 * @param iconRes R.drawable статиичной иконки, которая будет отображаться в конце строки
 * @param isHighlighted Отображает разные бордеры в зависимости от состояния поля ввода текста
 */
@Composable
fun HintTextField(
    text: String,
    modifier: Modifier = Modifier,
    placeholder: String,
    inputAction: (input: String) -> Unit,
    iconAction: (input: String) -> Unit,
    iconRes: Int? = null,
    hideIcon: Boolean = false,
    isHighlighted: Boolean = false,
    readOnly: Boolean = false,
    supportingText: String = "",
    type: HintTextFieldType,
    onFocusChanged: (Boolean) -> Unit = {},
    onPositioned: (LayoutCoordinates) -> Unit = {},
    isEnabled: Boolean = true,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
) {
    // The requester is remembered so the same instance stays attached to the input across
    // recompositions.
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current
    // Starts as true, so until onFocusChanged reports a state the field is treated as focused and
    // therefore expanded. Being saveable, the last reported focus survives configuration changes.
    val isFocused = rememberSaveable { mutableStateOf(true) }
    // Highlight only thickens the border once there is text: highlighted with "" gives 1,
    // highlighted with "12" gives 2.
    val borderWidth = if (isHighlighted && text.isNotEmpty()) 2f else 1f
    // Colour additionally requires isEnabled, so a disabled, highlighted field with text gets
    // width 2 but the default colour.
    val borderColor = if (isHighlighted && text.isNotEmpty() && isEnabled) {
        LocalOzonSemanticColors.current.highlight
    } else {
        LocalOzonSemanticColors.current.fieldDefault
    }

    // This modifier goes to the BasicTextField itself, while the caller's modifier is applied to
    // the decoration Column. Focus changes update the local flag first and are then forwarded to
    // the caller.
    val inputModifier = Modifier
        .fillMaxWidth()
        .focusRequester(focusRequester)
        .onGloballyPositioned { onPositioned(it) }
        .onFocusChanged {
            isFocused.value = it.isFocused
            onFocusChanged(it.isFocused)
        }

    // Both gradient stops use the same colour, so the cursor is painted in a single solid colour.
    val brush = Brush.verticalGradient(
        0f to OzonTheme.colors.cursor,
        1f to OzonTheme.colors.cursor
    )

    // The search key only clears focus, which in turn reaches onFocusChanged with false; no text
    // is submitted here.
    val keyboardAction = KeyboardActions(
        onSearch = {
            focusManager.clearFocus()
        }
    )

    // The two newer variants take their style from OzonTheme.typography.input, while the old kit
    // colours the text by isEnabled at 16 sp.
    val textStyle = when (type) {
        HintTextFieldType.OUTLINED, HintTextFieldType.NEW_UI_KIT -> {
            OzonTheme.typography.input
        }
        HintTextFieldType.OLD_UI_KIT -> {
            MaterialTheme.typography.body1.copy(
                color = if (isEnabled) {
                    LocalOzonSemanticColors.current.textPrimary
                } else {
                    LocalOzonSemanticColors.current.textSecondary
                },
                fontSize = 16.sp
            )
        }
    }

    // The field is always single-line, and the caller's keyboardOptions are copied with
    // keyboardType forced to Text, so only their other settings take effect. Edits go straight to
    // inputAction, and the shown value changes only when the caller passes the new text back in.
    BasicTextField(
        value = text,
        onValueChange = { inputAction(it) },
        modifier = inputModifier,
        enabled = isEnabled,
        readOnly = readOnly,
        textStyle = textStyle,
        keyboardOptions = keyboardOptions.copy(keyboardType = KeyboardType.Text),
        keyboardActions = keyboardAction,
        singleLine = true,
        cursorBrush = brush,
        decorationBox = { innerTextField ->
            val isExpanded = (text.isNotEmpty()) || (isFocused.value && !readOnly)
            Column(
                modifier = modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Header (placeholder above the field)
                if (isExpanded && (type == HintTextFieldType.OUTLINED || type == HintTextFieldType.OLD_UI_KIT)) {
                    // The field counts as expanded when it has text, or when it is focused and not
                    // read-only. The outlined and old variants then show the label above the box:
                    // a focused, empty outlined field shows it, a read-only empty one does not.
                    Text(
                        modifier = Modifier.padding(start = 16.dp, top = 4.dp, bottom = 2.dp),
                        text = placeholder,
                        style = type.placeholderTextStyle(),
                    )
                }
                // The new kit draws a filled rounded box with a 2 dp bottom indicator in
                // borderColor. The other two draw a full rounded border whose width and colour
                // come from the highlight state.
                val fieldModifier = when (type) {
                    HintTextFieldType.NEW_UI_KIT -> Modifier
                        .height(type.height)
                        .fillMaxWidth()
                        .background(
                            LocalOzonSemanticColors.current.fieldDefault,
                            RoundedCornerShape(type.cornerRadius)
                        )
                        .clip(RoundedCornerShape(type.cornerRadius))
                        .drawIndicatorLine(2.dp, borderColor)
                        .padding(start = 16.dp, top = 6.dp, end = 10.dp, bottom = 6.dp)
                    HintTextFieldType.OUTLINED, HintTextFieldType.OLD_UI_KIT -> Modifier
                        .height(type.height)
                        .fillMaxWidth()
                        .border(borderWidth.dp, borderColor, RoundedCornerShape(type.cornerRadius))
                        .padding(start = 16.dp, top = 10.dp, end = 10.dp, bottom = 10.dp)
                }
                Box(
                    modifier = fieldModifier
                ) {
                    // An end padding of 34 dp keeps the text clear of the 24 dp end icon, leaving
                    // a 10 dp gap inside the box's own 10 dp end padding.
                    Row(
                        modifier = Modifier
                            .align(Alignment.CenterStart)
                            .padding(end = 34.dp)
                    ) {
                        // Body (placeholder inside the empty field)
                        if (text.isEmpty() && !isExpanded) {
                            // The inline placeholder appears only in the collapsed state, which
                            // already implies empty text.
                            Text(
                                text = placeholder,
                                color = LocalOzonSemanticColors.current.textSecondary,
                                style = when (type) {
                                    HintTextFieldType.OUTLINED, HintTextFieldType.NEW_UI_KIT -> {
                                        OzonTheme.typography.input
                                    }
                                    HintTextFieldType.OLD_UI_KIT -> {
                                        MaterialTheme.typography.body1.copy(
                                            color = LocalOzonSemanticColors.current.textSecondary,
                                            fontSize = 16.sp
                                        )
                                    }
                                }
                            )
                        }
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // Label inside the field for types without a header
                            if (isExpanded && !(type == HintTextFieldType.OUTLINED || type == HintTextFieldType.OLD_UI_KIT)) {
                                // For NEW_UI_KIT the label moves inside the filled box, stacked
                                // above the input instead of above the box.
                                Text(
                                    text = placeholder,
                                    style = type.placeholderTextStyle()
                                )
                            }
                            // The editable text is placed here, below the inner label when one is
                            // shown.
                            innerTextField()
                        }
                    }
                    // With text present and hideIcon false, a clear button replaces the caller's
                    // icon; otherwise iconRes, if any, is shown. So hideIcon with text "abc" and
                    // an iconRes set displays that static icon, whose click passes the current
                    // text to iconAction.
                    if (text.isNotEmpty() && !hideIcon) {
                        // Clear button
                        if (text.isNotEmpty()) {
                            // Clearing goes through inputAction with an empty string, leaving the
                            // caller to update the text.
                            EndIcon(
                                modifier = Modifier.align(Alignment.CenterEnd),
                                onClick = { inputAction("") },
                                iconRes = when (type) {
                                    // Icon and tint differ per variant; the old kit uses its own
                                    // drawable and colour resource.
                                    HintTextFieldType.OUTLINED, HintTextFieldType.NEW_UI_KIT -> R.drawable.ic_m_cancel
                                    HintTextFieldType.OLD_UI_KIT -> R.drawable.ic_close_circle_24
                                },
                                tint = when (type) {
                                    HintTextFieldType.OUTLINED, HintTextFieldType.NEW_UI_KIT -> {
                                        LocalOzonSemanticColors.current.textPrimary
                                    }
                                    HintTextFieldType.OLD_UI_KIT -> colorResource(R.color.greyMedium)
                                },
                                enabled = isEnabled,
                            )
                        }
                    } else {
                        // End icon
                        iconRes?.let { res ->
                            EndIcon(
                                modifier = Modifier.align(Alignment.CenterEnd),
                                onClick = { iconAction(text) },
                                iconRes = res,
                                tint = if (isEnabled) LocalOzonSemanticColors.current.textPrimary else null,
                                enabled = isEnabled,
                            )
                        }
                    }
                }
                // Supporting text
                if (isHighlighted && supportingText.isNotBlank() && text.isNotEmpty() && isEnabled) {
                    // Supporting text shows only when the field is highlighted, the text is not
                    // blank, the field has text and it is enabled. A disabled or empty field
                    // therefore hides it even when highlighted.
                    Text(
                        text = supportingText,
                        modifier = Modifier.padding(start = 16.dp, top = 4.dp, end = 16.dp),
                        color = LocalOzonSemanticColors.current.highlight,
                        style = when (type) {
                            // Each variant gets its own supporting style; the old kit uses body1
                            // at 12 sp in the highlight colour.
                            HintTextFieldType.OUTLINED -> OzonTheme.typography.supportingOutlined
                            HintTextFieldType.NEW_UI_KIT -> OzonTheme.typography.supportingFilled
                            HintTextFieldType.OLD_UI_KIT -> {
                                MaterialTheme.typography.body1.copy(
                                    color = LocalOzonSemanticColors.current.highlight,
                                    fontSize = 12.sp
                                )
                            }
                        }
                    )
                }
            }
        }
    )
}

/**
 * Resolves the placeholder from a string resource and otherwise relies on HintTextField's
 * defaults: no static icon, no read-only mode, and the field stays enabled.
 */
@Composable
fun HintTextFieldWithPlaceholderRes(
    text: String,
    modifier: Modifier = Modifier,
    placeholderRes: Int,
    inputAction: (input: String) -> Unit,
    iconAction: (input: String) -> Unit,
    isHighlighted: Boolean = false,
    supportingText: String = "",
    type: HintTextFieldType
) {
    HintTextField(
        text = text,
        modifier = modifier,
        placeholder = stringResource(placeholderRes),
        inputAction = inputAction,
        iconAction = iconAction,
        isHighlighted = isHighlighted,
        supportingText = supportingText,
        type = type
    )
}

/**
 * Wraps a 24 dp icon button in a Row so the caller's modifier, in this file an end alignment
 * inside the field box, applies to the button.
 */
@Composable
fun EndIcon(
    modifier: Modifier,
    onClick: () -> Unit,
    iconRes: Int,
    tint: Color? = null,
    enabled: Boolean = true
) {
    Row(
        modifier = modifier
    ) {
        IconButton(onClick, Modifier.size(24.dp, 24.dp), enabled) {
            // A null tint falls back to the secondary text colour, which is what a disabled static
            // icon receives from HintTextField. The icon has no content description.
            Icon(
                painter = painterResource(id = iconRes),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = tint ?: LocalOzonSemanticColors.current.textSecondary
            )
        }
    }
}

// Draws a line of the given width along the bottom edge
private fun Modifier.drawIndicatorLine(lineWidth: Dp, color: Color): Modifier = drawBehind {
    // Converts the dp width to pixels with the draw scope density; for example, 2 dp at density 3
    // gives 6 px.
    val strokeWidth = lineWidth.value * density
    // Placing the stroke centre half a width above the bottom keeps the whole stroke inside the
    // bounds. With a height of 56 px and a 6 px stroke, the line is drawn at y 53 and covers 50 to
    // 56.
    val y = size.height - strokeWidth / 2
    drawLine(color, Offset(0f, y), Offset(size.width, y), strokeWidth)
}

/**
 * The preview keeps the value in remembered state and writes each change from LoseField back into
 * it, so the preview can be edited.
 */
@Preview(showBackground = false)
@Composable
private fun DefaultPreview() {
    OzonTheme {
        var text by remember {
            mutableStateOf("")
        }
        LoseField(
            number = text,
            onChange = { text = it },
            unit = "KG",
            placeholder = "Почти красивый плейсхолдер"
        )
    }
}
