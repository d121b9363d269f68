/*
 * Turns a no-argument click into MediaCarouselAction.Back for the action handler.
 */
package ru.renlero.seller.common.mediaCarousel.presentation

class BackClickCallback(
    private val onAction: (MediaCarouselAction) -> Unit
) : () -> Unit {
    override fun invoke() {
        onAction.invoke(MediaCarouselAction.Back)
    }
}
