/*
 * Converts UpdateBarcodesItemResponse to and from a JSON object with the keys barcode, errors and
 * operation. Each key has its own delegate adapter, obtained from Moshi at construction: a String
 * adapter, a list adapter whose elements are UpdateBarcodesItemErrorDTO objects, and an
 * OperationsDTO adapter. fromJson hands each recognised value to its delegate, skips unknown keys
 * and, after the closing brace, requires all three keys. toJson writes them in the order barcode,
 * errors, operation.
 */
package ru.renlero.seller_app.products.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UpdateBarcodesItemResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<UpdateBarcodesItemResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("barcode", "errors", "operation")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "barcode")

    /**
     * The Kotlin property errorsDTO is stored under the JSON key errors, so error messages name
     * both.
     */
    private val errorListAdapter: JsonAdapter<List<UpdateBarcodesItemErrorDTO>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, UpdateBarcodesItemErrorDTO::class.java),
                    emptySet(), "errorsDTO")

    private val operationAdapter: JsonAdapter<OperationsDTO> = moshi.adapter(OperationsDTO::class.java,
            emptySet(), "operation")

    override fun fromJson(reader: JsonReader): UpdateBarcodesItemResponse {
        var barcode: String? = null
        var errorsDTO: List<UpdateBarcodesItemErrorDTO>? = null
        var operation: OperationsDTO? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> barcode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("barcode",
                        "barcode", reader)
                // An empty errors array is valid and gives an empty list, while a null array
                // throws. Problems inside an element's object are raised by the element adapter
                // this list adapter delegates to.
                1 -> errorsDTO = errorListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorsDTO",
                        "errors", reader)
                2 -> operation = operationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("operation",
                        "operation", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UpdateBarcodesItemResponse(
                barcode = barcode ?: throw Util.missingProperty("barcode", "barcode", reader),
                errorsDTO = errorsDTO ?: throw Util.missingProperty("errorsDTO", "errors", reader),
                operation = operation ?: throw Util.missingProperty("operation", "operation", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UpdateBarcodesItemResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("barcode")
        stringAdapter.toJson(writer, value.barcode)
        writer.name("errors")
        errorListAdapter.toJson(writer, value.errorsDTO)
        writer.name("operation")
        operationAdapter.toJson(writer, value.operation)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(UpdateBarcodesItemResponse)"


}
