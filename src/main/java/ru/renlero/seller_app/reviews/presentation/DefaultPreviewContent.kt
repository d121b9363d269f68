/*
 * Draws ReviewFilterPreviewB inside OzonTheme, so the preview content picks up the uikit theme's
 * colors and typography when invoked.
 */
package ru.renlero.seller_app.reviews.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import ru.renlero.uikit.theme.OzonTheme

internal class DefaultPreviewContent(
    private val changed: Int,
) : @Composable (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, value: Int) {
        OzonTheme(content = ReviewFilterPreviewB)
    }
}
