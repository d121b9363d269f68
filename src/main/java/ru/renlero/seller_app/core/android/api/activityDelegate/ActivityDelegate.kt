/*
 * Gives subclasses an activity reference and a lifecycle observer that calls bindActivity on every
 * resume and drops the reference on destroy. The activity field must be set, and lifecycleObserver
 * added to that activity's lifecycle, before the first resume, or the observer throws
 * IllegalStateException.
 */
package ru.renlero.seller_app.core.android.api.activityDelegate

import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 *  Специализированный делегат для работы с [ComponentActivity].
 */
abstract class ActivityDelegate {

    var activity: AppCompatActivity? = null

    val lifecycleObserver = object : DefaultLifecycleObserver {

        // Runs again on each resume, so bindActivity can be called many times for one activity.
        override fun onResume(owner: LifecycleOwner) = kotlin.run {
            bindActivity(
                activity = activity ?: throw IllegalStateException(
                    "Нельзя использовать поле activity до вызова bind() или после уничтожения"
                )
            )
        }

        override fun onDestroy(owner: LifecycleOwner) {
            val currentActivity = activity ?: throw IllegalStateException(
                "Нельзя использовать поле activity до вызова bind() или после уничтожения"
            )

            // The observer is removed before activity is cleared, because the removal needs the
            // reference.
            currentActivity.lifecycle.removeObserver(this)
            activity = null
        }
    }

    abstract fun bindActivity(activity: AppCompatActivity)
}
