/*
 * Turns a no-argument click into MediaCarouselAction.Dismiss for the action handler.
 */
package ru.renlero.seller.common.mediaCarousel.presentation

class DismissClickCallback(
    private val onAction: (MediaCarouselAction) -> Unit
) : () -> Unit {
    override fun invoke() {
        onAction.invoke(MediaCarouselAction.Dismiss)
    }
}
