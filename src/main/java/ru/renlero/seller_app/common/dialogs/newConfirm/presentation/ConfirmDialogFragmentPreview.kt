/*
 * Previews the confirm dialog by calling ConfirmScreenTwoButtonPreview, so both previews render
 * the same content.
 */
package ru.renlero.seller_app.common.dialogs.newConfirm.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview(showBackground = true)
@Composable
fun ConfirmDialogFragmentPreview()
{
    ConfirmScreenTwoButtonPreview()
}
