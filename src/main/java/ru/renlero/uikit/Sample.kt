/*
 * Composable that shows Item inside the app theme.
 */
package ru.renlero.uikit

import androidx.compose.runtime.Composable
import ru.renlero.uikit.theme.OzonTheme

@Composable
fun Sample() {
    OzonTheme {
        Item()
    }
}
