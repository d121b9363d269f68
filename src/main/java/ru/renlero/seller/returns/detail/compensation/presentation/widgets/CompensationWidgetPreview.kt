/*
 * Previews CompensationWidget inside the app theme with the preview state and an empty action
 * handler, so interactions change nothing.
 */
package ru.renlero.seller.returns.detail.compensation.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.seller.returns.detail.compensation.presentation.preview
import ru.renlero.uikit.theme.OzonTheme

@Preview
@Composable
internal fun CompensationWidgetPreview() {
    OzonTheme {
        CompensationWidget(
            preview
        ) { }
    }
}
