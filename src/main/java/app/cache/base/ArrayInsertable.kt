/*
 * Contract for suspending bulk insertion of an array of non-null items.
 */
package app.cache.base

interface ArrayInsertable<T : Any> {
    suspend fun insertAll(items: Array<T>)
}
