/*
 * Shows the retry button in the IDE preview inside OzonTheme, using its default no-op click.
 */
package ru.renlero.seller_app.core.scanner.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.uikit.theme.OzonTheme

@Preview
@Composable
private fun ScannerRetryButtonPreview() {
    OzonTheme {
        ScannerRetryButton()
    }
}
