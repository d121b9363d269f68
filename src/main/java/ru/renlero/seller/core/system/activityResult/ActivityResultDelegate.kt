/*
 * Turns activity events into activity-result launches: bind collects the event channel in the
 * activity's lifecycle scope, registers one launcher per key on its first launch and reuses it
 * afterwards. A remove event unregisters that key's launcher. Launchers live in one map shared
 * across events, and each bind call starts another collector on it.
 */
package ru.renlero.seller.core.system.activityResult

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import iz.ActivityEvent
import kotlinx.coroutines.launch
import app.events2.EventChannel

class ActivityResultDelegate(
    private val activity: AppCompatActivity,
    private val events: EventChannel<ActivityEvent>
) {
    /**
     * Launchers registered by key alone, without a lifecycle owner, must be unregistered
     * explicitly, which only the Remove branch does.
     */
    private val launchers = mutableMapOf<String?, ActivityResultLauncher<Any?>>()

    fun bind() {
        // Collection stops when the activity is destroyed and lifecycleScope is cancelled.
        activity.lifecycleScope.launch {
            events.getEvents().collect { event ->
                when (event) {
                    is ActivityEvent.Launch -> {
                        val contract = d.e()
                        val registry = activity.activityResultRegistry
                        var launcher = launchers[event.key]
                        if (launcher == null) {
                            @Suppress("UNCHECKED_CAST")
                            launcher = registry.register(event.key, contract) { result: ActivityResult ->
                                if (result.resultCode == Activity.RESULT_OK) {
                                    // A successful result fails with a missing key.
                                    throw NullPointerException("key")
                                }
                            } as ActivityResultLauncher<Any?>
                            launchers[event.key] = launcher
                        }
                        launcher.launch(null)
                    }

                    is ActivityEvent.Remove -> {
                        launchers.remove(event.key)?.unregister()
                    }

                    else -> {}
                }
            }
        }
    }
}
