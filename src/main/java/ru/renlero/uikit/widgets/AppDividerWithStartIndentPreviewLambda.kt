/*
 * Previews AppDivider given a 16dp start indent, wrapped in the kit theme so it renders.
 */
package ru.renlero.uikit.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.renlero.uikit.theme.OzonTheme

@Preview
@Composable
private fun AppDividerWithStartIndentPreview() {
    OzonTheme {
        AppDivider(startIndent = 16.dp)
    }
}
