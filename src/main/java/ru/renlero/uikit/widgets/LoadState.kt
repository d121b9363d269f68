/*
 * Load status: shared Loading and Empty singletons, or a Failure built from a throwable.
 */
package ru.renlero.uikit.widgets

sealed class LoadState {
    object Loading : LoadState()
    object Empty : LoadState()

    class Failure(throwable: Throwable) : LoadState()
}
