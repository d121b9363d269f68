/*
 * Declares an internal Compose preview function that wraps its content in the app theme.
 */
package ru.renlero.seller.returns.detail.master.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.uikit.theme.OzonTheme

@Preview
@Composable
internal fun ReturnDetailProductItemPreview() {
    OzonTheme {
    }
}
