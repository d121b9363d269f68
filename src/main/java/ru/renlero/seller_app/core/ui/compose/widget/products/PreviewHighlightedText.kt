/*
 * Preview that renders HighlightedText inside OzonTheme. "text" is highlighted within "Highlighted
 * text", and both runs use bodyM, so the highlight looks like the rest of the line.
 */
package ru.renlero.seller_app.core.ui.compose.widget.products

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.uikit.theme.OzonTheme

@Preview
@Composable
fun PreviewHighlightedText() {
    OzonTheme {
        HighlightedText(
            text = "Highlighted text",
            style = OzonTheme.typography.bodyM,
            textToHighlight = "text",
            highlightTextStyle = OzonTheme.typography.bodyM
        )
    }
}
