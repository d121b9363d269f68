/*
 * Builds a scroll modifier inside composition. On each call it either passes the scroll and
 * pull-to-refresh states to a tracking composable, or reports changes of a scroll flag to the
 * default visibility listener. It then returns what q0_2.c gives for the incoming modifier and the
 * stored settings.
 */
package ru.renlero.seller_app.core.ui.presentation.hitch

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.q0_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.google.accompanist.swiperefresh.SwipeRefreshState

import visibility2.VisibilityListener

/**
 * Tracks hitches of a scrolling [Modifier]. With [showLoading] it uses [P2RAwareScrollHitchTrackingComposable],
 * otherwise it remembers the last [ScrollState.b] value and reports its changes to [VisibilityListener].
 * */
internal class HitchVerticalScrollLambda(
    val showLoading: Boolean,
    val scrollState: ScrollState,
    val swipeRefreshState: SwipeRefreshState?,
    val reverseScrolling: Boolean,
    val flingBehavior: FlingBehavior,
    val enabled: Boolean,
) : Function3<Modifier, Composer, Int, Modifier> {

    /**
     * The composer and i arguments are not read here. remember and the tracking composable rely on
     * this running during composition.
     */
    @Composable
    override fun invoke(
        modifier: Modifier,
        composer: Composer,
        i: Int,
    ): Modifier {
        if (showLoading) {
            P2RAwareScrollHitchTrackingComposable(
                scrollState = scrollState,
                swipeRefreshState = swipeRefreshState,
            )
        } else {
            // Starts false. A first value of true fires onDisappear at once, while a first false
            // reports nothing.
            val canContinueLoading = remember { mutableStateOf(false) }
            // Reports only on a change, so recompositions with the same value stay silent.
            if (canContinueLoading.value != scrollState.b()) {
                canContinueLoading.value = scrollState.b()
                if (scrollState.b()) VisibilityListener.DEFAULT.onDisappear() else VisibilityListener.DEFAULT.onAppear()
            }
        }
        // Both branches reach this return, so the chosen tracking path never alters the modifier
        // the caller gets back.
        return q0_2.c(
            modifier,
            scrollState,
            reverseScrolling,
            flingBehavior,
            enabled,
        )
    }
}
