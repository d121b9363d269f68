/*
 * Declares a design-time preview whose theme block holds no content, so it shows nothing.
 */
package ru.renlero.seller_app.common.presentation.compose.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.uikit.theme.OzonTheme

@Preview
@Composable
private fun ConfirmDialogPreview() {
    OzonTheme {
    }
}
