/*
 * Declares a private Compose preview inside OzonTheme, rendered at a fixed width of 320 dp.
 */
package ru.renlero.seller_app.common.dialogs.newConfirm.presentation.wigets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.uikit.theme.OzonTheme

@Composable
@Preview(widthDp = 320)
private fun ConfirmDialogBodyPreview320() {
    OzonTheme {
    }
}
