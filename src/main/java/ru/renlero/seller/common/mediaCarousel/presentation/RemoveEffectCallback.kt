/*
 * Removes the captured effect from the captured state's sideEffects in place.
 */
package ru.renlero.seller.common.mediaCarousel.presentation

class RemoveEffectCallback(
    private val state: MediaCarouselViewState,
    private val effect: MediaCarouselEffect
) : () -> Unit {
    override fun invoke() {
        state.sideEffects.remove(effect)
    }

}
