/*
 * Converts AttrsResponse to and from JSON with one member adapter per property, two of them built
 * for List types through Types.newParameterizedType. fromJson collects the three keys in any order
 * into nullable locals and skips unknown keys. It calls the constructor only after the object
 * ends, so every property is required and non-null. toJson writes the same three keys in a fixed
 * order.
 */
package ru.renlero.seller.products.editCreate.attrs.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class AttrsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AttrsResponse>() {
    /**
     * The indices 0, 1 and 2 that selectName returns follow this order and drive the when branches
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "complexes",
        "description_category_id",
        "validation_state_messages",
    )

    /**
     * Built once from the parameterized type List<AttrsComplexDTO>, so element decoding goes to
     * whatever adapter the Moshi instance supplies for AttrsComplexDTO.
     */
    private val complexesAdapter: JsonAdapter<List<AttrsComplexDTO>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, AttrsComplexDTO::class.java),
        emptySet(),
        "complexes",
    )

    private val descriptionCategoryIdAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "descriptionCategoryId",
    )

    private val validationMessagesAdapter: JsonAdapter<List<ValidateStateMessageDTO>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ValidateStateMessageDTO::class.java),
            emptySet(),
            "validationMessages",
        )

    override fun fromJson(reader: JsonReader): AttrsResponse {
        var complexes: List<AttrsComplexDTO>? = null
        var descriptionCategoryId: String? = null
        var validationMessages: List<ValidateStateMessageDTO>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A present but null complexes value fails here, which is a different error
                    // from the missing-property error raised after the loop; a later duplicate key
                    // replaces the earlier list.
                    complexes = complexesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "complexes",
                        "complexes",
                        reader,
                    )
                }
                1 -> {
                    descriptionCategoryId = descriptionCategoryIdAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "descriptionCategoryId",
                            "description_category_id",
                            reader,
                        )
                }
                2 -> {
                    validationMessages = validationMessagesAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "validationMessages",
                            "validation_state_messages",
                            reader,
                        )
                }
            }
        }
        reader.endObject()
        // Each property is checked separately in argument order, so an object such as
        // {"complexes":[]} fails on description_category_id.
        return AttrsResponse(
            complexes = complexes ?: throw Util.missingProperty(
                "complexes",
                "complexes",
                reader,
            ),
            descriptionCategoryId = descriptionCategoryId ?: throw Util.missingProperty(
                "descriptionCategoryId",
                "description_category_id",
                reader,
            ),
            validationMessages = validationMessages ?: throw Util.missingProperty(
                "validationMessages",
                "validation_state_messages",
                reader,
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value_: AttrsResponse?) {
        // Refuses a null value instead of writing JSON null.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("complexes")
        complexesAdapter.toJson(writer, value_.complexes)
        writer.name("description_category_id")
        descriptionCategoryIdAdapter.toJson(writer, value_.descriptionCategoryId)
        writer.name("validation_state_messages")
        validationMessagesAdapter.toJson(writer, value_.validationMessages)
        writer.endObject()
    }

    /**
     * The capacity 35 equals 21 prefix characters plus 13 for AttrsResponse plus 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("AttrsResponse").append(')')
    }
}
