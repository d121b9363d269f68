/*
 * Renders the stored sample-header lambda inside the app theme, so theme colors and typography are
 * available to the sample header.
 */
package ru.renlero.seller.postings.postings.common.presentation.widgets

import androidx.compose.runtime.Composable
import ru.renlero.uikit.theme.OzonTheme

object ScrollableTopHeaderPreviewContent {

    @Composable
    operator fun invoke() {
        OzonTheme {
            ComposableSingletonsScrollableTopHeaderKt.scrollableTopHeaderLambda()
        }
    }
}
