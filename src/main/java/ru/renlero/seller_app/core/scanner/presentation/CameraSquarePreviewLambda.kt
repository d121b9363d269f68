/*
 * Shows the viewfinder square in the IDE preview inside OzonTheme, with the default modifier.
 */
package ru.renlero.seller_app.core.scanner.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.uikit.theme.OzonTheme

@Preview
@Composable
private fun CameraSquarePreview() {
    OzonTheme {
        CameraSquare()
    }
}
