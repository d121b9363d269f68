/*
 * Converts PostingChangeStatusDTO to and from a JSON object with the keys posting_number, result
 * and error, using Moshi's streaming reader and writer. fromJson matches each key against the
 * prebuilt options table and passes its value to a String or boolean adapter obtained from Moshi
 * at construction. It keeps the results in nullable local slots and builds the DTO only after the
 * object ends, so every field must have appeared with a non-null value. toJson writes the same
 * three keys in a fixed order through the same adapters.
 */
package ru.renlero.seller.postings.postings.common.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PostingChangeStatusDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PostingChangeStatusDTO>() {
    /**
     * selectName returns the position of a key in this list: 0 is posting_number, 1 is result and
     * 2 is error. Reordering the list means the when branches in fromJson must change to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("posting_number", "result", "error")

    /**
     * This one String adapter serves both posting_number and error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "postingNumber")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "result")

    override fun toString(): String = "GeneratedJsonAdapter(PostingChangeStatusDTO)"

    override fun fromJson(reader: JsonReader): PostingChangeStatusDTO {
        var constructorArgument_0: String? = null
        var constructorArgument_1: Boolean? = null
        var constructorArgument_2: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites its earlier value. An unknown key returns -1 and is
            // skipped together with its value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    constructorArgument_0 =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("postingNumber", "posting_number", reader)
                }

                1 -> {
                    constructorArgument_1 =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("result", "result", reader)
                }

                2 -> {
                    constructorArgument_2 =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("error", "error", reader)
                }
            }
        }
        reader.endObject()

        // A key missing from the object leaves its slot null and raises missingProperty here. An
        // explicit JSON null was already rejected by unexpectedNull while reading.
        return PostingChangeStatusDTO(
            postingNumber = constructorArgument_0
                ?: throw Util.missingProperty("postingNumber", "posting_number", reader),
            result = constructorArgument_1
                ?: throw Util.missingProperty("result", "result", reader),
            error = constructorArgument_2
                ?: throw Util.missingProperty("error", "error", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: PostingChangeStatusDTO?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("posting_number")
        stringAdapter.toJson(writer, value_.postingNumber)
        writer.name("result")
        booleanAdapter.toJson(writer, value_.result)
        writer.name("error")
        stringAdapter.toJson(writer, value_.error)
        writer.endObject()
    }
}
