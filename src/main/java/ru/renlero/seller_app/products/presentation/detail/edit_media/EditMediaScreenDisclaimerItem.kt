/*
 * Draws the disclaimer as one lazy-list item, passing only the event callback to
 * EditMediaDisclaimer.
 */
package ru.renlero.seller_app.products.presentation.detail.edit_media

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import ru.renlero.seller_app.products.presentation.detail.widgets.EditMediaDisclaimer

internal class EditMediaScreenDisclaimerItem(
    private val onEvent: (EditMediaAction) -> Unit
) : @Composable LazyItemScope.() -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The item scope goes unused, so this block takes the disclaimer's own size rather than
        // the list width.
        EditMediaDisclaimer(onEvent = onEvent)
    }
}
