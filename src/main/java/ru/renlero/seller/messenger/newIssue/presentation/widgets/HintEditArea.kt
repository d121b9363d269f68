/*
 * Draws a text field whose hint sits inside the box as a placeholder. Once the field is focused or
 * holds text, the hint animates into a smaller label above the typed text. The caller owns the
 * text: the field shows only the passed string and reports edits through onTextChange, so typing
 * changes nothing unless the caller feeds the new value back in. Focus is kept in saved local
 * state, which drives the hint animation and is reported to onFocusChange only when it really
 * changes. A non-blank warningText adds a coloured bottom line inside the field and a fading
 * message below it, and isWarning picks the colour for both.
 */
package ru.renlero.seller.messenger.newIssue.presentation.widgets

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.buildStarText

/**
 * width and endPadding are plain floats converted with .dp. The default NaN width becomes an
 * unspecified minimum for widthIn, so the field is then sized only by fillMaxWidth in the
 * decoration box and the parent.
 */
@Composable
fun HintEditArea(
    modifier: Modifier = Modifier,
    text: String, // значение текущего поля
    hint: String, // подсказка
    isRequired: Boolean = false, // нужна ли звездочка возле плейхолдера
    isActive: Boolean = true, // активен ли элемент
    maxLines: Int = 1, // максимум строк
    warningText: String? = null, // текст предупреждения или null, если нет предупреждения
    isWarning: Boolean = false, // true — цвет предупреждения, false — цвет ошибки
    hintOverflow: TextOverflow = TextOverflow.Clip, // переполнение текста подсказки
    endPadding: Float = 44f, // отступ справа
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default, // параметры клавиатуры
    keyboardActions: KeyboardActions = KeyboardActions.Default, // действия клавиатуры
    testTag: String = "", // тег для тестов
    onTextChange: (String) -> Unit, // вызывается при изменении текста
    onFocusChange: (Boolean) -> Unit = {}, // вызывается при изменении фокуса
    width: Float = Float.NaN // минимальная ширина поля
) {

    // rememberSaveable keeps the focus flag when the composition is recreated. The hint animation
    // and the focus callback below both read it.
    val isFocused = rememberSaveable { mutableStateOf(false) }
    // A disabled field dims the typed text to the quaternary colour, and the hint below is dimmed
    // the same way.
    val textColor =
        if (isActive) OzonTheme.colors.ozTextPrimary else OzonTheme.colors.ozTextQuaternary
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top
    ) {

        // поле
        BasicTextField(
            modifier = Modifier
                .widthIn(min = width.dp)
                .background(OzonTheme.colors.ozBgPrimary, RoundedCornerShape(6.dp))
                .clip(RoundedCornerShape(6.dp))
                .wrapContentHeight()
                .testTag(testTag)
                .onFocusChanged { fc ->
                    val prevFocus = isFocused.value

                    // чекнуть есть ли изменения в фокусе
                    isFocused.value = fc.isFocused

                    // onFocusChanged can report the same state again, for example when first
                    // attached. Comparing with the previous value means onFocusChange gets only
                    // real flips, such as true on tap and false on blur.
                    if (prevFocus != isFocused.value) {
                        onFocusChange(isFocused.value)
                    }
                },
            value = text,
            readOnly = false,
            enabled = isActive,
            singleLine = maxLines <= 1,
            maxLines = maxLines,
            onValueChange = onTextChange,
            keyboardActions = keyboardActions,
            keyboardOptions = keyboardOptions,
            textStyle = OzonTheme.typography.bodyL.copy(color = textColor),
            cursorBrush = Brush.linearGradient(
                0f to OzonTheme.colors.ozAccentPrimary,
                1f to OzonTheme.colors.ozAccentPrimary
            ),
            decorationBox = { innerTextField ->
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .animateContentSize(),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // подсказка уменьшается и поднимается, когда поле в фокусе или не пустое
                    val hintFontSize by animateFloatAsState(
                        if (text.isEmpty() && !isFocused.value) 16f else 12f
                    )
                    // Both values animate together. An empty unfocused field shows the hint at
                    // 16sp, 14dp from the top. Focus or any text moves it to 12sp at 6dp, so it
                    // sits above the text, which starts at 19dp.
                    val hintTopPadding by animateDpAsState(
                        if (text.isEmpty() && !isFocused.value) 14.dp else 6.dp
                    )
                    // A required hint is built by buildStarText, which is given isActive.
                    // Otherwise the hint is wrapped as a plain AnnotatedString. It is limited to
                    // one line, and endPadding, 44dp by default, keeps room free on the right.
                    Text(
                        text = if (isRequired) buildStarText(
                            hint,
                            isActive
                        ) else AnnotatedString(
                            hint
                        ),
                        modifier = Modifier
                            .align(Alignment.TopStart)
                            .padding(start = 12.dp, top = hintTopPadding, end = endPadding.dp),
                        style = OzonTheme.typography.bodyL.copy(fontSize = hintFontSize.sp),
                        color = if (isActive) OzonTheme.colors.ozTextSecondary else OzonTheme.colors.ozTextQuaternary,
                        overflow = hintOverflow,
                        maxLines = 1
                    )
                    // The typed text always starts 19dp from the top and never moves. Only the
                    // hint animates around it, so the cursor position stays stable while the label
                    // shrinks.
                    Box(
                        modifier = Modifier
                            .align(Alignment.TopStart)
                            .padding(start = 12.dp, top = 19.dp, end = endPadding.dp)
                            .fillMaxWidth()
                            .wrapContentHeight()
                    ) {
                        // decorationBox must call innerTextField exactly once. It draws the
                        // editable text and the cursor in this inner box.
                        innerTextField()
                    }
                    // линия под полем при наличии предупреждения
                    this@Column.AnimatedVisibility(
                        visible = !warningText.isNullOrBlank(),
                        modifier = Modifier.align(Alignment.BottomCenter)
                    ) {
                        // The column-scoped AnimatedVisibility keeps its default enter and exit,
                        // so the line fades while expanding or shrinking vertically. The line is
                        // aligned to the bottom edge of the animated box.
                        Divider(
                            modifier = Modifier.background(
                                if (isWarning) OzonTheme.colors.ozTextWarning else OzonTheme.colors.ozAccentAlert
                            ),
                            thickness = 2.dp
                        )
                    }
                }
            }
        )

        // предупреждение
        AnimatedVisibility(
            visible = !warningText.isNullOrBlank(),
            modifier = Modifier.padding(start = 12.dp, top = 4.dp, end = 12.dp),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // This check lets the smart cast pass warningText to Text as non-null. A
            // whitespace-only string counts as no warning, the same as null.
            if (!warningText.isNullOrBlank()) {
                Text(
                    text = warningText,
                    style = OzonTheme.typography.bodyM,
                    color = if (isWarning) OzonTheme.colors.ozTextWarning else OzonTheme.colors.ozAccentAlert
                )
            }
        }
    }
}
