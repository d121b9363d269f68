/*
 * Previews AppDivider with its default arguments, wrapped in the kit theme.
 */
package ru.renlero.uikit.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import ru.renlero.uikit.theme.OzonTheme

@Preview
@Composable
private fun AppDividerPreview() {
    OzonTheme {
        AppDivider()
    }
}
