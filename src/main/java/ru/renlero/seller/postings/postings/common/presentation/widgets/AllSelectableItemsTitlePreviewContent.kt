/*
 * Renders the stored sample-title lambda inside the app theme, so theme values are available to
 * the titles it draws.
 */
package ru.renlero.seller.postings.postings.common.presentation.widgets

import androidx.compose.runtime.Composable
import ru.renlero.uikit.theme.OzonTheme

object AllSelectableItemsTitlePreviewContent {

    @Composable
    operator fun invoke() {
        OzonTheme {
            ComposableSingletonsAllSelectableItemsTitleKt.allSelectableItemsTitleLambda()
        }
    }
}
