/*
 * Keeps one composable lambda rendering HighlightedText on a single line, cut with an ellipsis, in
 * the theme's secondary text color.
 */
package ru.renlero.seller_app.core.ui.compose.widget.products

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.text.style.TextOverflow
import ru.renlero.uikit.theme.OzonTheme

object ComposableSingletonsHighlightedText {
    @JvmField
    val `lambda-1` = composableLambdaInstance(-1150918748, false, @Composable {
        // The highlight "Text" occurs at the end of "HighlightedText", pairing caption as the base
        // style with captionBold for the matched part.
        HighlightedText(
            text = "HighlightedText",
            baseStyle = OzonTheme.typography.caption,
            highlight = "Text",
            highlightStyle = OzonTheme.typography.captionBold,
            color = OzonTheme.colors.ozTextSecondary,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    })
}
