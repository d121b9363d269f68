/*
 * Declares a design-time Compose preview that wraps its content in the app theme.
 */
package ru.renlero.seller_app.common.dialogs.confirm

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.uikit.theme.OzonTheme

@Preview
@Composable
fun ConfirmDialogFragmentPreview() {
    OzonTheme {

    }
}
