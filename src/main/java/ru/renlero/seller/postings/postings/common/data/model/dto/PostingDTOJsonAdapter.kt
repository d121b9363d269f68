/*
 * Converts between the JSON form of a posting and PostingDTO using Moshi. fromJson reads the
 * object key by key and matches each name against options to pick a delegate adapter, collecting
 * the values in locals. A required value that arrives as JSON null throws at once, while an absent
 * required key throws only after the object has been read. A bitmask records which properties that
 * have constructor defaults were present, and it decides between a direct constructor call and a
 * reflective call to the defaults-aware constructor, whose handle is cached in constructorRef.
 * toJson writes every property back under the same JSON names.
 */
package ru.renlero.seller.postings.postings.common.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import java.time.LocalDateTime
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * Every delegate adapter is resolved from moshi once, when this adapter is built, and is then
 * reused for all reads and writes.
 */
class PostingDTOJsonAdapter(moshi: Moshi) : JsonAdapter<PostingDTO>() {
    /**
     * selectName returns a position in this list, so its order must match the when branches in
     * fromJson: 0 is available_actions and 20 is courier. A name that is not in the list gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("available_actions", "cutoff",
            "in_process_at", "delivery_method", "id", "products", "order_id", "price",
            "status_alias", "status_id", "tpl_integration_type", "delivery_schema",
            "related_posting_numbers", "is_express", "delivering_date", "last_change_status",
            "tracking_number", "cancellation", "customer", "addressee", "courier")

    /**
     * Used for available_actions, which may be null. The same list type is also read through
     * listOfStringAdapter for related_posting_numbers, where null is refused.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "availableActionsList")

    private val nullableLocalDateTimeAdapter: JsonAdapter<LocalDateTime?> =
            moshi.adapter(LocalDateTime::class.java, emptySet(), "cutoff")

    /**
     * Used only for in_process_at. fromJson still puts an elvis throw after it, so a JSON null is
     * reported through unexpectedNull with both the Kotlin name and the JSON name.
     */
    private val localDateTimeAdapter: JsonAdapter<LocalDateTime> =
            moshi.adapter(LocalDateTime::class.java, emptySet(), "dateAccepted")

    private val nullableDeliveryMethodDTOAdapter: JsonAdapter<DeliveryMethodDTO?> =
            moshi.adapter(DeliveryMethodDTO::class.java, emptySet(), "deliveryMethod")

    /**
     * Shared by id, order_id and status_id, and each of these rejects null.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "id")

    private val listOfPostingProductDTOAdapter: JsonAdapter<List<PostingProductDTO>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, PostingProductDTO::class.java),
            emptySet(), "products")

    /**
     * price is passed to the constructor as a primitive double, so a null price is refused while
     * reading.
     */
    private val doubleAdapter: JsonAdapter<Double> =
            moshi.adapter(Double::class.java, emptySet(), "price")

    private val postingStatusDTOAdapter: JsonAdapter<PostingStatusDTO> =
            moshi.adapter(PostingStatusDTO::class.java, emptySet(), "postingStatus")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "tplIntegrationType")

    private val warehouseTypeDTOAdapter: JsonAdapter<WarehouseTypeDTO> =
            moshi.adapter(WarehouseTypeDTO::class.java, emptySet(), "warehouseType")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "relatedPostingNumbers")

    /**
     * Uses the boxed Boolean type so that is_express can hold null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isExpress")

    private val nullablePostingCancellationDTOAdapter: JsonAdapter<PostingCancellationDTO?> =
            moshi.adapter(PostingCancellationDTO::class.java, emptySet(), "cancellation")

    private val nullablePostingCustomerInfoDTOAdapter: JsonAdapter<PostingCustomerInfoDTO?> =
            moshi.adapter(PostingCustomerInfoDTO::class.java, emptySet(), "customer")

    private val nullablePostingAddresseeInfoDTOAdapter: JsonAdapter<PostingAddresseeInfoDTO?> =
            moshi.adapter(PostingAddresseeInfoDTO::class.java, emptySet(), "addressee")

    private val nullablePostingCourierInfoDTOAdapter: JsonAdapter<PostingCourierInfoDTO?> =
            moshi.adapter(PostingCourierInfoDTO::class.java, emptySet(), "courier")

    @Volatile
    private var constructorRef: Constructor<PostingDTO>? = null

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): PostingDTO {
        var availableActionsList: List<String>? = null
        var cutoff: LocalDateTime? = null
        var dateAccepted: LocalDateTime? = null
        var deliveryMethod: DeliveryMethodDTO? = null
        var id: String? = null
        var products: List<PostingProductDTO>? = null
        var orderId: String? = null
        var price: Double? = null
        var postingStatus: PostingStatusDTO? = null
        var statusId: String? = null
        var tplIntegrationType: String? = null
        var warehouseType: WarehouseTypeDTO? = null
        var relatedPostingNumbers: List<String>? = null
        var isExpress: Boolean? = null
        var deliveringDate: LocalDateTime? = null
        var lastChangeStatus: LocalDateTime? = null
        var trackingNumber: String? = null
        var cancellation: PostingCancellationDTO? = null
        var customer: PostingCustomerInfoDTO? = null
        var addressee: PostingAddresseeInfoDTO? = null
        var courier: PostingCourierInfoDTO? = null
        // All bits start set. Each property that has a constructor default clears its own bit when
        // its key is seen: bit 12 for related_posting_numbers, and bits 14 to 20 for
        // delivering_date through courier.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> availableActionsList = nullableListOfStringAdapter.fromJson(reader)
                1 -> cutoff = nullableLocalDateTimeAdapter.fromJson(reader)
                2 -> {
                    // If in_process_at is present but null, reading fails here, before the rest of
                    // the object is read. If the key is absent, the failure comes only after
                    // endObject.
                    dateAccepted = localDateTimeAdapter.fromJson(reader) ?: throw unexpectedNull("dateAccepted",
                            "in_process_at", reader)
                }
                3 -> deliveryMethod = nullableDeliveryMethodDTOAdapter.fromJson(reader)
                4 -> {
                    id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                }
                5 -> {
                    products = listOfPostingProductDTOAdapter.fromJson(reader) ?: throw unexpectedNull("products",
                            "products", reader)
                }
                6 -> {
                    orderId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("orderId", "order_id", reader)
                }
                7 -> price = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("price", "price", reader)
                8 -> {
                    postingStatus = postingStatusDTOAdapter.fromJson(reader) ?: throw unexpectedNull("postingStatus",
                            "status_alias", reader)
                }
                9 -> {
                    statusId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("statusId", "status_id",
                            reader)
                }
                10 -> tplIntegrationType = nullableStringAdapter.fromJson(reader)
                11 -> {
                    warehouseType = warehouseTypeDTOAdapter.fromJson(reader) ?: throw unexpectedNull("warehouseType",
                            "delivery_schema", reader)
                }
                12 -> {
                    // Null is rejected here, yet the key may be absent because the constructor
                    // supplies a default for it. Clearing bit 12 marks the value as supplied.
                    relatedPostingNumbers = listOfStringAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "relatedPostingNumbers", "related_posting_numbers", reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> isExpress = nullableBooleanAdapter.fromJson(reader)
                14 -> {
                    // Null is a legal value here, so presence is tracked only by the mask bit and
                    // not by the local.
                    deliveringDate = nullableLocalDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    lastChangeStatus = nullableLocalDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    trackingNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    cancellation = nullablePostingCancellationDTOAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    customer = nullablePostingCustomerInfoDTOAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    addressee = nullablePostingAddresseeInfoDTOAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                20 -> {
                    courier = nullablePostingCourierInfoDTOAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffefffff.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffe02fff is -1 with bits 12 and 14 to 20 cleared, so equality means all eight
        // defaulted keys were present and the plain constructor can be used. For example, a
        // payload without tracking_number leaves bit 16 set, so mask0 becomes 0xffe12fff and the
        // reflective branch runs instead.
        if (mask0 == 0xffe02fff.toInt()) {
            // The cast on relatedPostingNumbers holds because bit 12 is cleared only after a
            // non-null value has been stored.
            return PostingDTO(availableActionsList, cutoff,
                    dateAccepted ?: throw missingProperty("dateAccepted", "in_process_at", reader), deliveryMethod,
                    id ?: throw missingProperty("id", "id", reader), products ?: throw missingProperty("products",
                    "products", reader), orderId ?: throw missingProperty("orderId", "order_id", reader), price ?:
                    throw missingProperty("price", "price", reader), postingStatus ?: throw missingProperty(
                    "postingStatus", "status_alias", reader), statusId ?: throw missingProperty("statusId",
                    "status_id", reader), tplIntegrationType, warehouseType ?: throw missingProperty(
                    "warehouseType", "delivery_schema", reader), relatedPostingNumbers as List<String>, isExpress,
                    deliveringDate, lastChangeStatus, trackingNumber, cancellation, customer, addressee, courier)
        } else {
            // The synthetic constructor takes the 21 properties, then the int mask, then a marker
            // parameter. Its parameter types must match PostingDTO exactly, including primitive
            // double for price and boxed Boolean for isExpress, or the lookup throws.
            val localConstructor: Constructor<PostingDTO> = this.constructorRef ?:
                    PostingDTO::class.java.getDeclaredConstructor(List::class.java, LocalDateTime::class.java,
                            LocalDateTime::class.java, DeliveryMethodDTO::class.java, String::class.java,
                            List::class.java, String::class.java, Double::class.javaPrimitiveType,
                            PostingStatusDTO::class.java, String::class.java, String::class.java,
                            WarehouseTypeDTO::class.java, List::class.java, Boolean::class.javaObjectType,
                            LocalDateTime::class.java, LocalDateTime::class.java, String::class.java,
                            PostingCancellationDTO::class.java, PostingCustomerInfoDTO::class.java,
                            PostingAddresseeInfoDTO::class.java, PostingCourierInfoDTO::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            // There are 23 slots: the 21 properties, the mask at index 21 and null for the marker
            // at index 22. Absent defaulted properties are passed as null, and the constructor
            // replaces them with their defaults because their mask bits are still set.
            val args: Array<Any?> = arrayOfNulls<Any?>(23)
            args[0] = availableActionsList
            args[1] = cutoff
            // Required properties without defaults throw missingProperty when absent, just as in
            // the direct branch.
            args[2] = dateAccepted ?: throw missingProperty("dateAccepted", "in_process_at",
                    reader)
            args[3] = deliveryMethod
            args[4] = id ?: throw missingProperty("id", "id", reader)
            args[5] = products ?: throw missingProperty("products", "products", reader)
                args[6] = orderId ?: throw missingProperty("orderId", "order_id", reader)
            args[7] = price ?: throw missingProperty("price", "price", reader)
                args[8] = postingStatus ?: throw missingProperty("postingStatus", "status_alias", reader)
            args[9] = statusId ?: throw missingProperty("statusId", "status_id", reader)
            args[10] = tplIntegrationType
            args[11] = warehouseType ?: throw missingProperty("warehouseType",
                    "delivery_schema", reader)
            args[12] = relatedPostingNumbers
            args[13] = isExpress
            args[14] = deliveringDate
            args[15] = lastChangeStatus
            args[16] = trackingNumber
            args[17] = cancellation
            args[18] = customer
            args[19] = addressee
            args[20] = courier
            // Each set bit tells the constructor to ignore the matching argument and use that
            // parameter's default.
            args[21] = mask0
            args[22] = null
            return localConstructor.newInstance(*args)
        }
    }

    /**
     * Writes all 21 keys in a fixed order, whether or not they were present when the object was
     * read. Null values are handed to the nullable adapters, and whether they appear in the output
     * depends on the writer.
     */
    override fun toJson(writer: JsonWriter, value_: PostingDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("available_actions")
        nullableListOfStringAdapter.toJson(writer, value_.availableActionsList)
        writer.name("cutoff")
        nullableLocalDateTimeAdapter.toJson(writer, value_.cutoff)
        writer.name("in_process_at")
        localDateTimeAdapter.toJson(writer, value_.dateAccepted)
        writer.name("delivery_method")
        nullableDeliveryMethodDTOAdapter.toJson(writer, value_.deliveryMethod)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("products")
        listOfPostingProductDTOAdapter.toJson(writer, value_.products)
        writer.name("order_id")
        stringAdapter.toJson(writer, value_.orderId)
        writer.name("price")
        doubleAdapter.toJson(writer, value_.price)
        writer.name("status_alias")
        postingStatusDTOAdapter.toJson(writer, value_.postingStatus)
        writer.name("status_id")
        stringAdapter.toJson(writer, value_.statusId)
        writer.name("tpl_integration_type")
        nullableStringAdapter.toJson(writer, value_.tplIntegrationType)
        writer.name("delivery_schema")
        warehouseTypeDTOAdapter.toJson(writer, value_.warehouseType)
        writer.name("related_posting_numbers")
        listOfStringAdapter.toJson(writer, value_.relatedPostingNumbers)
        writer.name("is_express")
        nullableBooleanAdapter.toJson(writer, value_.isExpress)
        writer.name("delivering_date")
        nullableLocalDateTimeAdapter.toJson(writer, value_.deliveringDate)
        writer.name("last_change_status")
        nullableLocalDateTimeAdapter.toJson(writer, value_.lastChangeStatus)
        writer.name("tracking_number")
        nullableStringAdapter.toJson(writer, value_.trackingNumber)
        writer.name("cancellation")
        nullablePostingCancellationDTOAdapter.toJson(writer, value_.cancellation)
        writer.name("customer")
        nullablePostingCustomerInfoDTOAdapter.toJson(writer, value_.customer)
        writer.name("addressee")
        nullablePostingAddresseeInfoDTOAdapter.toJson(writer, value_.addressee)
        writer.name("courier")
        nullablePostingCourierInfoDTOAdapter.toJson(writer, value_.courier)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PostingDTO)"
}
