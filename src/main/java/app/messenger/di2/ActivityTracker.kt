/*
 * Keeps ActivityRegistry.activities limited to activities that have been started and not yet
 * stopped. Each activity is added in onStarted and removed in onStopped. The other lifecycle
 * callbacks do nothing, so creation, pausing and destruction leave the registry unchanged.
 */
package app.messenger.di2

import android.app.Activity
import android.app.Application
import android.os.Bundle
import ru.renlero.android.messenger.framework.data.ActivityRegistry

internal class ActivityTracker : Application.ActivityLifecycleCallbacks {

    override fun onActivityStarted(activity: Activity) {
        ActivityRegistry.activities += activity
    }

    override fun onActivityStopped(activity: Activity) {
        ActivityRegistry.activities -= activity
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
