/*
 * Declares a single-method functional interface, so a lambda can stand in wherever an action is
 * expected.
 */
package app.action2

fun interface Action {
    fun execute()
}
