/*
 * Maps the Namespace enum to JSON strings and back. Incoming names may carry a "test_" prefix.
 * Outgoing names are plain lowercase, and each write also calls the optional listener.
 */
package ru.renlero.tracker.network

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.util.Locale
import ru.renlero.tracker.debug.DebuggableStorage
import ru.renlero.tracker.sendEvent.Namespace

internal class NameSpaceAdapter {

    @FromJson
    fun fromJson(json: String): Namespace {
        // Test namespaces are sent with a "test_" prefix
        val namespaceName = if (json.startsWith("test_")) {
            json.removePrefix("test_")
        } else {
            json
        }
        // Matching ignores case, so the lowercase form that toJson writes parses back. first
        // throws NoSuchElementException when no constant matches.
        return Namespace.values().first { it.name.equals(namespaceName, ignoreCase = true) }
    }

    @ToJson
    fun toJson(value: Namespace): String = value.name.lowercase(Locale.getDefault()).also {
        listener?.init()
    }

    /**
     * Stays null until set from outside, and while it is null toJson only returns the name.
     */
    var listener: DebuggableStorage? = null
}
