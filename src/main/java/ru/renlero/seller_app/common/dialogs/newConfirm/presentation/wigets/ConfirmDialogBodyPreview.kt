/*
 * Declares a private Compose preview that draws inside OzonTheme at the default preview size.
 */
package ru.renlero.seller_app.common.dialogs.newConfirm.presentation.wigets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.uikit.theme.OzonTheme

@Composable
@Preview
private fun ConfirmDialogBodyPreview() {
    OzonTheme {
    }
}
