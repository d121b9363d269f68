/*
 * Connects an event channel of permission requests to an activity's runtime-permission dialog.
 * bind registers a result launcher and starts a collector on the activity's lifecycle scope. Each
 * PermissionGranted event is answered from the current permission state or by launching the system
 * request and waiting for the launcher callback's value in a shared flow. The outcome goes back on
 * the same channel as PermissionResolved. bind must run before the activity is started, as
 * registerForActivityResult requires.
 */
package ru.renlero.seller.core.system.permissions

import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.events2.EventChannel
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import permissions.PermissionEvent
import ru.renlero.seller_app.core.api.system.permissions.PermissionResult

class ActivityPermissionsDelegate(
    private val activity: AppCompatActivity,
    private val requests: EventChannel<PermissionEvent>,
) {

    /**
     * Has no replay or buffer, so a result emitted while nobody collects is lost.
     */
    private val results = MutableSharedFlow<PermissionResult>()

    private lateinit var requestPermissionLauncher: ActivityResultLauncher<String>

    fun bind() {
        requestPermissionLauncher =
            activity.registerForActivityResult(
                ActivityResultContracts.RequestPermission(),
            ) { isGranted ->
                activity.lifecycleScope.launch {
                    onActivityResult(isGranted)
                }
            }

        activity.lifecycleScope.launch {
            requests.events.collect { event ->
                if (event is PermissionEvent.PermissionGranted) {
                    val permission = event.permission
                    val result = coroutineScope {
                        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                            PermissionResult.GRANTED
                        } else if (event.granted && ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                            PermissionResult.SHOW_RATIONALE
                        } else {
                            // Start waiting for the result before the request is launched
                            val deferred = async {
                                results.first()
                            }
                            // The dialog's answer arrives through onActivityResult, which
                            // completes the deferred above.
                            requestPermissionLauncher.launch(permission)
                            deferred.await()
                        }
                    }
                    // Sent on the collected channel, but the type check above skips it, so it does
                    // not loop.
                    requests.emit(
                        PermissionEvent.PermissionResolved(permission, result)
                    )
                }
            }
        }
    }

    /**
     * Maps the launcher's boolean to GRANTED or DENIED.
     */
    private suspend fun onActivityResult(isGranted: Boolean) {
        if (isGranted) {
            results.emit(PermissionResult.GRANTED)
        } else {
            results.emit(PermissionResult.DENIED)
        }
    }
}
