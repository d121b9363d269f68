/*
 * Shows a section heading as start-aligned headM text in the primary text colour, indented 16dp
 * from the start.
 */
package ru.renlero.seller_app.core.ui.compose.widget.postings

import androidx.compose.material.Text
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import ru.renlero.uikit.theme.OzonTheme

@Composable
fun DialogFragmentChapter(
    text: String = ""
) {
    // Only start padding is set, so the end and vertical spacing come from the parent.
    Text(
        text = text,
        color = OzonTheme.colors.ozTextPrimary,
        style = OzonTheme.typography.headM,
        textAlign = TextAlign.Start,
        modifier = Modifier
            .padding(start = 16.dp)
    )
}
