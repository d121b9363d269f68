/*
 * Observer that throws NullPointerException from the ON_DESTROY callback of any lifecycle it is
 * added to.
 */
package ru.renlero.android.messenger.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class WhenDestroyedObserver : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        throw NullPointerException()
    }
}
