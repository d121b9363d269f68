/*
 * Process-wide singleton holding the one shared LocaleListCache.
 */
package app.locale

object LocaleHolder {
    val localeCache = LocaleListCache()
}
