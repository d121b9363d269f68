package locale

import java.util.Locale

/**
 * This provider needs to get/set locale.
 */
interface LocaleProvider {

    /**
     * Get current locale: the app's own locale, null while none is set
     */
    val currentLocale: Locale?

    /**
     * Save locale: applies it to the app and remembers it
     */
    suspend fun setAppInternalLocale(locale: Locale)

    /**
     * Return default locale: the current one, or the app's default language
     */
    val defaultLocale: Locale

    /**
     * Sends the locale's language to the server
     */
    suspend fun sendLanguage(locale: Locale)

    /**
     * Clear all locale data: marks the app language as applied
     */
    fun clearLocale()

    /**
     * Reset locale
     */
    fun resetLocale()

    /**
     * Tells whether a locale has been set, as opposed to a default one being used.
     */
    val isLocaleSet: Boolean

    /**
     * Return system locale: the locale last saved by the app
     */
    val systemLocale: Locale?

    /**
     * Return fallback locale: the device's locale
     */
    val fallbackLocale: Locale?
}
