/*
 * A variant of the hint field for text shown with an overflow counter. The same
 * empty-and-unfocused check, here applied to overflowText, animates the hint's size and offset.
 * HintText draws the label with a fixed 12.dp inset on both sides. The inner field keeps a fixed
 * right inset. A non-blank hintError reveals the coloured underline.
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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.renlero.uikit.theme.OzonTheme

@Composable
internal fun ColumnScope.HintEditTextOverflowField(
    overflowText: String,
    hint: String,
    hasHintText: Boolean,
    isWarning: Boolean,
    hintError: String?,
    isFocusedState: State<Boolean>,
    showError: Boolean,
    innerTextField: @Composable () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clipToBounds()
            .animateContentSize()
    ) {
        // The size is 16f only while overflowText is empty and the field is unfocused; any text or
        // focus animates it to 12f.
        val fontSize by animateFloatAsState(
            if (overflowText.isEmpty() && !isFocusedState.value) {
                16f
            } else {
                12f
            }
        )
        // Uses the same condition as fontSize: 14.dp as a placeholder and 6.dp as a label, so size
        // and offset change together.
        val offsetHint by animateDpAsState(
            if (overflowText.isEmpty() && !isFocusedState.value) {
                14.dp
            } else {
                6.dp
            }
        )

        HintText(
            modifier = Modifier.padding(start = 12.dp, top = offsetHint, end = 12.dp),
            hint = hint,
            hasHintText = hasHintText,
            isWarning = isWarning,
            style = OzonTheme.typography.bodyL.copy(fontSize = fontSize.sp)
        )

        // Leaves room on the right for the overflow counter
        Box(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(top = 19.dp, end = 44.dp)
                .wrapContentHeight()
                .clipToBounds()
        ) {
            innerTextField()
        }

        // The underline shows when hintError is non-blank; its colour comes from showError rather
        // than isWarning.
        AnimatedVisibility(
            visible = !hintError.isNullOrBlank(),
            modifier = Modifier.align(Alignment.BottomCenter)
        ) {
            HintEditTextOverflowWarning(showError)
        }
    }
}
