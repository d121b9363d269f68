/*
 * Declares a Compose preview that renders an empty body inside the theme wrapper.
 */
package ru.renlero.seller_app.common.dialogs.newConfirm.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.uikit.theme.OzonTheme

@Preview
@Composable
fun ConfirmScreenPreview() {
    OzonTheme {

    }
}
