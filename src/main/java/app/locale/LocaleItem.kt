/*
 * Wraps a platform locale and bases equality, hash and string form all on its language tag, so
 * items built from different Locale objects with the same tag compare equal.
 */
package app.locale

class LocaleItem(source: PlatformLocale) {

    val source: LanguageTagProvider = source

    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is LocaleItem) return false
        if (this === other) return true

        return source.languageTag() == other.source.languageTag()
    }

    override fun hashCode(): Int {
        return source.languageTag().hashCode()
    }

    override fun toString(): String {
        return source.languageTag()
    }
}
