/*
 * Registers an empty design-time preview that renders only the OzonTheme wrapper with no content.
 */
package ru.renlero.seller_app.core.ui.compose.widget.postings

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.uikit.theme.OzonTheme

@Preview(showBackground = true)
@Composable
fun DialogFragmentChapterPreview() {
    OzonTheme {

    }
}
