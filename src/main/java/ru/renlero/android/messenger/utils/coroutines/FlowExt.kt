/*
 * Wraps a flow and a plain callback into a FlowObserver tied to the given lifecycle owner.
 */
package ru.renlero.android.messenger.utils.coroutines

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.Flow

inline fun <reified T> Flow<T>.observe(
    fc: LifecycleOwner,
    crossinline action: (T) -> Unit
) = FlowObserver(fc, this) { action(it) }
