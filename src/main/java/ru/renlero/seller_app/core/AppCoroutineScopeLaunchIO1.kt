/*
 * Runs the given suspending block directly in the caller's coroutine, with no dispatcher switch.
 */
package ru.renlero.seller_app.core

suspend fun launchIO1(
    block:suspend () -> Unit
) {
    block()
}
