package jsonutil

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.`internal`.Util as MoshiUtil

/**
 * Helpers the generated-style JsonAdapters call: the errors for a required key that is missing or
 * null, and the marker class of the synthetic defaults constructor. They hand on to Moshi's own
 * internal Util, so the messages and the marker are the ones Moshi's generated code uses. Each name the
 * adapters import them under is an object of this class.
 */
abstract class MoshiAdapterHelpers {
    /** Marker parameter type of the Kotlin defaults constructor (DefaultConstructorMarker). */
    @JvmField
    val DEFAULT_CONSTRUCTOR_MARKER: Class<*> = checkNotNull(MoshiUtil.DEFAULT_CONSTRUCTOR_MARKER)

    /** The same marker under the names some adapters read. */
    @JvmField
    val defaultConstructorMarker: Class<*> = checkNotNull(MoshiUtil.DEFAULT_CONSTRUCTOR_MARKER)

    @JvmField
    val constructorMarker: Class<*> = checkNotNull(MoshiUtil.DEFAULT_CONSTRUCTOR_MARKER)

    /** Error for a required key that never appeared in the object read. */
    fun missingProperty(propertyName: String, jsonName: String, reader: JsonReader): JsonDataException =
        MoshiUtil.missingProperty(propertyName, jsonName, reader)

    /** Error for a non-null property whose key was present with a null value. */
    fun unexpectedNull(propertyName: String, jsonName: String, reader: JsonReader): JsonDataException =
        MoshiUtil.unexpectedNull(propertyName, jsonName, reader)

    /** Short name of [unexpectedNull] used by some adapters. */
    fun n(propertyName: String, jsonName: String, reader: JsonReader): JsonDataException =
        unexpectedNull(propertyName, jsonName, reader)

    /** Short name of [missingProperty] used by some adapters. */
    fun h(propertyName: String, jsonName: String, reader: JsonReader): JsonDataException =
        missingProperty(propertyName, jsonName, reader)
}
