package nb

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.`internal`.Util as MoshiUtil

/**
 * The Moshi adapter helpers under their short names: [n] is the error for a null value of a
 * non-null property, [h] the error for a required key that never appeared, [c] the marker class of
 * the synthetic defaults constructor. They hand on to Moshi's own internal Util.
 */
object c_2 {
    @JvmField
    val c: Class<*> = checkNotNull(MoshiUtil.DEFAULT_CONSTRUCTOR_MARKER)

    @JvmStatic
    fun n(propertyName: String, jsonName: String, reader: JsonReader): JsonDataException =
        MoshiUtil.unexpectedNull(propertyName, jsonName, reader)

    @JvmStatic
    fun h(propertyName: String, jsonName: String, reader: JsonReader): JsonDataException =
        MoshiUtil.missingProperty(propertyName, jsonName, reader)
}
