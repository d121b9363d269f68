package app.localization.contract

import app.cache.base.Resettable

/** The app's caches that a language switch releases. */
interface ClearableCache {
    val clearableSet: Set<Resettable>
}
