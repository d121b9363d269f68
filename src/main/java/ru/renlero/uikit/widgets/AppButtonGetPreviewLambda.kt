/*
 * Previews AppButton labelled Get with its default colours inside the kit theme; clicks do
 * nothing.
 */
package ru.renlero.uikit.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import ru.renlero.uikit.theme.OzonTheme

@Preview
@Composable
private fun AppButtonGetPreview() {
    OzonTheme {
        AppButton(text = "Get", onClick = {})
    }
}
