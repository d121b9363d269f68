/*
 * Converts CarriageDetailDTO to and from JSON with a streaming JsonReader and JsonWriter instead
 * of reflection. The constructor asks Moshi once for one delegate adapter per value type, and
 * these are reused for every property of that type. fromJson collects each known key into a
 * nullable local, skips unknown keys, and checks for missing properties only after the object
 * closes. toJson writes all nineteen keys in a fixed order. Nested ActTypeDTO, CarriageStatusDTO
 * and CancelAvailability values are handed to their own adapters, so their format is defined
 * there.
 */
package ru.renlero.seller.postings.carriages.detail.master.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import ru.renlero.seller.postings.carriages.common.data.model.response.ActTypeDTO
import ru.renlero.seller.postings.carriages.common.data.model.response.CarriageStatusDTO

/**
 * Build this once per Moshi instance and reuse it, since the constructor resolves every delegate
 * adapter.
 */
class CarriageDetailDTOJsonAdapter(moshi: Moshi) : JsonAdapter<CarriageDetailDTO>() {
    /**
     * selectName returns the position of a key in this list, so the order here must match the
     * numbered branches in fromJson. Inserting a key in the middle shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("act_type", "carriage_id",
            "company_id", "containers_count", "created_at", "delivery_method_id", "departure_date",
            "external_id", "first_mile_type", "id", "integration_type", "is_container_label_printed",
            "retry_count", "status", "tpl_provider_id", "updated_at", "warehouse_id",
            "is_waybill_enabled", "cancel_availability")

    /**
     * The third argument only names the property in Moshi's error messages when no adapter can be
     * found. It does not change how values are read.
     */
    private val actTypeDTOAdapter: JsonAdapter<ActTypeDTO> = moshi.adapter(ActTypeDTO::class.java,
            emptySet(), "actTypeDTO")

    /**
     * One String adapter serves all thirteen String properties, even though its label mentions
     * only carriageId. A JSON null for any of them comes back as null and is turned into an error
     * in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "carriageId")

    /**
     * The boxed Integer type is used so that a JSON null for containers_count decodes to null
     * instead of failing. This is the one property whose null is accepted.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "containersCount")

    /**
     * This uses the primitive boolean adapter, so a JSON null for either boolean key fails inside
     * the adapter itself with a JsonDataException.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "isContainerLabelPrinted")

    /**
     * This is the primitive int adapter for retry_count, which is separate from integerAdapter
     * because retry_count must not be null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "retryCount")

    private val carriageStatusAdapter: JsonAdapter<CarriageStatusDTO> =
            moshi.adapter(CarriageStatusDTO::class.java, emptySet(), "status")

    private val cancelAvailabilityAdapter: JsonAdapter<CarriageDetailDTO.CancelAvailability> =
            moshi.adapter(CarriageDetailDTO.CancelAvailability::class.java, emptySet(),
                    "cancelAvailability")

    /**
     * Reads one JSON object and returns a fully populated DTO, or throws a JsonDataException. No
     * partial result is ever returned.
     */
    override fun fromJson(reader: JsonReader): ru.renlero.seller.postings.carriages.detail.master.data.model.CarriageDetailDTO {
        reader.beginObject()
        // Every local starts as null so that "never seen" can be told apart from "seen". The final
        // constructor call uses that to report absent keys.
        var actType: ActTypeDTO? = null
        var carriageId: String? = null
        var companyId: String? = null
        var containersCount: Int? = null
        var createdAt: String? = null
        var deliveryMethodId: String? = null
        var departureDate: String? = null
        var externalId: String? = null
        var firstMileType: String? = null
        var id: String? = null
        var integrationType: String? = null
        var isContainerLabelPrinted: Boolean? = null
        var retryCount: Int? = null
        var status: CarriageStatusDTO? = null
        var tplProviderId: String? = null
        var updatedAt: String? = null
        var warehouseId: String? = null
        var isWaybillEnabled: Boolean? = null
        var cancelAvailability: CarriageDetailDTO.CancelAvailability? = null
        // Keys may arrive in any order. If a key repeats, the later value overwrites the earlier
        // one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options, such as fields the server adds later, are consumed and
                    // dropped so that reading can continue past them.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null on a required key throws here at once with both the
                    // Kotlin and JSON names. An absent key is only caught after endObject.
                    actType = actTypeDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "actTypeDTO", "act_type", reader)
                }
                1 -> {
                    carriageId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "carriageId", "carriage_id", reader)
                }
                2 -> {
                    companyId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "companyId", "company_id", reader)
                }
                3 -> {
                    // Neither null nor an absent key is checked. For example, {"containers_count":
                    // null} and an object without that key both leave containersCount null.
                    containersCount = integerAdapter.fromJson(reader)
                }
                4 -> {
                    createdAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "createdAt", "created_at", reader)
                }
                5 -> {
                    deliveryMethodId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "deliveryMethodId", "delivery_method_id", reader)
                }
                6 -> {
                    departureDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "departureDate", "departure_date", reader)
                }
                7 -> {
                    externalId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "externalId", "external_id", reader)
                }
                8 -> {
                    firstMileType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "firstMileType", "first_mile_type", reader)
                }
                9 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "id", "id", reader)
                }
                10 -> {
                    integrationType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "integrationType", "integration_type", reader)
                }
                11 -> {
                    isContainerLabelPrinted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "isContainerLabelPrinted", "is_container_label_printed", reader)
                }
                12 -> {
                    // A non-integer number such as 1.5 is rejected by the int adapter before this
                    // null check is reached.
                    retryCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "retryCount", "retry_count", reader)
                }
                13 -> {
                    status = carriageStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "status", "status", reader)
                }
                14 -> {
                    tplProviderId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "tplProviderId", "tpl_provider_id", reader)
                }
                15 -> {
                    updatedAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "updatedAt", "updated_at", reader)
                }
                16 -> {
                    warehouseId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "warehouseId", "warehouse_id", reader)
                }
                17 -> {
                    isWaybillEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "isWaybillEnabled", "is_waybill_enabled", reader)
                }
                18 -> {
                    cancelAvailability = cancelAvailabilityAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "cancelAvailability", "cancel_availability", reader)
                }
            }
        }
        // The object must be closed before the checks below. A missing required key therefore
        // surfaces only after the whole object, including unknown keys, has been consumed.
        reader.endObject()
        // Each required property that was never assigned throws missingProperty. For example, an
        // object without retry_count reads fine up to here and then fails on retryCount.
        return CarriageDetailDTO(
                actTypeDTO = actType ?: throw Util.missingProperty("actTypeDTO", "act_type", reader),
                carriageId = carriageId ?: throw Util.missingProperty("carriageId", "carriage_id", reader),
                companyId = companyId ?: throw Util.missingProperty("companyId", "company_id", reader),
                containersCount = containersCount,
                createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
                deliveryMethodId = deliveryMethodId ?: throw Util.missingProperty("deliveryMethodId",
                        "delivery_method_id", reader),
                departureDate = departureDate ?: throw Util.missingProperty("departureDate", "departure_date", reader),
                externalId = externalId ?: throw Util.missingProperty("externalId", "external_id", reader),
                firstMileType = firstMileType ?: throw Util.missingProperty("firstMileType", "first_mile_type", reader),
                id = id ?: throw Util.missingProperty("id", "id", reader),
                integrationType = integrationType ?: throw Util.missingProperty("integrationType", "integration_type",
                        reader),
                isContainerLabelPrinted = isContainerLabelPrinted ?: throw Util.missingProperty("isContainerLabelPrinted",
                        "is_container_label_printed", reader),
                retryCount = retryCount ?: throw Util.missingProperty("retryCount", "retry_count", reader),
                status = status ?: throw Util.missingProperty("status", "status", reader),
                tplProviderId = tplProviderId ?: throw Util.missingProperty("tplProviderId", "tpl_provider_id", reader),
                updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updated_at", reader),
                warehouseId = warehouseId ?: throw Util.missingProperty("warehouseId", "warehouse_id", reader),
                isWaybillEnabled = isWaybillEnabled ?: throw Util.missingProperty("isWaybillEnabled",
                        "is_waybill_enabled", reader),
                cancelAvailability = cancelAvailability ?: throw Util.missingProperty("cancelAvailability",
                        "cancel_availability", reader)
        )
    }

    /**
     * Writes the DTO as a single JSON object using the same key names and order as options.
     */
    override fun toJson(writer: JsonWriter, CarriageDetailDTO: ru.renlero.seller.postings.carriages.detail.master.data.model.CarriageDetailDTO?) {
        // A null value is refused rather than written as JSON null. To allow nulls, callers must
        // wrap this adapter with nullSafe().
        if (CarriageDetailDTO == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("act_type")
        actTypeDTOAdapter.toJson(writer, CarriageDetailDTO.actTypeDTO)
        writer.name("carriage_id")
        stringAdapter.toJson(writer, CarriageDetailDTO.carriageId)
        writer.name("company_id")
        stringAdapter.toJson(writer, CarriageDetailDTO.companyId)
        writer.name("containers_count")
        // When containersCount is null, a null is written for this key. Whether the key then
        // appears in the output depends on the writer's serializeNulls setting.
        integerAdapter.toJson(writer, CarriageDetailDTO.containersCount)
        writer.name("created_at")
        stringAdapter.toJson(writer, CarriageDetailDTO.createdAt)
        writer.name("delivery_method_id")
        stringAdapter.toJson(writer, CarriageDetailDTO.deliveryMethodId)
        writer.name("departure_date")
        stringAdapter.toJson(writer, CarriageDetailDTO.departureDate)
        writer.name("external_id")
        stringAdapter.toJson(writer, CarriageDetailDTO.externalId)
        writer.name("first_mile_type")
        stringAdapter.toJson(writer, CarriageDetailDTO.firstMileType)
        writer.name("id")
        stringAdapter.toJson(writer, CarriageDetailDTO.id)
        writer.name("integration_type")
        stringAdapter.toJson(writer, CarriageDetailDTO.integrationType)
        writer.name("is_container_label_printed")
        booleanAdapter.toJson(writer, CarriageDetailDTO.isContainerLabelPrinted)
        writer.name("retry_count")
        intAdapter.toJson(writer, CarriageDetailDTO.retryCount)
        writer.name("status")
        carriageStatusAdapter.toJson(writer, CarriageDetailDTO.status)
        writer.name("tpl_provider_id")
        stringAdapter.toJson(writer, CarriageDetailDTO.tplProviderId)
        writer.name("updated_at")
        stringAdapter.toJson(writer, CarriageDetailDTO.updatedAt)
        writer.name("warehouse_id")
        stringAdapter.toJson(writer, CarriageDetailDTO.warehouseId)
        writer.name("is_waybill_enabled")
        booleanAdapter.toJson(writer, CarriageDetailDTO.isWaybillEnabled)
        writer.name("cancel_availability")
        cancelAvailabilityAdapter.toJson(writer, CarriageDetailDTO.cancelAvailability)
        writer.endObject()
    }

    override fun toString(): String {
        // The 39 is the exact length of the result, since 21 characters for
        // "GeneratedJsonAdapter(" plus 17 for the class name plus 1 for ")" make 39. It only
        // pre-sizes the builder.
        return buildString(39) {
            append("GeneratedJsonAdapter(").append("CarriageDetailDTO").append(')')
        }
    }
}
