/*
 * Reports the camera permission status through two callbacks during composition. Granted calls
 * onPermissionGranted. Denied attaches a CameraPermissionObserver around the permission state to
 * the current lifecycle owner, removes it on dispose or when the owner changes, and calls
 * onPermissionDenied.
 */
package ru.renlero.seller_app.core.scanner.presentation.widget

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.d

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun CameraPermission(onPermissionGranted:() -> Unit, onPermissionDenied:() -> Unit) {

    val cameraPermissionState = d.a()

    when (cameraPermissionState.status) {
        PermissionStatus.Granted -> {
            // Callbacks run from composition, so they fire again on each recomposition in the same
            // status.
            onPermissionGranted()
        }
        is PermissionStatus.Denied -> {
            val lifecycleOwner = LocalLifecycleOwner.current
            DisposableEffect(
                key1 = lifecycleOwner,
                effect = {
                    val observer = CameraPermissionObserver(cameraPermissionState)
                    lifecycleOwner.lifecycle.addObserver(observer)
                    onDispose {
                        lifecycleOwner.lifecycle.removeObserver(observer)
                    }
                }
            )

            if (cameraPermissionState.status is PermissionStatus.Denied) {
                onPermissionDenied()
            }
        }
    }
}
