/*
 * A plain Activity that serves as its own LifecycleOwner through a LifecycleRegistry and routes
 * key events through KeyEventDispatcher, so listeners on views see an event before the usual
 * activity dispatch.
 */
package app.lifecycle.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.KeyEvent
import androidx.core.view.KeyEventDispatcher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.b0_2

/**
 * Base activity with [LifecycleOwner] implementation
 */
open class LifecycleActivity : Activity(), LifecycleOwner, KeyEventDispatcher.Component {

    val lifecycleRegistry = LifecycleRegistry(this)
    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // If the pre-hierarchy listeners do not consume the event, KeyEventDispatcher handles it
        // with this activity as the Component, whose superDispatchKeyEvent runs the default
        // handling.
        return if (window.decorView?.let { v -> KeyEventDispatcher.dispatchBeforeHierarchy(v, event) } == true) {
            true
        } else {
            KeyEventDispatcher.dispatchKeyEvent(this, window.decorView, this, event)
        }
    }

    final override fun superDispatchKeyEvent(event: KeyEvent): Boolean {
        // Calls Activity's own dispatch rather than the override above, which would loop; final
        // keeps subclasses from changing it.
        return super.dispatchKeyEvent(event)
    }

    final override fun dispatchKeyShortcutEvent(event: KeyEvent): Boolean {
        val decor = window.decorView
        if (decor != null) {
            if (KeyEventDispatcher.dispatchBeforeHierarchy(decor, event)) {
                return true
            }
        }
        return super.dispatchKeyShortcutEvent(event)
    }

    @SuppressLint("RestrictedApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        b0_2.b(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Moves the registry back to CREATED before state is saved; this is the only state change
        // made in this class.
        lifecycleRegistry.markState(Lifecycle.State.CREATED)
        super.onSaveInstanceState(outState)
    }
}
