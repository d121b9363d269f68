/*
 * A suspending handler whose result is untyped and may be null.
 */
package app.localization.contract

interface ContinuationHandler {
    suspend fun handle(): Any?
}
