/*
 * Adapts java.util.Locale to LanguageTagProvider through its BCP 47 language tag.
 */
package app.locale

import java.util.Locale

class PlatformLocale(private val locale: Locale): LanguageTagProvider {
    override fun languageTag(): String = locale.toLanguageTag()
}
