/*
 * Converts CarriageDTO to and from JSON with Moshi's streaming reader and writer, one key at a
 * time. The constructor fetches one delegate adapter per property type from the supplied Moshi
 * instance, and fromJson and toJson both reuse those delegates, so all string fields share one
 * adapter and all int fields share another. fromJson gathers values into local nullable variables,
 * then checks that every required key appeared before it builds the object. toJson writes all
 * fourteen keys in a fixed order.
 */
package ru.renlero.seller.postings.carriages.list.master.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ru.renlero.seller.postings.carriages.common.data.model.response.CarriageStatusDTO
import ru.renlero.seller_app.core.network.adapters.qualifiers.SkipBadElements

/**
 * Build it through the Moshi constructor so that delegate lookup happens once; its only fields are
 * the key options and the delegates, so one instance can serve repeated reads and writes.
 */
class CarriageDTOJsonAdapter : JsonAdapter<CarriageDTO> {
    /**
     * Positions in this list are the indexes that selectName returns and that the when branches in
     * fromJson switch on: carriage_id is 0 and has_entrusted_acceptance is 13. Inserting or
     * reordering a key here without renumbering those branches would send values into the wrong
     * fields.
     */
    private final val options: JsonReader.Options = JsonReader.Options.of("carriage_id", "carriage_postings_count",
            "delivery_method_id", "mandatory_packaged_count", "optional_packaged_count",
            "mandatory_postings_count", "tpl_provider_name", "tpl_provider_icon_url",
            "first_mile_type", "warehouse_id", "warehouse_name", "errors", "carriage_status",
            "has_entrusted_acceptance")

    /**
     * Shared by all six String properties: carriageId, deliveryMethodId, tplProviderName,
     * tplProviderIconUrl, warehouseId and warehouseName.
     */
    private final val stringAdapter: JsonAdapter<String>

    /**
     * Shared by the four Int counts; Moshi's built-in int adapter rejects a number with a fraction
     * or one outside the Int range, such as 2.5 or 3000000000, with a JsonDataException.
     */
    private final val intAdapter: JsonAdapter<Int>

    private final val firstMileTypeDTOAdapter: JsonAdapter<FirstMileTypeDTO>

    /**
     * Looked up with the SkipBadElements qualifier, so the list is read and written by whatever
     * adapter the Moshi instance registered for that qualifier, not by a plain list adapter.
     */
    private final val listOfErrorsDTONullableSkipBadElementsAdapter: JsonAdapter<List<ErrorsDTO>?>

    private final val carriageStatusDTOAdapter: JsonAdapter<CarriageStatusDTO>

    private final val booleanAdapter: JsonAdapter<Boolean>
    /**
     * Each lookup passes the Kotlin property name as its last argument, which Moshi uses to name
     * the field in its diagnostics.
     */
    public constructor(moshi: Moshi) {
        stringAdapter = moshi.adapter(String::class.java, emptySet(), "carriageId")
        // javaPrimitiveType gives int.class, so the lookup asks for the primitive int adapter and
        // not the boxed Integer one.
        intAdapter = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "postingsCount")
        firstMileTypeDTOAdapter = moshi.adapter(FirstMileTypeDTO::class.java, emptySet(), "firstMileType")
        // An instance of the @SkipBadElements qualifier used for the adapter lookup
        listOfErrorsDTONullableSkipBadElementsAdapter =
                moshi.adapter(Types.newParameterizedType(List::class.java, ErrorsDTO::class.java),
                setOf(SkipBadElements()), "errors")
        carriageStatusDTOAdapter = moshi.adapter(CarriageStatusDTO::class.java, emptySet(), "carriageStatus")
        booleanAdapter = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(),
            "hasEntrustedAcceptance")
    }

    /**
     * Reads one JSON object into a CarriageDTO. Each local starts as null, meaning not seen yet,
     * and a required local that is still null after the loop means its key never appeared. For
     * {"carriage_id":"c1"} the loop fills only carriageId, and the check for postingsCount then
     * throws a missing-property error that names carriage_postings_count. A key that appears twice
     * is overwritten, so the last value wins.
     */
    public override fun fromJson(reader: JsonReader): CarriageDTO {
        var carriageId: String? = null
        var postingsCount: Int? = null
        var deliveryMethodId: String? = null
        var mandatoryPackagedCount: Int? = null
        var optionalPackagedCount: Int? = null
        var mandatoryPostingsCount: Int? = null
        var tplProviderName: String? = null
        var tplProviderIconUrl: String? = null
        var firstMileType: FirstMileTypeDTO? = null
        var warehouseId: String? = null
        var warehouseName: String? = null
        var errors: List<ErrorsDTO>? = null
        var carriageStatus: CarriageStatusDTO? = null
        var hasEntrustedAcceptance: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName matches the next key against options and returns its index, or -1 for a
            // key not listed there.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped together with its whole value, including nested
                    // objects or arrays, so extra server fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for a required key is rejected at once with an
                    // unexpected-null error that names both the Kotlin property and the JSON key,
                    // before the missing-property checks are reached.
                    carriageId = stringAdapter.fromJson(reader)
                    if (carriageId == null) {
                        throw Util.unexpectedNull("carriageId", "carriage_id", reader)
                    }
                }
                1 -> {
                    postingsCount = intAdapter.fromJson(reader)
                    if (postingsCount == null) {
                        throw Util.unexpectedNull("postingsCount", "carriage_postings_count", reader)
                    }
                }
                2 -> {
                    deliveryMethodId = stringAdapter.fromJson(reader)
                    if (deliveryMethodId == null) {
                        throw Util.unexpectedNull("deliveryMethodId", "delivery_method_id", reader)
                    }
                }
                3 -> {
                    mandatoryPackagedCount = intAdapter.fromJson(reader)
                    if (mandatoryPackagedCount == null) {
                        throw Util.unexpectedNull("mandatoryPackagedCount", "mandatory_packaged_count", reader)
                    }
                }
                4 -> {
                    optionalPackagedCount = intAdapter.fromJson(reader)
                    if (optionalPackagedCount == null) {
                        throw Util.unexpectedNull("optionalPackagedCount", "optional_packaged_count", reader)
                    }
                }
                5 -> {
                    mandatoryPostingsCount = intAdapter.fromJson(reader)
                    if (mandatoryPostingsCount == null) {
                        throw Util.unexpectedNull("mandatoryPostingsCount", "mandatory_postings_count", reader)
                    }
                }
                6 -> {
                    tplProviderName = stringAdapter.fromJson(reader)
                    if (tplProviderName == null) {
                        throw Util.unexpectedNull("tplProviderName", "tpl_provider_name", reader)
                    }
                }
                7 -> {
                    tplProviderIconUrl = stringAdapter.fromJson(reader)
                    if (tplProviderIconUrl == null) {
                        throw Util.unexpectedNull("tplProviderIconUrl", "tpl_provider_icon_url", reader)
                    }
                }
                8 -> {
                    firstMileType = firstMileTypeDTOAdapter.fromJson(reader)
                    if (firstMileType == null) {
                        throw Util.unexpectedNull("firstMileType", "first_mile_type", reader)
                    }
                }
                9 -> {
                    warehouseId = stringAdapter.fromJson(reader)
                    if (warehouseId == null) {
                        throw Util.unexpectedNull("warehouseId", "warehouse_id", reader)
                    }
                }
                10 -> {
                    warehouseName = stringAdapter.fromJson(reader)
                    if (warehouseName == null) {
                        throw Util.unexpectedNull("warehouseName", "warehouse_name", reader)
                    }
                }
                // errors is the only property with no null check: a JSON null leaves it null, and
                // if the key never appears it also stays null, which the constructor accepts.
                11 -> errors = listOfErrorsDTONullableSkipBadElementsAdapter.fromJson(reader)
                12 -> {
                    carriageStatus = carriageStatusDTOAdapter.fromJson(reader)
                    if (carriageStatus == null) {
                        throw Util.unexpectedNull("carriageStatus", "carriage_status", reader)
                    }
                }
                13 -> {
                    hasEntrustedAcceptance = booleanAdapter.fromJson(reader)
                    if (hasEntrustedAcceptance == null) {
                        throw Util.unexpectedNull("hasEntrustedAcceptance", "has_entrusted_acceptance", reader)
                    }
                }
            }
        }
        // The presence checks run only after the closing brace is consumed, because until then a
        // later key could still supply the value. They run in declaration order, so when several
        // keys are missing the error names the first one in that order.
        reader.endObject()
        if (carriageId == null) {
            throw Util.missingProperty("carriageId", "carriage_id", reader)
        }
        if (postingsCount == null) {
            throw Util.missingProperty("postingsCount", "carriage_postings_count", reader)
        }
        if (deliveryMethodId == null) {
            throw Util.missingProperty("deliveryMethodId", "delivery_method_id", reader)
        }
        if (mandatoryPackagedCount == null) {
            throw Util.missingProperty("mandatoryPackagedCount", "mandatory_packaged_count", reader)
        }
        if (optionalPackagedCount == null) {
            throw Util.missingProperty("optionalPackagedCount", "optional_packaged_count", reader)
        }
        if (mandatoryPostingsCount == null) {
            throw Util.missingProperty("mandatoryPostingsCount", "mandatory_postings_count", reader)
        }
        if (tplProviderName == null) {
            throw Util.missingProperty("tplProviderName", "tpl_provider_name", reader)
        }
        if (tplProviderIconUrl == null) {
            throw Util.missingProperty("tplProviderIconUrl", "tpl_provider_icon_url", reader)
        }
        if (firstMileType == null) {
            throw Util.missingProperty("firstMileType", "first_mile_type", reader)
        }
        if (warehouseId == null) {
            throw Util.missingProperty("warehouseId", "warehouse_id", reader)
        }
        if (warehouseName == null) {
            throw Util.missingProperty("warehouseName", "warehouse_name", reader)
        }
        if (carriageStatus == null) {
            throw Util.missingProperty("carriageStatus", "carriage_status", reader)
        }
        if (hasEntrustedAcceptance == null) {
            throw Util.missingProperty("hasEntrustedAcceptance", "has_entrusted_acceptance", reader)
        }
        // Every local except errors has been null-checked above, so Kotlin smart-casts them to the
        // non-null types the constructor requires.
        return CarriageDTO(
            carriageId = carriageId,
            postingsCount = postingsCount,
            deliveryMethodId = deliveryMethodId,
            mandatoryPackagedCount = mandatoryPackagedCount,
            optionalPackagedCount = optionalPackagedCount,
            mandatoryPostingsCount = mandatoryPostingsCount,
            tplProviderName = tplProviderName,
            tplProviderIconUrl = tplProviderIconUrl,
            firstMileType = firstMileType,
            warehouseId = warehouseId,
            warehouseName = warehouseName,
            errors = errors,
            carriageStatus = carriageStatus,
            hasEntrustedAcceptance = hasEntrustedAcceptance
        )
    }

    /**
     * Writes all fourteen keys in declaration order, each through the same delegate used for
     * reading; the errors key is written even when the list is null, and its value is left to the
     * qualified list adapter.
     */
    public override fun toJson(writer: JsonWriter, value: CarriageDTO?) {
        if (value == null) {
            // A null CarriageDTO is refused; wrapping this adapter with nullSafe() makes it write
            // JSON null instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("carriage_id")
        stringAdapter.toJson(writer, value.carriageId)
        writer.name("carriage_postings_count")
        intAdapter.toJson(writer, value.postingsCount)
        writer.name("delivery_method_id")
        stringAdapter.toJson(writer, value.deliveryMethodId)
        writer.name("mandatory_packaged_count")
        intAdapter.toJson(writer, value.mandatoryPackagedCount)
        writer.name("optional_packaged_count")
        intAdapter.toJson(writer, value.optionalPackagedCount)
        writer.name("mandatory_postings_count")
        intAdapter.toJson(writer, value.mandatoryPostingsCount)
        writer.name("tpl_provider_name")
        stringAdapter.toJson(writer, value.tplProviderName)
        writer.name("tpl_provider_icon_url")
        stringAdapter.toJson(writer, value.tplProviderIconUrl)
        writer.name("first_mile_type")
        firstMileTypeDTOAdapter.toJson(writer, value.firstMileType)
        writer.name("warehouse_id")
        stringAdapter.toJson(writer, value.warehouseId)
        writer.name("warehouse_name")
        stringAdapter.toJson(writer, value.warehouseName)
        writer.name("errors")
        listOfErrorsDTONullableSkipBadElementsAdapter.toJson(writer, value.errors)
        writer.name("carriage_status")
        carriageStatusDTOAdapter.toJson(writer, value.carriageStatus)
        writer.name("has_entrusted_acceptance")
        booleanAdapter.toJson(writer, value.hasEntrustedAcceptance)
        writer.endObject()
    }

    /**
     * Only labels the adapter when it is printed; it has no effect on reading or writing.
     */
    public override fun toString(): String = "GeneratedJsonAdapter(CarriageDTO)"
}
