/*
 * Converts PostingByIdRequest to and from a JSON object with posting_number and delivery_schema.
 * The delivery_schema value is handed entirely to whichever adapter the Moshi instance supplies
 * for WarehouseTypeDTO, so its JSON form is set there, not here. fromJson accepts keys in any
 * order and skips unknown ones. It rejects a null or absent value for either field. toJson writes
 * posting_number first, then delivery_schema.
 */
package ru.renlero.seller.postings.postings.common.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

import ru.renlero.seller.postings.postings.common.data.model.dto.WarehouseTypeDTO

class PostingByIdRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PostingByIdRequest>() {
    /**
     * Index 0 is posting_number and index 1 is delivery_schema, matching the numbered branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("posting_number", "delivery_schema")

    private val postingNumberAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "postingNumber"
    )

    private val deliverySchemaAdapter: JsonAdapter<WarehouseTypeDTO> = moshi.adapter(
        WarehouseTypeDTO::class.java,
        emptySet(), "deliverySchema"
    )

    override fun fromJson(reader: JsonReader): PostingByIdRequest? {
        var postingNumber: String? = null
        var deliverySchema: WarehouseTypeDTO? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    postingNumber = postingNumberAdapter.fromJson(reader)
                    if (postingNumber == null) {
                        throw unexpectedNull("postingNumber", "posting_number", reader)
                    }
                    continue
                }

                1 -> {
                    deliverySchema = deliverySchemaAdapter.fromJson(reader)
                    // Any null result from the WarehouseTypeDTO adapter stops parsing here with an
                    // error naming deliverySchema and delivery_schema.
                    if (deliverySchema == null) {
                        throw unexpectedNull("deliverySchema", "delivery_schema", reader)
                    }
                    continue
                }

                -1 -> {
                    // Skipping both the name and the value keeps the reader on the next key.
                    // Skipping only the name would leave the value unread and derail the next
                    // selectName.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        if (postingNumber == null) {
            throw missingProperty("postingNumber", "posting_number", reader)
        }
        // For {"posting_number":"N-1"} the loop ends normally, and this check reports
        // delivery_schema as missing.
        if (deliverySchema == null) {
            throw missingProperty("deliverySchema", "delivery_schema", reader)
        }
        return PostingByIdRequest(
            postingNumber = postingNumber,
            deliverySchema = deliverySchema
        )
    }

    override fun toJson(writer: JsonWriter, value_: PostingByIdRequest?) {
        if (value_ == null) {
            // Writing a null request is refused; wrap the adapter with nullSafe() to emit JSON
            // null instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            this.name("posting_number")
            postingNumberAdapter.toJson(writer, value_.postingNumber)
            this.name("delivery_schema")
            deliverySchemaAdapter.toJson(writer, value_.deliverySchema)

            endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(PostingByIdRequest)"
}
