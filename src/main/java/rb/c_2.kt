package rb

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.`internal`.Util as MoshiUtil

/**
 * The errors the generated-style JsonAdapters throw (`throw c_2.n(...)`, `throw c_2.h(...)`): they
 * hand on to Moshi's own internal Util, so the messages are the ones Moshi's generated code uses.
 */
object c_2 {

    /** Marker parameter type of the Kotlin defaults constructor (DefaultConstructorMarker). */
    @JvmField
    val c: Class<*> = checkNotNull(MoshiUtil.DEFAULT_CONSTRUCTOR_MARKER)

    /** Error for a non-null property whose key was present with a null value. */
    @JvmStatic
    fun n(propertyName: String, jsonName: String, reader: JsonReader): JsonDataException =
        MoshiUtil.unexpectedNull(propertyName, jsonName, reader)

    /** Error for a required key that never appeared in the object read. */
    @JvmStatic
    fun h(propertyName: String, jsonName: String, reader: JsonReader): JsonDataException =
        MoshiUtil.missingProperty(propertyName, jsonName, reader)
}
