/*
 * Checks a set of runtime permissions and sends the outcome to one of three callbacks held in a
 * RequestState. A Builder creates the host, the ResultListener and the launcher from one fragment,
 * and build() gives its current state to both the listener and the new request, then starts a
 * fresh state for the next build. request() drops permissions that are already granted. If none
 * remain, it calls onGranted; otherwise it calls onShowRationale or passes the rest to the
 * launcher. The listener takes a map from permission to granted flag and picks onGranted,
 * onShowRationale or onDenied in the same way.
 */
package app.permission

import activity.ActivityPermissions
import android.content.pm.PackageManager
import android.text.TextUtils
import androidx.activity.result.a_2
import androidx.activity.result.ActivityResultLauncher
import androidx.camera.camera2.internal.g_2
import androidx.fragment.app.Fragment
import androidx.fragment.app.m_2
import content.ColorPalette
import activity.contracts.RequestPermissionsContract
import app.function.Function0

class PermissionRequest(
    host: g_2,
    launcher: m_2,
    val state: RequestState
) {
    val host: Host = host

    /**
     * The cast is unchecked; request() relies on this launcher accepting an array of permission
     * names.
     */
    @Suppress("UNCHECKED_CAST")
    val launcher =
        launcher as ActivityResultLauncher<Array<String>>

    interface Host

    /**
     * The request and its listener share this holder. permissions and onGranted must be set before
     * use, or error() throws IllegalStateException.
     */
    class RequestState {
        var permissions: Array<String>? = null
        var onGranted: Function0<Unit>? = null
        var onShowRationale: Function0<Unit>? = null
        var onDenied: Function0<Unit>? = null
    }

    class ResultListener(host: g_2) : a_2<Map<String, Boolean>> {
        /**
         * Builder.build() assigns this field; if a() runs before that, it throws
         * UninitializedPropertyAccessException.
         */
        lateinit var state: RequestState
        val host: Host = host

        override fun a(grantedMap: Map<String, Boolean>) {
            val fragment = (host as g_2).u as Fragment
            val context = fragment.p() ?: return
            // An empty map, as from a cancelled prompt, does not count as granted.
            val allGranted = grantedMap.isNotEmpty() && grantedMap.values.all { it }
            if (allGranted) {
                state.onGranted?.invoke() ?: error("`onPermissionGranted` callback should be set ")
            } else {
                val perms = state.permissions ?: error("`permission` should be set ")
                // The rationale check runs only when a rationale callback is set; otherwise any
                // denial goes straight to onDenied.
                val shouldShowRationale = if (state.onShowRationale == null) {
                    false
                } else {
                    perms.any {
                        // notification permission never asks for a rationale on older releases
                        if (!androidx.core.os.a_2.a() && TextUtils.equals("android.permission.POST_NOTIFICATIONS", it)) {
                            return@any false
                        } else {
                            val result = ActivityPermissions.Rationale.shouldShow(context, it)
                            return@any result
                        }
                    }
                }
                if (shouldShowRationale) {
                    state.onShowRationale?.invoke()
                } else {
                    state.onDenied?.invoke()
                }
            }
        }
    }

    class Builder(fragment: Fragment) {
        val host = g_2(4, fragment)
        val listener = ResultListener(host)
        var state = RequestState()
        val launcher = fragment.d0(listener, RequestPermissionsContract()) as m_2

        fun build(): PermissionRequest {
            listener.state = state
            val request = PermissionRequest(host, launcher, state)
            // The fresh state keeps later edits through this builder away from the request just
            // built, which keeps the old state.
            state = RequestState()
            return request
        }
    }

    fun request() {
        val fragment = (host as g_2).u as Fragment
        val context = fragment.p() ?: return
        val permissions = state.permissions ?: error("`permission` should be set ")
        // Example: with CAMERA granted and RECORD_AUDIO not, only RECORD_AUDIO remains for the
        // rationale check or the launcher.
        val notGranted = permissions
            .filter { ColorPalette.checkPermission(context, it) != PackageManager.PERMISSION_GRANTED }
            .toTypedArray()
        if (notGranted.isEmpty()) {
            state.onGranted?.invoke() ?: error("`onPermissionGranted` callback should be set ")
        } else {
            val shouldShowRationale = if (state.onShowRationale == null) {
                false
            } else {
                notGranted.any {
                    if (!androidx.core.os.a_2.a() && TextUtils.equals("android.permission.POST_NOTIFICATIONS", it)) {
                        return@any false
                    } else {
                        val result = ActivityPermissions.Rationale.shouldShow(context, it)
                        return@any result
                    }
                }
            }
            if (shouldShowRationale) {
                state.onShowRationale?.invoke()
            } else {
                launcher.a(notGranted)
            }
        }
    }
}
