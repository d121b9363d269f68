package ru.renlero.uikit.widgets

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.renlero.uikit.theme.OzonTheme

/**
 * Decoration of HintEditText: the hint fills the field while it is empty and unfocused and moves
 * up to a 12sp label above the text once there is text or focus. enabled adds the required-field
 * star to the hint, isActive picks the hint colour, and a 2dp bar along the bottom edge shows while
 * errorText is not blank (warning colour when isError, else alert). minLines and minHeight set the
 * smallest height of the field. info, when given, is drawn at the end of the field beside the text;
 * endPadding is the gap after the hint and the text.
 */
@Composable
internal fun HintEditTextDecoration(
    text: String,
    hint: String,
    minHeight: Float,
    enabled: Boolean,
    isActive: Boolean,
    minLines: Int,
    errorText: String?,
    isError: Boolean,
    isFocused: Boolean,
    innerTextField: @Composable () -> Unit,
    info: String? = null,
    endPadding: Dp = 12.dp,
) {
    val isHintInside = text.isEmpty() && !isFocused
    val fontSize by animateFloatAsState(if (isHintInside) 16f else 12f)
    val hintTop by animateDpAsState(if (isHintInside) 14.dp else 6.dp)
    // Each line of bodyL takes 20dp; the text starts 19dp below the top edge and ends 5dp above the
    // bottom one.
    val linesHeight = (minLines * 20 + 24).toFloat()

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = maxOf(minHeight, linesHeight).dp)
            .clipToBounds(),
    ) {
        addingStarToText(
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(start = 12.dp, top = hintTop, end = endPadding),
            hint = hint,
            showStar = enabled,
            enabled = isActive,
            style = OzonTheme.typography.bodyL.copy(fontSize = fontSize.sp),
        )

        Row(
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(start = 12.dp, top = 19.dp, end = endPadding, bottom = 5.dp),
        ) {
            Box(modifier = Modifier.weight(1f)) {
                innerTextField()
            }
            if (info != null) {
                Text(
                    text = info,
                    modifier = Modifier.padding(start = 8.dp),
                    color = OzonTheme.colors.ozTextSecondary,
                    style = OzonTheme.typography.bodyL,
                )
            }
        }

        AnimatedVisibility(
            visible = !errorText.isNullOrBlank(),
            modifier = Modifier.align(Alignment.BottomCenter),
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(2.dp)
                    .background(if (isError) OzonTheme.colors.ozTextWarning else OzonTheme.colors.ozAccentAlert),
            )
        }
    }
}

/**
 * Decoration of HintEditTextWithOverflowText: the same floating hint (cut with an ellipsis, the
 * star kept) and error bar, without a smallest height, so the field takes the height of its text.
 */
@Composable
internal fun HintEditTextOverflowDecoration(
    text: String,
    hint: String,
    enabled: Boolean,
    isActive: Boolean,
    errorText: String?,
    isError: Boolean,
    isFocused: Boolean,
    innerTextField: @Composable () -> Unit,
) {
    HintEditTextDecoration(
        text = text,
        hint = hint,
        minHeight = 0f,
        enabled = enabled,
        isActive = isActive,
        minLines = 0,
        errorText = errorText,
        isError = isError,
        isFocused = isFocused,
        innerTextField = innerTextField,
    )
}
