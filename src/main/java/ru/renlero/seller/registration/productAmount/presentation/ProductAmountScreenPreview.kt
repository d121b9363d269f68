/*
 * Previews the product amount screen inside the app theme with the shared sample state, and
 * ignores every emitted action.
 */
package ru.renlero.seller.registration.productAmount.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.uikit.theme.OzonTheme

@Preview(showBackground = true)
@Composable
private fun ProductAmountScreenPreview() {
    OzonTheme {
        ProductAmountScreen(
            state = productAmountPreviewState,
            eventConsumer = {},
        )
    }
}
