/*
 * Builds the body of a keyboard-tracking DisposableEffect by registering a
 * KeyboardVisibilityListener, which holds the MutableState, for the view's global layout events.
 */
package ru.renlero.seller_app.core.ui.compose.utils

import android.view.View
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState

private class KeyboardStateDisposableEffect(
    val view: View,
    val keyboardState: MutableState<Boolean>
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val listener = KeyboardVisibilityListener(view = view, keyboardState = keyboardState)

        view.viewTreeObserver.addOnGlobalLayoutListener(listener)

        // The disposable gets this same view and listener instance, so the disposal step can reach
        // exactly what was registered.
        return GlobalLayoutDisposable(view = view, listener = listener)
    }
}
