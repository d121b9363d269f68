/*
 * Single-method interface, so a lambda returning a language tag can implement it.
 */
package app.locale

fun interface LanguageTagProvider {
    fun languageTag(): String
}
