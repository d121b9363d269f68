/*
 * Collects a flow only while a lifecycle owner is started: the observer registered in init
 * launches collection in the owner's lifecycleScope on each ON_START and cancels it on each
 * ON_STOP.
 */
package ru.renlero.android.messenger.utils.coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class FlowObserver<T>(
    fc: LifecycleOwner,
    private val flow: Flow<T>,
    private val action: suspend ((T) -> Unit)
) {

    private var job: Job? = null

    init {
        fc.lifecycle.addObserver(LifecycleEventObserver(::onLifecycleEvent))
    }

    private fun onLifecycleEvent(fragment: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                // The job is kept so the matching ON_STOP can cancel this collection.
                job = fragment.lifecycleScope.launch {
                    flow.collect {
                        action.invoke(it)
                    }
                }
            }
            Lifecycle.Event.ON_STOP -> {
                job?.cancel()
                job = null
            }
            else -> {}
        }
    }
}
