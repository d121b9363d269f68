/*
 * A synchronous check that takes no input and returns a Boolean.
 */
package app.localization.contract

interface LanguageCondition {
    fun execute(): Boolean
}
