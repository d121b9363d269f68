/*
 * Two composables draw the rich content screen in the app theme with a no-op action handler, once
 * with empty state and once with sample text.
 */
package ru.renlero.seller.products.editCreate.media.presentation.richContent

import androidx.compose.runtime.Composable
import ru.renlero.uikit.theme.OzonTheme

@Composable
fun RichContentScreenPreview() {
    OzonTheme {
        RichContentScreen(
            RichContentState(
            ),
            {}
        )
    }
}

@Composable
fun RichContentScreenContentPreview() {
    OzonTheme {
        RichContentScreen(
            RichContentState(
                content = "Привет!"
            ),
            {}
        )
    }
}
