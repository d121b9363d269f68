package ru.renlero.seller.inAppUpdate.google

import analytics.Analytics
import android.content.Context
import android.content.IntentSender
import androidx.appcompat.app.f_2
import androidx.appcompat.app.t_2
import com.google.android.play.core.appupdate.b_2
import com.google.android.play.core.appupdate.c_2
import com.google.android.play.core.appupdate.d_2
import com.google.android.play.core.appupdate.p_2
import java.util.concurrent.CancellationException
import ru.renlero.seller.inAppUpdate.api.domain.UpdatePriority
import tasks.awaitMaybe
import app.update.InAppUpdateRepository

internal class GoogleInAppUpdate(
    private val appContext: Context
) : InAppUpdateRepository {

    // The factory holder is created once per process and shared.
    private val appUpdateManager: b_2 by lazy {
        // Locking on the class object means concurrent first uses, even from separate instances,
        // create at most one shared holder. The application context is preferred so an Activity
        // context is not kept for the life of the process.
        val factoryHolder = synchronized(d_2::class.java) {
            if (d_2.t == null) {
                d_2.t = p_2(t_2(appContext.applicationContext ?: appContext))
            }
            d_2.t
        }
        factoryHolder.a.a() as b_2
    }

    override suspend fun isUpdateDownloaded(): Boolean {
        val appUpdateInfo = try {
            appUpdateManager.c().awaitMaybe()
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (e: Throwable) {
            return false
        } ?: return false

        return appUpdateInfo.b == 11
    }

    override suspend fun completeUpdate() {
        try {
            appUpdateManager.b().awaitMaybe()
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (e: Throwable) {
            // Failures are only logged, so the caller gets no signal that completion failed.
            Analytics.instance.logError(TAG, e)
        }
    }

    override suspend fun checkUpdate(
        updatePriority: UpdatePriority,
        sourceActivity: f_2
    ): Boolean {
        val appUpdateInfo = try {
            appUpdateManager.c().awaitMaybe()
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (e: Throwable) {
            return false
        } ?: return false

        // Any other value returns false before either update type is checked.
        if (appUpdateInfo.a != 2) return false

        val isImmediateAllowed = appUpdateInfo.a(c_2.c(IMMEDIATE)) != null

        // HIGH never falls back to the flexible flow, and MEDIUM never uses the immediate one.
        if (updatePriority == UpdatePriority.HIGH && isImmediateAllowed) {
            try {
                appUpdateManager.e(appUpdateInfo, IMMEDIATE, sourceActivity, UPDATE_REQUEST_CODE)
            } catch (ex: IntentSender.SendIntentException) {
                Analytics.instance.logError(TAG, ex)
            }

            // True is returned even when starting the flow threw and was only logged.
            return true
        }

        val isFlexibleAllowed = appUpdateInfo.a(c_2.c(FLEXIBLE)) != null

        if (updatePriority == UpdatePriority.MEDIUM && isFlexibleAllowed) {
            try {
                appUpdateManager.e(appUpdateInfo, FLEXIBLE, sourceActivity, UPDATE_FLEXIBLE_REQUEST_CODE)
            } catch (ex: IntentSender.SendIntentException) {
                Analytics.instance.logError(TAG, ex)
            }

            return true
        }

        return false
    }

    override suspend fun continueUpdate(
        updatePriority: UpdatePriority,
        sourceActivity: f_2
    ) {
        val appUpdateInfo = try {
            appUpdateManager.c().awaitMaybe()
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (e: Throwable) {
            return
        } ?: return

        // Only HIGH with this state relaunches the immediate flow. Everything else, including
        // lookup failures, does nothing.
        val isMandatory = appUpdateInfo.a == 3

        if (updatePriority == UpdatePriority.HIGH && isMandatory) {
            try {
                appUpdateManager.e(appUpdateInfo, IMMEDIATE, sourceActivity, UPDATE_REQUEST_CODE)
            } catch (ex: IntentSender.SendIntentException) {
                Analytics.instance.logError(TAG, ex)
            }
        }
    }

    private companion object {
        private const val IMMEDIATE = 1
        private const val FLEXIBLE = 0
        /**
         * The request codes differ so immediate and flexible results can be told apart.
         */
        private const val UPDATE_REQUEST_CODE = 80085
        private const val UPDATE_FLEXIBLE_REQUEST_CODE = 1337

        const val TAG = "GoogleInAppUpdate"
    }
}
