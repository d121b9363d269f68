/*
 * Adapts a plain callback to LifecycleEventObserver: every event reaches onEvent, but the source
 * owner is not passed on, so one callback cannot tell several owners apart.
 */
package ru.renlero.seller_app.core.ui.compose.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class OnEventLifecycleObserver(
    private val onEvent: (Lifecycle.Event) -> Unit
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        onEvent(event)
    }
}
