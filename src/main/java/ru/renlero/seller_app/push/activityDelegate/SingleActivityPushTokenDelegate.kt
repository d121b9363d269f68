/*
 * Registers the push token each time the activity is resumed while the user is authenticated. It
 * uses the auth check and the registration use case held by the view-model delegate. Each call to
 * bind starts its own loop.
 */
package ru.renlero.seller_app.push.activityDelegate

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import ru.renlero.seller_app.platform_stream.api.auth.domain.model.AuthState

class SingleActivityPushTokenDelegate(
    private val activity: AppCompatActivity,
    private val singleViewModelPushDelegate: SingleViewModelPushDelegate,
) {
    fun bind() {
        activity.lifecycleScope.launch {
            // The block restarts on every return to RESUMED and is cancelled when the activity
            // leaves that state, so the auth check runs again on each resume.
            activity.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                launch {
                    if (singleViewModelPushDelegate.screenAuthenticator.currentAuthState() == AuthState.AUTHENTICATED) {
                        singleViewModelPushDelegate.safeRegisterPushTokenUseCase.execute()
                    }
                }
            }
        }
    }
}
