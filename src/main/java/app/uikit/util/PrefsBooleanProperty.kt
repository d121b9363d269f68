/*
 * Delegates a Boolean property to SharedPreferences under key. When preferences is null, reads
 * return false and writes do nothing.
 */
package app.uikit.util

import android.content.SharedPreferences
import delegates.PropertyDelegate
import kotlin.reflect.KProperty

class PrefsBooleanProperty(
    private val preferences: SharedPreferences?,
    private val key: String,
) : PropertyDelegate<Boolean> {

    private val defaultValue: Boolean = false

    override fun getValue(thisRef: Any, property: KProperty<*>): Boolean =
        preferences?.getBoolean(key, defaultValue) ?: defaultValue

    override fun setValue(
        thisRef: Any?,
        value: Boolean,
        property: KProperty<*>,
    ) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the next getValue already sees the new value.
        preferences
            ?.edit()
            ?.putBoolean(key, value)
            ?.apply()
    }
}
