/*
 * Preview entry that wraps the icon tag gallery in the theme, so its colours resolve.
 */
package ru.renlero.uikit.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.uikit.theme.OzonTheme

@Composable
@Preview
fun TagPreview() {
    OzonTheme {
        TagWithIconPreview()
    }
}
