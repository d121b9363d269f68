/*
 * Declares one operation, execute(), with no arguments and no result.
 */
package callback

interface Task {

    fun execute()
}
