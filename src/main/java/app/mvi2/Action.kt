/*
 * Defines a unit of work that runs on the main thread, plus a sealed scope marker.
 */
package app.mvi2

import androidx.annotation.MainThread

interface Action {
    @MainThread
    fun run()

    sealed interface ActionScope
}
