/*
 * Renders Notification with only its text set, so every icon, color and style default shows.
 */
package ru.renlero.uikit.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.uikit.theme.OzonTheme

@Preview
@Composable
private fun NotificationPreview() {
    OzonTheme {
        Notification(text = "Notification text")
    }
}
