/*
 * Caches a snapshot of the platform's default locale list, turning each entry into a LocaleItem.
 * The getter reads LocaleList.getDefault() outside the lock. It then compares that list by
 * identity, under the lock, with the instance the snapshot was last built from, so an equal but
 * newly created list still causes a rebuild.
 */
package app.locale

import android.os.LocaleList

class LocaleListCache {

    private var platformLocales: LocaleList? = null
    private var cachedLocales: LocaleSnapshot? = null
    private val lock = Any()

    val localeList: LocaleSnapshot
        get() {
            val platformLocales = LocaleList.getDefault()

            return synchronized(lock) {
                val cached = this.cachedLocales
                // Rebuilt when the platform hands out a different LocaleList instance
                if (cached == null || platformLocales !== this.platformLocales) {
                    LocaleSnapshot(
                        List(platformLocales.size()) { index ->
                            LocaleItem(
                                PlatformLocale(platformLocales[index])
                            )
                        }
                    ).also { new ->
                        this.platformLocales = platformLocales
                        cachedLocales = new
                    }
                } else {
                    // When the instance is unchanged, the same snapshot object is returned. For
                    // example, two calls seeing one two-locale list get an identical snapshot.
                    cached
                }
            }
        }
}
