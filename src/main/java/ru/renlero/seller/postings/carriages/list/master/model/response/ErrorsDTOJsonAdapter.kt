/*
 * Converts one ErrorsDTO to and from JSON using three delegate adapters fetched once in the
 * constructor. fromJson accepts keys in any order, skips unknown ones and requires code,
 * description and status to be present and non-null before it builds the object. toJson writes the
 * three keys back in a fixed order.
 */
package ru.renlero.seller.postings.carriages.list.master.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ru.renlero.seller.postings.carriages.list.master.model.response.ErrorsDTO.Code
import ru.renlero.seller.postings.carriages.list.master.model.response.ErrorsDTO.Status

class ErrorsDTOJsonAdapter : JsonAdapter<ErrorsDTO> {
    /**
     * Indexes 0, 1 and 2 returned by selectName map to code, description and status in the when
     * branches below, so this order and those branches must change together.
     */
    private final val options: JsonReader.Options = JsonReader.Options.of("code", "description", "status")

    private final val codeAdapter: JsonAdapter<Code>

    private final val stringAdapter: JsonAdapter<String>

    private final val statusAdapter: JsonAdapter<Status>
    public constructor(moshi: Moshi) {
        codeAdapter = moshi.adapter(Code::class.java, emptySet(), "code")
        stringAdapter = moshi.adapter(String::class.java, emptySet(), "description")
        statusAdapter = moshi.adapter(Status::class.java, emptySet(), "status")
    }

    /**
     * Each field needs a non-null value. {"code":"outdated","description":"x"} gets through the
     * loop but fails the status presence check with a missing-property error, while
     * "description":null fails inside the loop with an unexpected-null error.
     */
    public override fun fromJson(reader: JsonReader): ErrorsDTO {
        var code: Code? = null
        var description: String? = null
        var status: Status? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    code = codeAdapter.fromJson(reader)
                    if (code == null) {
                        throw Util.unexpectedNull("code", "code", reader)
                    }
                }
                1 -> {
                    description = stringAdapter.fromJson(reader)
                    if (description == null) {
                        throw Util.unexpectedNull("description", "description", reader)
                    }
                }
                2 -> {
                    status = statusAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                }
            }
        }
        // Presence is checked only after the whole object is consumed, because any key may arrive
        // last.
        reader.endObject()
        if (code == null) {
            throw Util.missingProperty("code", "code", reader)
        }
        if (description == null) {
            throw Util.missingProperty("description", "description", reader)
        }
        if (status == null) {
            throw Util.missingProperty("status", "status", reader)
        }
        return ErrorsDTO(
            code = code,
            description = description,
            status = status
        )
    }

    /**
     * A null ErrorsDTO throws; a caller that needs to write JSON null must wrap this adapter with
     * nullSafe().
     */
    public override fun toJson(writer: JsonWriter, value: ErrorsDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        codeAdapter.toJson(writer, value.code)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(ErrorsDTO)"
}
