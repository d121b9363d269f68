/*
 * Wraps a Kotlin lambda as a Runnable that calls it on each run.
 */
package ru.renlero.id.auth

internal class CallbackRunnable(
    private val callback: () -> Unit,
) : Runnable {
    override fun run() {
        callback()
    }
}
