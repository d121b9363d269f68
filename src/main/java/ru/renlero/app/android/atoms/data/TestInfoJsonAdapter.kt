/*
 * Reads and writes TestInfo as a JSON object with the single key contentDescription. Its string
 * value goes through a String adapter that is looked up from Moshi once, when the adapter is
 * built, and then reused.
 */
package ru.renlero.app.android.atoms.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TestInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TestInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("contentDescription")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "contentDescription")

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("TestInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): TestInfo {
        var contentDescription: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any other key. An unknown
            // key is skipped with its value, so extra server fields do not fail the read, and a
            // repeated key keeps its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> contentDescription = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return TestInfo(contentDescription = contentDescription)
    }

    override fun toJson(writer: JsonWriter, value: TestInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contentDescription")
        stringAdapter.toJson(writer, value.contentDescription)
        writer.endObject()
    }
}
