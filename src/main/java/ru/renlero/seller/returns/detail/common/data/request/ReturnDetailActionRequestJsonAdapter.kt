/*
 * Converts ReturnDetailActionRequest to and from JSON with Moshi, delegating strings, the delivery
 * schema and the parameter list to adapters obtained once in init. Reading matches each key by its
 * index in options, fills one local per property, and records in a bit mask which optional keys
 * appeared. After the object ends, required properties are checked. The request is then built with
 * the plain constructor, or, when an optional key was absent, through a cached Kotlin
 * default-arguments constructor found by reflection. Writing emits all nine keys in a fixed order.
 */
package ru.renlero.seller.returns.detail.common.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.lang.reflect.Constructor

import com.squareup.moshi.internal.Util

import ru.renlero.seller.returns.common.data.model.dto.DeliverySchemaDTO
import ru.renlero.seller.returns.detail.stepper.data.dto.ReturnValuesDTO

class ReturnDetailActionRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ReturnDetailActionRequest>() {

    private val nullableStringAdapter: JsonAdapter<String>

    private val nullableTListOfNullableReturnValuesDTOAdapter: JsonAdapter<List<ReturnValuesDTO>>

    /**
     * The key order here fixes the indices that selectName returns, so it must match the when
     * branches in fromJson and the bit positions cleared in the mask.
     */
    private val options: JsonReader.Options

    private val returnsDeliverySchemaAdapter: JsonAdapter<DeliverySchemaDTO>

    private val stringAdapter: JsonAdapter<String>

    /**
     * Looked up on first need and then reused; volatile so a value stored on one thread is seen by
     * others, though two racing threads may each look it up before one stores it.
     */
    @Volatile
    private var constructorRef: Constructor<ReturnDetailActionRequest>? = null

    init {
        this.options = JsonReader.Options.of(
            "action", "comment", "delivery_schema", "parameters", "partial_compensation",
            "return_for_back_way", "return_item_id", "return_method_description", "user_id"
        )
        // stringAdapter serves the three required string properties and nullableStringAdapter the
        // four optional ones; both come from the same String lookup, and the required branches
        // turn a null result into an error themselves.
        this.stringAdapter = moshi.adapter(String::class.java, emptySet(), "action")
        this.nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), "comment")
        this.returnsDeliverySchemaAdapter = moshi.adapter(DeliverySchemaDTO::class.java, emptySet(), "deliverySchema")
        // A parameterized type, so Moshi resolves an adapter for List<ReturnValuesDTO> rather than
        // for a raw List.
        this.nullableTListOfNullableReturnValuesDTOAdapter = moshi.adapter(
            Types.newParameterizedType(List::class.java, ReturnValuesDTO::class.java),
            emptySet(),
            "parameters"
        )
    }

    override fun toString(): String =
        StringBuilder(47).append("GeneratedJsonAdapter(").append("ReturnDetailActionRequest").append(')').toString()

    override fun fromJson(reader: JsonReader): ReturnDetailActionRequest {
        reader.beginObject()
        var action: String? = null
        var comment: String? = null
        var deliverySchema: DeliverySchemaDTO? = null
        var parameters: List<ReturnValuesDTO>? = null
        var partialCompensation: String? = null
        var returnForBackWay: String? = null
        var returnItemId: String? = null
        var returnMethodDescription: String? = null
        var userId: String? = null
        // Each optional property that was read clears its bit; -187 means all of them were present.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for a required property fails here at once, while an absent one
                // fails only after endObject.
                0 -> {
                    action = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("action", "action", reader)
                }
                1 -> {
                    comment = this.nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value is null, so an explicit null counts
                    // as present and is passed on as null.
                    mask = mask and 2.inv()
                }
                2 -> {
                    deliverySchema = this.returnsDeliverySchemaAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("deliverySchema", "delivery_schema", reader)
                }
                3 -> {
                    parameters = this.nullableTListOfNullableReturnValuesDTOAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    partialCompensation = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    returnForBackWay = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    returnItemId = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("returnItemId", "return_item_id", reader)
                }
                7 -> {
                    returnMethodDescription = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    userId = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("userId", "user_id", reader)
                }
                else -> {
                }
            }
        }
        reader.endObject()
        // Example: if only comment is absent, bit 1 stays set, mask is -185 and the else branch
        // runs; with all five optional keys present, mask is -187 and the plain constructor is
        // used.
        if (mask == -187) {
            return ReturnDetailActionRequest(
                action ?: throw Util.missingProperty("action", "action", reader),
                comment,
                deliverySchema ?: throw Util.missingProperty("deliverySchema", "delivery_schema", reader),
                parameters,
                partialCompensation,
                returnForBackWay,
                returnItemId ?: throw Util.missingProperty("returnItemId", "return_item_id", reader),
                returnMethodDescription,
                userId ?: throw Util.missingProperty("userId", "user_id", reader)
            )
        } else {
            // The synthetic constructor takes the nine properties, the mask as an int and a
            // marker; a set bit makes it use that parameter's default in place of the value
            // passed.
            val constructor = this.constructorRef
                ?: ReturnDetailActionRequest::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, DeliverySchemaDTO::class.java, List::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            return constructor.newInstance(
                action ?: throw Util.missingProperty("action", "action", reader),
                comment,
                deliverySchema ?: throw Util.missingProperty("deliverySchema", "delivery_schema", reader),
                parameters,
                partialCompensation,
                returnForBackWay,
                returnItemId ?: throw Util.missingProperty("returnItemId", "return_item_id", reader),
                returnMethodDescription,
                userId ?: throw Util.missingProperty("userId", "user_id", reader),
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, returnDetailActionRequest: ReturnDetailActionRequest?) {
        if (returnDetailActionRequest == null) {
            // Callers must wrap the adapter with nullSafe() to write a null request.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Whether a null optional value appears as null or is dropped depends on the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("action")
        this.stringAdapter.toJson(writer, returnDetailActionRequest.action)
        writer.name("comment")
        this.nullableStringAdapter.toJson(writer, returnDetailActionRequest.comment)
        writer.name("delivery_schema")
        this.returnsDeliverySchemaAdapter.toJson(writer, returnDetailActionRequest.deliverySchema)
        writer.name("parameters")
        this.nullableTListOfNullableReturnValuesDTOAdapter.toJson(writer, returnDetailActionRequest.parameters)
        writer.name("partial_compensation")
        this.nullableStringAdapter.toJson(writer, returnDetailActionRequest.partialCompensation)
        writer.name("return_for_back_way")
        this.nullableStringAdapter.toJson(writer, returnDetailActionRequest.returnForBackWay)
        writer.name("return_item_id")
        this.stringAdapter.toJson(writer, returnDetailActionRequest.returnItemId)
        writer.name("return_method_description")
        this.nullableStringAdapter.toJson(writer, returnDetailActionRequest.returnMethodDescription)
        writer.name("user_id")
        this.stringAdapter.toJson(writer, returnDetailActionRequest.userId)
        writer.endObject()
    }
}
