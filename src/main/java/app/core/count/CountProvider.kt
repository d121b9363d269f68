/*
 * Declares a contract for a suspending call that returns an Int count.
 */
package app.core.count

interface CountProvider {
    suspend fun count(): Int
}
