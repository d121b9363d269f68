/*
 * Compose preview function that wraps its content in the app theme.
 */
package ru.renlero.seller.returns.detail.master.presentation.widgets

import androidx.compose.runtime.Composable
import ru.renlero.uikit.theme.OzonTheme

@PreviewIsDark
@Composable
fun ReturnCustomerInfoRowPreview() {
    OzonTheme {
    }
}
