/*
 * Switches the host activity's window to resize for the keyboard while the fragment is resumed.
 * When restoreOnPause is set, it puts the earlier mode back on pause.
 */
package ru.renlero.seller_app.core.ui.presentation

import android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class KeyboardBehaviourObserver(
    val fragment: Fragment,
    val restoreOnPause: Boolean,
) : LifecycleObserver {

    /**
     * Null until the first resume. It also becomes null if the activity or window is missing then.
     */
    var savedInputMode: Int? = null
    val resizeMode = SOFT_INPUT_ADJUST_RESIZE

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun returnOriginalInputMode() {
        // If restoreOnPause is false, the resize mode stays after the fragment leaves.
        if (restoreOnPause && savedInputMode != null) {
            fragment.activity?.window?.setSoftInputMode(savedInputMode!!)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun setInputMode() {
        val window = fragment.activity?.window

        // The mode is read before it is overwritten, so the value kept is the one from before the
        // fragment, not the resize mode.
        savedInputMode = window?.attributes?.softInputMode
        window?.setSoftInputMode(resizeMode)
    }
}
