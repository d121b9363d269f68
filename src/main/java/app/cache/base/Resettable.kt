/*
 * Contract for holders that can drop their data via clear and release.
 */
package app.cache.base

interface Resettable {
    fun clear()
    fun release()
}
