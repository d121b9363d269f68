/*
 * Shows a hint text that collapses to a set number of lines with a "more" action, and expands to
 * full length with a "less" action. One overload keeps the expanded flag itself and passes it to a
 * stateless overload along with a toggle callback. The first layout runs with the full hint
 * clipped to maxLines. If that layout overflows, the overload records where the last allowed line
 * ends and recomposes with a shortened text that ends in "..." and the action label.
 */
package ru.renlero.seller_app.core.ui.compose.widget

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme

@Composable
fun ExpandableHintText(
    hint: String,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = OzonTheme.typography.bodyM,
    textColor: Color = OzonTheme.colors.ozTextSecondary,
    moreText: String = stringResource(R.string.expandable_hint_more),
    lessText: String = stringResource(R.string.expandable_hint_less),
    actionStyle: TextStyle = OzonTheme.typography.bodyM,
    actionColor: Color = OzonTheme.colors.ozAccentPrimary,
    maxLines: Int = 2
) {
    // Kept with remember, so the toggle survives recomposition and starts collapsed.
    var expanded by remember { mutableStateOf(false) }
    ExpandableHintText(
        hint = hint,
        modifier = modifier,
        textStyle = textStyle,
        textColor = textColor,
        moreText = moreText,
        lessText = lessText,
        actionStyle = actionStyle,
        actionColor = actionColor,
        maxLines = maxLines,
        expanded = expanded,
        onClick = { expanded = !expanded }
    )
}

/**
 * The caller owns expanded here and must flip it in onClick.
 */
@Composable
fun ExpandableHintText(
    hint: String,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = OzonTheme.typography.bodyM,
    textColor: Color = OzonTheme.colors.ozTextSecondary,
    moreText: String = stringResource(R.string.expandable_hint_more),
    lessText: String = stringResource(R.string.expandable_hint_less),
    actionStyle: TextStyle = OzonTheme.typography.bodyM,
    actionColor: Color = OzonTheme.colors.ozAccentPrimary,
    maxLines: Int = 2,
    expanded: Boolean,
    onClick: () -> Unit
) {
    // The leading space separates the action label from the hint text.
    val readMoreText = remember(moreText) { " $moreText" }
    val readLessText = remember(lessText) { " $lessText" }

    val readMoreStyle = remember(actionStyle, actionColor) {
        actionStyle.toSpanStyle().copy(color = actionColor)
    }

    // Both values stay at their defaults until a collapsed layout reports overflow, so the first
    // pass shows the plain hint.
    var hasOverflow by remember { mutableStateOf(false) }
    var overflowIndex by remember { mutableStateOf(0) }

    // Clicks work only after overflow has been seen, so a hint that fits in maxLines never
    // toggles. Passing indication = null means a click shows no ripple.
    val clickEnabled = hasOverflow
    val clickableModifier = Modifier.composed {
        clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            enabled = clickEnabled,
            onClick = { onClick() }
        )
    }
    // animateContentSize animates the height change between collapsed and expanded.
    val combinedModifier = clickableModifier.fillMaxWidth().animateContentSize().then(modifier)

    val text = buildAnnotatedString {
        if (hasOverflow) {
            if (!expanded) {
                // Leave room for the ellipsis and the action text on the last visible line
                val cleaned = hint.substring(0, overflowIndex)
                    .dropLast(readMoreText.length + 4)
                    .trimEnd { Character.isWhitespace(it) || it == '.' }
                // For example, with " more" (5 chars) and overflowIndex 80, the substring is cut
                // to 71 chars and trimmed. Adding "..." and " more" then gives at most 79 chars,
                // which fits in the space the clipped line had.
                append(cleaned + "...")
                withStyle(readMoreStyle) { append(readMoreText) }
            } else {
                append(hint)
                withStyle(readMoreStyle) { append(readLessText) }
            }
        } else {
            append(hint)
        }
    }

    // Expanded text is unbounded, so the layout never reports overflow and the recorded index is
    // kept.
    val computedMaxLines = if (expanded) Int.MAX_VALUE else maxLines

    Text(
        modifier = combinedModifier,
        text = text,
        color = textColor,
        maxLines = computedMaxLines,
        onTextLayout = { textLayoutResult ->
            if (!expanded && textLayoutResult.hasVisualOverflow) {
                hasOverflow = true
                // Line indices are zero-based, so maxLines - 1 is the last allowed line. With
                // visibleEnd = false the end offset is taken from the full line rather than its
                // clipped visible part.
                overflowIndex = textLayoutResult.getLineEnd(maxLines - 1, visibleEnd = false)
            }
        },
        style = textStyle
    )
}
