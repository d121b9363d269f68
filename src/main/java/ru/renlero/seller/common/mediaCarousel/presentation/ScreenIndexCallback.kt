/*
 * Stores each reported page index in Compose state, so anything reading it recomposes.
 */
package ru.renlero.seller.common.mediaCarousel.presentation

import androidx.compose.runtime.MutableState

class ScreenIndexCallback(
    private val state: MutableState<Int>
) : (Int) -> Unit {
    override fun invoke(it: Int) {
        state.value = it
    }
}
