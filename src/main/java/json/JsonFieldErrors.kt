package json

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.`internal`.Util as MoshiUtil

/**
 * Helpers the generated-style JsonAdapters call: the errors for a required key that is missing or
 * null, and the marker class of the synthetic defaults constructor. They hand on to Moshi's own
 * internal Util, so the messages and the marker are the ones Moshi's generated code uses.
 */
object JsonFieldErrors {
    /** Error for a required key that never appeared in the object read. */
    @JvmStatic
    fun missingProperty(propertyName: String, jsonName: String, reader: JsonReader): JsonDataException =
        MoshiUtil.missingProperty(propertyName, jsonName, reader)

    /** Error for a non-null property whose key was present with a null value. */
    @JvmStatic
    fun unexpectedNull(propertyName: String, jsonName: String, reader: JsonReader): JsonDataException =
        MoshiUtil.unexpectedNull(propertyName, jsonName, reader)
}
