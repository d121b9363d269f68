/*
 * Declares one operation with no arguments and no result, which implementers carry out in execute.
 */
package app.action

interface Action {
    fun execute()
}
