/*
 * Adapts the Play Core update manager to InAppUpdateRepository for coroutine callers. Each
 * operation first reads the current update info through awaitMaybe. If that read fails or gives
 * null, the operation quietly ends with false or no action, but coroutine cancellation is
 * rethrown. UpdatePriority picks the flow: HIGH starts an immediate update and MEDIUM a flexible
 * one, each only when the info allows that type. Errors from launching or completing an update are
 * logged to Analytics under TAG instead of being thrown.
 */
package ru.renlero.seller.inAppUpdate.google

import analytics.Analytics
import android.content.Context
import android.content.IntentSender
import androidx.appcompat.app.AppCompatActivity
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import java.util.concurrent.CancellationException
import ru.renlero.seller.inAppUpdate.api.domain.UpdatePriority
import tasks.awaitMaybe
import app.update.InAppUpdateRepository

internal class GoogleInAppUpdate(
    private val appContext: Context
) : InAppUpdateRepository {

    // The factory holder is created once per process and shared.
    private val appUpdateManager: AppUpdateManager by lazy {
        // The application context is preferred so an Activity context is not kept for the life of
        // the process.
        AppUpdateManagerFactory.create(appContext.applicationContext ?: appContext)
    }

    override suspend fun isUpdateAvailable(): Boolean {
        val appUpdateInfo = try {
            // A null result is treated the same as a failed lookup and yields false.
            appUpdateManager.appUpdateInfo.awaitMaybe()
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (e: Throwable) {
            return false
        } ?: return false

        return appUpdateInfo.installStatus() == 11
    }

    override suspend fun clearUpdate() {
        try {
            // A failure here is logged and swallowed, so callers get no signal whether the update
            // was completed.
            appUpdateManager.completeUpdate().awaitMaybe()
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (e: Throwable) {
            Analytics.instance.logError(TAG, e)
        }
    }

    /**
     * Launches the flow itself rather than only checking. For example, MEDIUM with flexible
     * allowed starts the flexible flow and returns true. HIGH with immediate disallowed falls
     * through and returns false, because the flexible branch requires MEDIUM.
     */
    override suspend fun canShowUpdate(
        updatePriority: UpdatePriority,
        sourceActivity: AppCompatActivity
    ): Boolean {
        val appUpdateInfo = try {
            appUpdateManager.appUpdateInfo.awaitMaybe()
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (e: Throwable) {
            return false
        } ?: return false

        if (appUpdateInfo.updateAvailability() != 2) return false

        val isImmediateAllowed = appUpdateInfo.isUpdateTypeAllowed(IMMEDIATE)

        if (updatePriority == UpdatePriority.HIGH && isImmediateAllowed) {
            try {
                appUpdateManager.startUpdateFlowForResult(appUpdateInfo, IMMEDIATE, sourceActivity, UPDATE_REQUEST_CODE)
            } catch (ex: IntentSender.SendIntentException) {
                Analytics.instance.logError(TAG, ex)
            }

            // Reached even when sending the intent failed, so true means a launch was attempted,
            // not that it succeeded.
            return true
        }

        val isFlexibleAllowed = appUpdateInfo.isUpdateTypeAllowed(FLEXIBLE)

        if (updatePriority == UpdatePriority.MEDIUM && isFlexibleAllowed) {
            try {
                appUpdateManager.startUpdateFlowForResult(appUpdateInfo, FLEXIBLE, sourceActivity, UPDATE_FLEXIBLE_REQUEST_CODE)
            } catch (ex: IntentSender.SendIntentException) {
                Analytics.instance.logError(TAG, ex)
            }

            return true
        }

        return false
    }

    override suspend fun showUpdateDialog(
        updatePriority: UpdatePriority,
        sourceActivity: AppCompatActivity
    ) {
        val appUpdateInfo = try {
            appUpdateManager.appUpdateInfo.awaitMaybe()
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (e: Throwable) {
            return
        } ?: return

        // Unlike canShowUpdate, this checks a different availability value and never offers a
        // flexible flow.
        val isMandatory = appUpdateInfo.updateAvailability() == 3

        if (updatePriority == UpdatePriority.HIGH && isMandatory) {
            try {
                appUpdateManager.startUpdateFlowForResult(appUpdateInfo, IMMEDIATE, sourceActivity, UPDATE_REQUEST_CODE)
            } catch (ex: IntentSender.SendIntentException) {
                Analytics.instance.logError(TAG, ex)
            }
        }
    }

    private companion object {
        private const val IMMEDIATE = 1
        private const val FLEXIBLE = 0
        /**
         * Distinct request codes let results delivered to the source activity be told apart by
         * flow type.
         */
        private const val UPDATE_REQUEST_CODE = 80085
        private const val UPDATE_FLEXIBLE_REQUEST_CODE = 1337

        const val TAG = "GoogleInAppUpdate"
    }
}
