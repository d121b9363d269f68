package booleanwriting

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter

/**
 * Part of a generated-style toJson: writes one Boolean field value through its adapter, then the name
 * of the field that follows it.
 */
object BooleanFieldWriter {
    @JvmStatic
    fun <T> write(value: T, adapter: JsonAdapter<T>, writer: JsonWriter, nextName: String) {
        adapter.toJson(writer, value)
        writer.name(nextName)
    }
}
