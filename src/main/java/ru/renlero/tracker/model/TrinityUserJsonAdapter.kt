/*
 * Converts TrinityUser to and from a JSON object through Moshi, handing each field's value to a
 * String or Int adapter taken from the Moshi instance at construction. Reading matches names
 * against a fixed option list by index. It keeps the last value seen for a repeated name and
 * requires googleId. Writing emits all five names in a fixed order.
 */
package ru.renlero.tracker.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class TrinityUserJsonAdapter(moshi: Moshi) : JsonAdapter<TrinityUser>() {

    /**
     * The order of these names fixes the indexes that selectName returns and that fromJson
     * branches on, so reordering one side without the other puts values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("googleId", "firebaseInstallId",
        "appBuildNumber", "appsflyerId", "longCookie")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "googleId")

    private val nullableStringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "firebaseInstallId")

    private val nullableIntAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "appBuildNumber")

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("TrinityUser").append(')')
    }

    override fun fromJson(reader: JsonReader): TrinityUser {
        var googleId: String? = null
        var firebaseInstallId: String? = null
        var appBuildNumber: Int? = null
        var appsflyerId: String? = null
        var longCookie: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A literal null for googleId fails here with unexpectedNull, while an absent
                // googleId key gets through the loop and fails later with missingProperty.
                0 -> googleId = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("googleId", "googleId", reader)
                1 -> firebaseInstallId = nullableStringAdapter.fromJson(reader)
                // The adapter is built for the boxed Int type, so the value it reads can be null.
                2 -> appBuildNumber = nullableIntAdapter.fromJson(reader)
                3 -> appsflyerId = nullableStringAdapter.fromJson(reader)
                4 -> longCookie = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return TrinityUser(
            googleId = googleId ?: throw Util.missingProperty("googleId", "googleId", reader),
            firebaseInstallId = firebaseInstallId,
            appBuildNumber = appBuildNumber,
            appsflyerId = appsflyerId,
            longCookie = longCookie
        )
    }

    /**
     * A null TrinityUser is rejected rather than written as JSON null. Every field name is
     * written, so a null optional field appears as an explicit null unless the writer's
     * serializeNulls setting drops it.
     */
    override fun toJson(writer: JsonWriter, value_: TrinityUser?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("googleId")
        stringAdapter.toJson(writer, value_.googleId)
        writer.name("firebaseInstallId")
        nullableStringAdapter.toJson(writer, value_.firebaseInstallId)
        writer.name("appBuildNumber")
        nullableIntAdapter.toJson(writer, value_.appBuildNumber)
        writer.name("appsflyerId")
        nullableStringAdapter.toJson(writer, value_.appsflyerId)
        writer.name("longCookie")
        nullableStringAdapter.toJson(writer, value_.longCookie)
        writer.endObject()
    }
}
