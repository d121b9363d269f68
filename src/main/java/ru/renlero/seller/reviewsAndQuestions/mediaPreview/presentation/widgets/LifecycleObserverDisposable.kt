package ru.renlero.seller.reviewsAndQuestions.mediaPreview.presentation.widgets

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/**
 * Removes the observer from the lifecycle when the effect leaves the composition.
 */
class LifecycleObserverDisposable(
    private val lifecycle: Lifecycle,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {
    /**
     * Runs when the effect leaves the composition or restarts for a new key.
     */
    override fun dispose() {
        lifecycle.removeObserver(observer)
    }
}
