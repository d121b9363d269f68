/*
 * Configuration contract exposing an enabled flag, a title and a dismissibility check.
 */
package app.config

interface AppConfig {
    val isEnabled: Boolean
    val title: String
    fun isDismissible(): Boolean
}
