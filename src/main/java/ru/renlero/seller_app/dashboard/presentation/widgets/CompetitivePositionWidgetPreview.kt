/*
 * Compose preview that wraps an empty OzonTheme, so it renders no widget.
 */
package ru.renlero.seller_app.dashboard.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.uikit.theme.OzonTheme

@Preview
@Composable
fun CompetitivePositionWidgetPreview() {
    OzonTheme {
    }
}
