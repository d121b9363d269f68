package ru.renlero.seller_app.core.ui.compose.utils

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.o_2

class LifecycleObserverDisposable(
    private val owner: LifecycleOwner,
    private val observer: o_2
) : DisposableEffectResult {
    /**
     * Called when the DisposableEffect leaves composition or its keys change.
     */
    override fun dispose() {
        owner.lifecycle.c(observer)
    }
}
