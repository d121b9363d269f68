/*
 * Converts JSON objects to CarriagePostingDTO and back without reflection. fromJson matches each
 * key against a fixed options table and decodes its value with a shared String adapter or a list
 * adapter. It keeps each value in a nullable local, then builds the DTO once the object closes,
 * throwing if any key was absent. toJson writes all ten keys in one fixed order. The sub-adapters
 * are fetched from Moshi once, in the constructor, and reused on every call.
 */
package ru.renlero.seller.postings.carriages.detail.master.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * Это адаптер для DTO-модели, используемый для парсинга JSON и мапинга его
 * на модели данных. Создается с помощью аннотации @JsonClass(generateAdapter = true)
 * ( смотрите `CarriagePostingDTO.kt` ) */
class CarriagePostingDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CarriagePostingDTO>() {
    /**
     * Key table for selectName: a name's position here is the index the when branches expect, so
     * "posting_number" yields 4. Reordering this list without renumbering the branches would store
     * values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("carriage_id",
        "created_at", "error", "id", "posting_number", "products", "seller_error",
        "status", "support_error", "updated_at")

    /**
     * One adapter serves all nine String properties, even though it is requested under the name
     * carriageId.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "carriageId")

    /**
     * Adapter for the products array; Moshi resolves the element adapter for CarriageProductDTO,
     * so each element is decoded by that type's own adapter.
     */
    private val listOfNullableCarriageProductDTOAdapter:
            JsonAdapter<List<CarriageProductDTO>> = moshi.adapter(Types.newParameterizedType(List::class.java,
        CarriageProductDTO::class.java), emptySet(), "products")

    override fun fromJson(reader: JsonReader): CarriagePostingDTO {
        // Each local stays null until its key is read, so null here means "not seen yet"; a
        // repeated key simply overwrites the earlier value.
        var carriageId: String? = null
        var createdAt: String? = null
        var error: String? = null
        var id: String? = null
        var postingNumber: String? = null
        var products: List<CarriageProductDTO>? = null
        var sellerError: String? = null
        var status: String? = null
        var supportError: String? = null
        var updatedAt: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of a known key, or -1 without consuming the name when
            // the key is not in the table.
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected at once with unexpectedNull, before the rest
                // of the object is read; for example, {"carriage_id": null} fails on this branch.
                0 -> carriageId = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("carriageId", "carriage_id",
                        reader)
                1 -> createdAt = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("createdAt", "created_at",
                        reader)
                2 -> error = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("error", "error", reader)
                3 -> id = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("id", "id", reader)
                4 -> postingNumber = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("postingNumber", "posting_number",
                        reader)
                5 -> products = listOfNullableCarriageProductDTOAdapter.fromJson(reader)
                    ?: throw unexpectedNull("products", "products",
                        reader)
                6 -> sellerError = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("sellerError", "seller_error",
                        reader)
                7 -> status = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("status", "status", reader)
                8 -> supportError = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("supportError", "support_error",
                        reader)
                9 -> updatedAt = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("updatedAt", "updated_at",
                        reader)
                -1 -> {
                    // Unknown keys are ignored: the name must be skipped first because selectName
                    // left it unread, then its value is skipped, however deeply nested.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys are caught only here, in argument order, so for an empty object {} the error
        // names carriageId even though every key is missing.
        return CarriagePostingDTO(carriageId = carriageId ?: throw missingProperty("carriageId",
                "carriage_id", reader), createdAt = createdAt ?: throw
        missingProperty("createdAt", "created_at", reader), error = error ?:
        throw missingProperty("error", "error", reader), id = id ?: throw
        missingProperty("id", "id", reader), postingNumber = postingNumber ?: throw
        missingProperty("postingNumber", "posting_number", reader), products =
        products ?: throw missingProperty("products", "products", reader),
            sellerError = sellerError ?: throw missingProperty("sellerError", "seller_error",
                reader), status = status ?: throw missingProperty("status", "status",
                reader), supportError = supportError ?: throw missingProperty("supportError",
                "support_error", reader), updatedAt = updatedAt ?: throw
        missingProperty("updatedAt", "updated_at", reader))
    }

    override fun toJson(writer: JsonWriter, value_: CarriagePostingDTO?) {
        // A null DTO is refused rather than written as JSON null; callers that need null must use
        // the nullSafe wrapper named in the message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("carriage_id")
        stringAdapter.toJson(writer, value_.carriageId)
        writer.name("created_at")
        stringAdapter.toJson(writer, value_.createdAt)
        writer.name("error")
        stringAdapter.toJson(writer, value_.error)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("posting_number")
        stringAdapter.toJson(writer, value_.postingNumber)
        writer.name("products")
        listOfNullableCarriageProductDTOAdapter.toJson(writer, value_.products)
        writer.name("seller_error")
        stringAdapter.toJson(writer, value_.sellerError)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("support_error")
        stringAdapter.toJson(writer, value_.supportError)
        writer.name("updated_at")
        stringAdapter.toJson(writer, value_.updatedAt)
        writer.endObject()
    }

    /**
     * Yields "GeneratedJsonAdapter(CarriagePostingDTO)"; 40 is only the builder's starting
     * capacity.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("CarriagePostingDTO").append(')')
    }
}
