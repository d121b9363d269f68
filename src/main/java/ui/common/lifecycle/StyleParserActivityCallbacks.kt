/*
 * Mirrors started activities into StyleParser.activities, adding each one on start and removing it
 * on stop. It also records the first started activity's application in StyleParser.application if
 * that is still null. The other lifecycle callbacks are empty.
 */
package ui.common.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import ru.renlero.android.uikit.common.StyleParser

public class StyleParserActivityCallbacks : Application.ActivityLifecycleCallbacks {

    override fun onActivityStarted(activity: Activity) {
        StyleParser.activities.add(activity)
        if (StyleParser.application == null) {
            StyleParser.application = activity.application
        }
    }

    override fun onActivityStopped(activity: Activity) {
        StyleParser.activities.remove(activity)
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
