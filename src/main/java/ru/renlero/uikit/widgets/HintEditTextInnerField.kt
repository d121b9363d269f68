/*
 * Lays out the hint label, the inner text field and an error underline of a hint text field inside
 * one clipped, size-animated Box. One check, whether the field is empty and unfocused, drives two
 * animated values: the hint's font size and its top padding. Together they move the hint between a
 * placeholder and a label. The underline appears only while hintError holds non-blank text.
 */
package ru.renlero.uikit.widgets

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.renlero.uikit.theme.OzonTheme

@Composable
internal fun ColumnScope.HintEditTextInnerField(
    value: TextFieldValue,
    topOffset: Float,
    isFocusedState: State<Boolean>,
    hint: String,
    hasHintText: Boolean,
    isWarning: Boolean,
    overflow: TextOverflow,
    hintError: String?,
    showError: Boolean,
    innerTextField: @Composable () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clipToBounds()
            .animateContentSize()
    ) {
        // Empty and unfocused gives 16f, otherwise 12f; typing one character or focusing an empty
        // field animates the hint from 16sp down to 12sp.
        val fontSize by animateFloatAsState(
            if (value.text.isEmpty() && !isFocusedState.value) {
                16f
            } else {
                12f
            }
        )
        // Uses the same condition as fontSize, so the hint drops to 14.dp as a placeholder and
        // rises to 6.dp as a label while its size changes.
        val offsetHint by animateDpAsState(
            if (value.text.isEmpty() && !isFocusedState.value) {
                14.dp
            } else {
                6.dp
            }
        )

        // topOffset serves as the right padding in dp for both the hint and the text field, so
        // they share one end inset; maxLines = 1 keeps a long hint on a single line.
        Text(
            text = if (hasHintText) buildStarText(hint, isWarning) else AnnotatedString(hint),
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(start = 12.dp, top = offsetHint, end = topOffset.dp),
            color = if (isWarning) {
                OzonTheme.colors.ozTextSecondary
            } else {
                OzonTheme.colors.ozTextQuaternary
            },
            overflow = overflow,
            maxLines = 1,
            style = OzonTheme.typography.bodyL.copy(fontSize = fontSize.sp)
        )

        // The 19.dp top padding keeps the typed text below the label once the label has risen to
        // 6.dp.
        Box(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(top = 19.dp, end = topOffset.dp)
                .wrapContentHeight()
                .clipToBounds()
        ) {
            innerTextField()
        }

        // The explicit ColumnScope receiver selects the column overload of AnimatedVisibility
        // inside this BoxScope; showError then picks the underline colour.
        this@HintEditTextInnerField.AnimatedVisibility(
            visible = !hintError.isNullOrBlank(),
            modifier = Modifier.align(Alignment.BottomCenter)
        ) {
            HintEditTextOverflowWarning(showError)
        }
    }
}
