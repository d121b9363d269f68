/*
 * Stores the install id under key "installId" in a private SharedPreferences file named "storage",
 * opened lazily on first use.
 */
package ru.renlero.tracker.attributes

import android.content.Context
import android.content.SharedPreferences
import com.squareup.moshi.Moshi

internal class ObjectServiceImpl(context: Context, moshi: Moshi) : InstallIdStorage {
    private val prefs: SharedPreferences by lazy {
        context.getSharedPreferences("storage", Context.MODE_PRIVATE)
    }

    /**
     * Both accessors synchronize on this instance, so a read cannot interleave with a write made
     * through the same object.
     */
    @Synchronized
    override fun getInstallId(): String? {
        return prefs.getString("installId", null)
    }

    @Synchronized
    override fun setInstallId(installId: String?) {
        // apply() writes to disk asynchronously, but reads see the new value at once; putting null
        // removes the key.
        return prefs.edit().putString("installId", installId).apply()
    }
}
