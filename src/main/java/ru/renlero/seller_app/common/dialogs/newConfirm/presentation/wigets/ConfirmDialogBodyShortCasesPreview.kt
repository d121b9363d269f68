/*
 * Declares a private Compose preview inside OzonTheme, using the default preview size and
 * settings.
 */
package ru.renlero.seller_app.common.dialogs.newConfirm.presentation.wigets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.uikit.theme.OzonTheme

@Composable
@Preview
private fun ConfirmDialogBodyShortCasesPreview() {
    OzonTheme {
    }
}
