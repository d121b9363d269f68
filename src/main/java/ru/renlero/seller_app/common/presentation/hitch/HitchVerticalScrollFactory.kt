/*
 * Builds a verticalScroll modifier from a lambda that receives the Composer directly. The lambda
 * remembers a scrolling flag in the composition. It starts a HitchSession when scrolling begins
 * and calls stopTracing when scrolling ends. The remember step is written out by hand: on first
 * composition rememberedValue returns Composer.Empty, and a new MutableState is stored in its
 * place.
 */
package ru.renlero.seller_app.common.presentation.hitch

import android.view.Choreographer
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import hitch.HitchFrameMonitor
import hitch.HitchSession

internal class HitchVerticalScrollFactory(
    private val scrollState: ScrollState,
    private val enabled: Boolean,
    private val flingBehavior: FlingBehavior?,
    private val reverseScrolling: Boolean
) : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(
        from: Modifier,
        composer: Composer,
        changed: Int
    ): Modifier {
        // Two groups open here and must close in nested order. The inner group closes right after
        // the remembered value is read. The outer group closes only after the modifier is built.
        // Otherwise the composer's group stack is left unbalanced.
        composer.startReplaceableGroup(759425353)
        composer.startReplaceableGroup(-3687241)
        var rememberedState = composer.rememberedValue()
        if (rememberedState == Composer.Empty) {
            rememberedState = mutableStateOf(false)
            composer.updateRememberedValue(rememberedState)
        }
        composer.endReplaceableGroup()
        @Suppress("UNCHECKED_CAST")
        val isScrolling = rememberedState as MutableState<Boolean>

        // Tracing is only toggled when the scroll state actually changes
        if (isScrolling.value != scrollState.isScrollInProgress) {
            isScrolling.value = scrollState.isScrollInProgress
            when(scrollState.isScrollInProgress) {
                // As in the other wrappers, a session starts only when startTime is not -1L. The
                // callback is removed before it is posted again, so only one registration is
                // pending.
                true -> if (HitchFrameMonitor.startTime != -1L) {
                    val choreographer = Choreographer.getInstance()
                    val frameCallback = HitchFrameMonitor.frameCallback
                    choreographer.removeFrameCallback(frameCallback)
                    Choreographer.getInstance().postFrameCallback(frameCallback)
                    HitchFrameMonitor.session = HitchSession()
                }
                false -> HitchFrameMonitor.stopTracing()
            }
        }

        val modifier = from.verticalScroll(
            state = scrollState,
            enabled = enabled,
            flingBehavior = flingBehavior,
            reverseScrolling = reverseScrolling
        )
        composer.endReplaceableGroup()
        return modifier
    }
}
