/*
 * Declares a single-method contract whose execute call returns a Boolean result.
 */
package app.core.callback

interface Executable {
    fun execute(): Boolean
}
