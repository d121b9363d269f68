/*
 * Declares a private design-time preview whose body is wrapped in the app theme.
 */
package ru.renlero.seller.dashboard.master.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.uikit.theme.OzonTheme

@Preview
@Composable
private fun CompetitivePositionWidgetPreview() {
    OzonTheme {
    }
}
