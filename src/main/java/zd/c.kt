package zd

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.`internal`.Util as MoshiUtil

/**
 * The Moshi adapter helpers under their short names: [p] is the error for a null value of a
 * non-null property, [i] the error for a required key that never appeared. They hand on to
 * Moshi's own internal Util.
 */
object c {
    @JvmStatic
    fun p(propertyName: String, jsonName: String, reader: JsonReader): JsonDataException =
        MoshiUtil.unexpectedNull(propertyName, jsonName, reader)

    @JvmStatic
    fun i(propertyName: String, jsonName: String, reader: JsonReader): JsonDataException =
        MoshiUtil.missingProperty(propertyName, jsonName, reader)
}
