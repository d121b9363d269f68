package ru.renlero.uikit.widgets

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import ru.renlero.uikit.theme.OzonTheme

/**
 * Hint of a required field: the hint followed by the star, whose colour follows isActive.
 */
@Composable
fun buildHintText(hint: String, isActive: Boolean): AnnotatedString = buildStarText(hint, isActive)

/**
 * One-line hint of a drop-down field, cut with an ellipsis. isEnabled marks the field as required
 * (the hint gets the star); an inactive field draws it in the quaternary colour.
 */
@Composable
fun HintText(
    modifier: Modifier = Modifier,
    hint: String,
    isEnabled: Boolean,
    isActive: Boolean,
    style: TextStyle,
) {
    Text(
        text = if (isEnabled) buildHintText(hint, isActive) else AnnotatedString(hint),
        modifier = modifier,
        color = if (isActive) OzonTheme.colors.ozTextSecondary else OzonTheme.colors.ozTextQuaternary,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = style,
    )
}
