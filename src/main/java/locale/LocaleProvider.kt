package locale

import java.util.Locale

/**
 * This provider needs to get/set locale.
 */
interface LocaleProvider {

    /**
     * Reset locale
     */
    fun resetLocale()

    /**
     * Get current locale
     */
    fun getCurrentLocale(): Locale

    /**
     * Save locale
     */
    suspend fun saveLocaleSuspend(locale: Locale)

    /**
     * Clear all locale data
     */
    fun clearLocale()

    /**
     * Tells whether a locale has been set, as opposed to a default one being used.
     */
    fun isLocaleSet(): Boolean

    /**
     * Return default locale
     */
    fun getDefaultLocale(): Locale

    /**
     * Stores the given locale as the default. It suspends, so call it from a coroutine or another
     * suspend function.
     */
    suspend fun saveDefaultLocaleSuspend(locale: Locale)

    /**
     * Return system locale
     */
    fun getSystemLocale(): Locale

    /**
     * Return fallback locale
     */
    fun getFallbackLocale(): Locale
}
