/*
 * Previews the scanner layout without a camera, so only the frame and viewfinder square render.
 * The camera callbacks are no-ops.
 */
package ru.renlero.seller_app.core.scanner.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.uikit.theme.OzonTheme

@Preview
@Composable
private fun ScannerPreview() {
    OzonTheme {
        ScannerScreen(
            showCamera = false,
            showSquare = true,
            onCameraReceived = {},
            onCameraFrame = {},
        )
    }
}
