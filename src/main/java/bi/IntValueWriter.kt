package bi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter

/**
 * Part of a generated-style toJson: writes the last Int field value of an object through its
 * adapter, then closes the object.
 */
object IntValueWriter {
    @JvmStatic
    fun <T> write(value: T, adapter: JsonAdapter<T>, writer: JsonWriter) {
        adapter.toJson(writer, value)
        writer.endObject()
    }
}
