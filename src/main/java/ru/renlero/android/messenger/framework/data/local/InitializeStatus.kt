/*
 * Lists the four initialization stages: idle, in progress, failed and done.
 */
package ru.renlero.android.messenger.framework.data.local

internal enum class InitializeStatus {
    IDLE,
    INITIALIZING,
    INITIALIZE_FAILED,
    INITIALIZED
}
