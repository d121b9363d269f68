/*
 * Injectable wrapper that exposes PreferencesStore as a public property.
 */
package userprefs

import dashboard.settings.storage.PreferencesStore
import javax.inject.Inject

class UserPrefsHolder @Inject constructor(
    val userPrefs: PreferencesStore
)
