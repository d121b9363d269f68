/*
 * Wraps one SharedPreferences instance with typed getters and setters, and stores a widget order
 * as the string form of a List<WidgetType>. Writes go through apply(), while clear() from
 * Resettable uses commit(), so the wipe is written before it returns.
 */
package dashboard.settings.storage

import android.content.SharedPreferences
import app.cache.base.Resettable
import ru.renlero.seller.dashboard.settings.presentation.model.WidgetType

class PreferencesStore(
    val preferences: SharedPreferences
) : Resettable {

    fun getString(key: String, defaultValue: String?): String? {
        return preferences.getString(key, defaultValue)
    }

    fun loadWidgetTypes(default: List<WidgetType>): List<WidgetType> {
        // The default list's own toString() is the fallback, so stored and default values go
        // through the same parsing.
        val json = preferences.getString("widgets_key", default.toString())
        // Parses the "[A, B]" format by dropping the brackets, splitting on ", " and dropping
        // empties, so "[]" gives an empty list. A name that matches no WidgetType makes
        // enumValueOf throw IllegalArgumentException.
        return json?.subSequence(1, json.length - 1)?.split(", ")?.filter { it.isNotEmpty() }?.map { item ->
            enumValueOf<WidgetType>(item)
        } ?: listOf()
    }

    fun getStringSet(key: String): Set<String> {
        val defaultValue = emptySet<String>()
        return preferences.getStringSet(key, defaultValue) ?: defaultValue
    }

    fun putBoolean(key: String, value: Boolean) {
        preferences.edit().apply {
            putBoolean(key, value)
            apply()
        }
    }

    /**
     * Takes the value before the key, unlike putBoolean and putString.
     */
    fun putInt(value: Int, key: String) {
        preferences.edit().apply {
            putInt(key, value)
            apply()
        }
    }

    fun saveWidgetTypes(list: List<WidgetType>) {
        preferences.edit().apply {
            putString("widgets_key", list.toString())
            apply()
        }
    }

    fun putLong(value: Long, key: String) {
        preferences.edit().apply {
            putLong(key, value)
            apply()
        }
    }

    fun putString(key: String, value: String) {
        preferences.edit().apply {
            putString(key, value)
            apply()
        }
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return preferences.getBoolean(key, defaultValue)
    }

    override fun clear() {
        preferences.edit().apply {
            clear()
            commit()
        }
    }

    fun getLong(key: String, defaultValue: Long?): Long {
        // A null default reads as 0.
        return preferences.getLong(key, defaultValue ?: 0L)
    }

    override fun release() {
        // nothing to do
    }
}
