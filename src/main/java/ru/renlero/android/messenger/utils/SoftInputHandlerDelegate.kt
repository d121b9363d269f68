/*
 * Lifecycle observer that, while its owner is started, puts the window into the chosen pan or
 * resize soft-input mode with the keyboard shown. On stop it restores the mode the window had
 * before, so ON_START must come first to save it.
 */
package ru.renlero.android.messenger.utils

import android.view.Window
import android.view.WindowManager

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class SoftInputHandlerDelegate(
    private val softInputMode: SoftInputMode,
    private val window: Window
) : LifecycleEventObserver {

    /**
     * Null until the first ON_START, then holds the window's mode from before this observer
     * changed it.
     */
    private var savedSoftInputMode: Int? = null

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                savedSoftInputMode = window.attributes.softInputMode
                val mode = when (softInputMode) {
                    SoftInputMode.ADJUST_PAN -> WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                    SoftInputMode.ADJUST_RESIZE -> WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                }
                window.setSoftInputMode(mode or WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
            }
            // If ON_START was never seen, nothing is saved and nothing is restored.
            Lifecycle.Event.ON_STOP -> savedSoftInputMode?.let(window::setSoftInputMode)
            else -> {}
        }
    }

    enum class SoftInputMode {
        ADJUST_PAN, ADJUST_RESIZE
    }
}
