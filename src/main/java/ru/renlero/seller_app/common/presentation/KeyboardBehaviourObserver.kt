package ru.renlero.seller_app.common.presentation

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

/**
 * Class is used for setting *Activities* input mode for *Fragments*.
 * The mode is set on *onResume()*; if [restoreOnPause] is set, the previous mode is returned on *onPause()*.
 * To use it just pass it to *fragment.lifecycle.addObserver ( *_observer_name_* )* function.
 */
public class KeyboardBehaviourObserver(
    private val fragment: Fragment,
    private val inputMode: Int,
    private val restoreOnPause: Boolean,
) : LifecycleObserver {

    private var savedInputMode: Int? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public fun setInputMode() {
        val activity = fragment.activity
        // Saved before overwriting so onPause can put it back. It is null while the fragment has
        // no activity, and then nothing is restored.
        savedInputMode = activity?.window?.attributes?.softInputMode
        activity?.window?.setSoftInputMode(inputMode)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public fun returnOriginalInputMode() {
        // The saved mode is restored only when the flag is set and a mode was captured on resume.
        if (restoreOnPause && savedInputMode != null) {
            fragment.activity?.window?.setSoftInputMode(savedInputMode!!)
        }
    }
}
