/*
 * A single suspending action that takes no input and returns nothing.
 */
package app.localization.contract

interface SuspendAction {
    suspend fun run()
}
