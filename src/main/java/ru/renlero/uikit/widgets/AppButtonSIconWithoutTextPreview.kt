/*
 * Composes alertButtonSample inside an OzonTheme wrapper, taking no parameters itself.
 */
package ru.renlero.uikit.widgets

import androidx.compose.runtime.Composable
import ru.renlero.uikit.theme.OzonTheme

@Composable
fun AppButtonSIconWithoutTextPreview() {
    OzonTheme {
        alertButtonSample()
    }
}
