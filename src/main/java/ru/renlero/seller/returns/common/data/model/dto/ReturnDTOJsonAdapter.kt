/*
 * Converts between JSON objects with snake_case keys and ReturnDTO. Each field goes through a
 * sub-adapter that the constructor takes once from the Moshi instance. fromJson matches keys
 * against the options table and collects the values into locals. It then builds the object either
 * by calling the constructor directly or through the reflective default-argument constructor,
 * depending on a bitmask of which defaulted fields appeared. That constructor is looked up on
 * first need and cached in constructorRef. toJson writes all seventeen keys in one fixed order.
 */
package ru.renlero.seller.returns.common.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException
import java.lang.reflect.Constructor
import java.time.LocalDateTime
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * Creating the adapter requests an adapter for every nested type, including LocalDateTime, so the
 * given Moshi instance must be able to supply each of them or construction fails.
 */
class ReturnDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ReturnDTO>() {
    /**
     * The position of a key here is the index selectName returns and also the position of that
     * parameter in ReturnDTO's constructor, so index i maps to mask bit 1 shl i; reordering this
     * list means changing the when branches, the mask bits and the -128115 constant together.
     */
    private val options: Options =
        Options.of(
            "id",
            "return_number",
            "return_status",
            "is_unseen",
            "track_number",
            "return_type",
            "delivery",
            "product",
            "return_reason_name",
            "change_moment",
            "operation_logistic_moment",
            "posting_number",
            "creation_date",
            "warehouse",
            "timer",
            "tariff_sum",
            "free_fulfillment_date",
        )

    /**
     * Serves every non-null String property: id, returnReasonName and postingNumber; fromJson
     * turns a null result into an unexpectedNull error.
     */
    private val idAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )

    /**
     * Shared by all seven nullable String properties, although it was requested under
     * returnNumber's name only.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "returnNumber",
        )

    private val returnStatusAdapter: JsonAdapter<ReturnStatusDTO> =
        moshi.adapter(
            ReturnStatusDTO::class.java,
            emptySet(),
            "returnStatus",
        )

    private val isUnseenAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.java,
            emptySet(),
            "isUnseen",
        )

    private val productAdapter: JsonAdapter<ReturnProductDTO> =
        moshi.adapter(
            ReturnProductDTO::class.java,
            emptySet(),
            "product",
        )

    private val changeMomentAdapter: JsonAdapter<LocalDateTime> =
        moshi.adapter(
            LocalDateTime::class.java,
            emptySet(),
            "changeMoment",
        )

    private val warehouseAdapter: JsonAdapter<ReturnWarehouseDTO> =
        moshi.adapter(
            ReturnWarehouseDTO::class.java,
            emptySet(),
            "warehouse",
        )

    private val timerAdapter: JsonAdapter<ReturnTimerDTO> =
        moshi.adapter(
            ReturnTimerDTO::class.java,
            emptySet(),
            "timer",
        )

    /**
     * javaObjectType selects the boxed Integer type, which matches the nullable tariffSum.
     */
    private val tariffSumAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "tariffSum",
        )

    /**
     * Holds the reflective default-argument constructor once the slow path has needed it, so the
     * lookup cost is paid only on the first call.
     */
    @Volatile
    private var constructorRef: Constructor<ReturnDTO>? = null

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ReturnDTO {
        // Each local stays null until its key is read; for required fields an explicit JSON null
        // throws at once, so a null left after the loop can only mean the key was absent.
        var id: String? = null
        var returnNumber: String? = null
        var returnStatus: ReturnStatusDTO? = null
        var isUnseen: Boolean? = null
        var trackNumber: String? = null
        var returnType: String? = null
        var delivery: String? = null
        var product: ReturnProductDTO? = null
        var returnReasonName: String? = null
        var changeMoment: LocalDateTime? = null
        var operationLogisticMoment: String? = null
        var postingNumber: String? = null
        var creationDate: String? = null
        var warehouse: ReturnWarehouseDTO? = null
        var timer: ReturnTimerDTO? = null
        var tariffSum: Int? = null
        var freeFulfillmentDate: String? = null
        // A cleared bit marks a parameter whose value was read, so its default is not used
        var mask0 = -1
        reader.beginObject()
        // If a key repeats, the later value overwrites the earlier one, and a cleared mask bit
        // stays cleared.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Required fields reject a null result with unexpectedNull, naming both the Kotlin
                // property and the JSON key, and they leave the mask untouched.
                0 -> id = idAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                1 -> {
                    returnNumber = stringAdapter.fromJson(reader)
                    // 0x2 is 1 shl 1, returnNumber's position; the bit is cleared even when the
                    // value read is null, so an explicit JSON null replaces the default instead of
                    // falling back to it.
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> returnStatus = returnStatusAdapter.fromJson(reader)
                    ?: throw unexpectedNull("returnStatus", "return_status", reader)
                3 -> isUnseen = isUnseenAdapter.fromJson(reader)
                    ?: throw unexpectedNull("isUnseen", "is_unseen", reader)
                4 -> {
                    trackNumber = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    returnType = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    delivery = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> product = productAdapter.fromJson(reader)
                    ?: throw unexpectedNull("product", "product", reader)
                // returnReasonName reuses idAdapter because it is a non-null String, so a null
                // here is an error.
                8 -> returnReasonName = idAdapter.fromJson(reader)
                    ?: throw unexpectedNull("returnReasonName", "return_reason_name", reader)
                9 -> changeMoment = changeMomentAdapter.fromJson(reader)
                    ?: throw unexpectedNull("changeMoment", "change_moment", reader)
                10 -> {
                    operationLogisticMoment = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> postingNumber = idAdapter.fromJson(reader)
                    ?: throw unexpectedNull("postingNumber", "posting_number", reader)
                12 -> {
                    creationDate = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    warehouse = warehouseAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    timer = timerAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    tariffSum = tariffSumAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    freeFulfillmentDate = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10000.inv()
                }
                -1 -> {
                    // skipName must come first because selectName leaves an unmatched name unread;
                    // skipValue then discards the whole value, including nested objects or arrays.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -128115 is -1 with the ten defaulted bits cleared:
        // 0x2+0x10+0x20+0x40+0x400+0x1000+0x2000+0x4000+0x8000+0x10000 = 128114, and -1 - 128114 =
        // -128115. Equality means every defaulted key was present, so the primary constructor is
        // called directly without reflection.
        if (mask0 == -128115) {
            return ReturnDTO(
                id = id ?: throw missingProperty("id", "id", reader),
                returnNumber = returnNumber,
                returnStatus = returnStatus ?: throw missingProperty("returnStatus", "return_status", reader),
                isUnseen = isUnseen ?: throw missingProperty("isUnseen", "is_unseen", reader),
                trackNumber = trackNumber,
                returnType = returnType,
                delivery = delivery,
                product = product ?: throw missingProperty("product", "product", reader),
                returnReasonName = returnReasonName ?: throw missingProperty("returnReasonName", "return_reason_name", reader),
                changeMoment = changeMoment ?: throw missingProperty("changeMoment", "change_moment", reader),
                operationLogisticMoment = operationLogisticMoment,
                postingNumber = postingNumber ?: throw missingProperty("postingNumber", "posting_number", reader),
                creationDate = creationDate,
                warehouse = warehouse,
                timer = timer,
                tariffSum = tariffSum,
                freeFulfillmentDate = freeFulfillmentDate,
            )
        } else {
            // Reached when at least one defaulted key was missing. For example, JSON without
            // "timer" leaves bit 0x4000 set, so mask0 = -128115 + 16384 = -111731, and the
            // synthetic constructor supplies timer's default. The volatile field is read once into
            // a local so the check and the call use the same reference.
            @Suppress("UNCHECKED_CAST")
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // The parameter list must mirror ReturnDTO's constructor: the seventeen property
                // types in order (isUnseen as primitive boolean, tariffSum as boxed Integer), then
                // the primitive int mask and Moshi's DEFAULT_CONSTRUCTOR_MARKER. If two threads
                // arrive here together, both may do the lookup; whichever constructor is stored
                // works the same.
                localConstructor =
                    ReturnDTO::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        ReturnStatusDTO::class.java,
                        Boolean::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        ReturnProductDTO::class.java,
                        String::class.java,
                        LocalDateTime::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        ReturnWarehouseDTO::class.java,
                        ReturnTimerDTO::class.java,
                        Int::class.javaObjectType,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { constructorRef = it }
            }
            // Required values are checked again so that an absent required key raises
            // missingProperty before reflection runs; mask0 tells the constructor which arguments
            // to replace with defaults, and the trailing null fills the marker slot.
            return localConstructor.newInstance(
                id ?: throw missingProperty("id", "id", reader),
                returnNumber,
                returnStatus ?: throw missingProperty("returnStatus", "return_status", reader),
                isUnseen ?: throw missingProperty("isUnseen", "is_unseen", reader),
                trackNumber,
                returnType,
                delivery,
                product ?: throw missingProperty("product", "product", reader),
                returnReasonName ?: throw missingProperty("returnReasonName", "return_reason_name", reader),
                changeMoment ?: throw missingProperty("changeMoment", "change_moment", reader),
                operationLogisticMoment,
                postingNumber ?: throw missingProperty("postingNumber", "posting_number", reader),
                creationDate,
                warehouse,
                timer,
                tariffSum,
                freeFulfillmentDate,
                mask0,
                null,
            )
        }
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        value: ReturnDTO?,
    ) {
        // A null value is refused rather than written; callers that need a JSON null must wrap
        // this adapter with nullSafe(), as the message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys go out in the same order as options, each through the adapter used for reading;
        // nullable properties are passed to the writer even when null, and whether a null pair
        // appears follows the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("return_number")
        stringAdapter.toJson(writer, value.returnNumber)
        writer.name("return_status")
        returnStatusAdapter.toJson(writer, value.returnStatus)
        writer.name("is_unseen")
        isUnseenAdapter.toJson(writer, value.isUnseen)
        writer.name("track_number")
        stringAdapter.toJson(writer, value.trackNumber)
        writer.name("return_type")
        stringAdapter.toJson(writer, value.returnType)
        writer.name("delivery")
        stringAdapter.toJson(writer, value.delivery)
        writer.name("product")
        productAdapter.toJson(writer, value.product)
        writer.name("return_reason_name")
        idAdapter.toJson(writer, value.returnReasonName)
        writer.name("change_moment")
        changeMomentAdapter.toJson(writer, value.changeMoment)
        writer.name("operation_logistic_moment")
        stringAdapter.toJson(writer, value.operationLogisticMoment)
        writer.name("posting_number")
        idAdapter.toJson(writer, value.postingNumber)
        writer.name("creation_date")
        stringAdapter.toJson(writer, value.creationDate)
        writer.name("warehouse")
        warehouseAdapter.toJson(writer, value.warehouse)
        writer.name("timer")
        timerAdapter.toJson(writer, value.timer)
        writer.name("tariff_sum")
        tariffSumAdapter.toJson(writer, value.tariffSum)
        writer.name("free_fulfillment_date")
        stringAdapter.toJson(writer, value.freeFulfillmentDate)
        writer.endObject()
    }

    /**
     * The capacity of 31 is the exact length: 21 characters for "GeneratedJsonAdapter(", 9 for
     * "ReturnDTO" and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(31) { append("GeneratedJsonAdapter(").append("ReturnDTO").append(')') }
}
