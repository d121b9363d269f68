/*
 * Converts ReturnDetailsResponse to and from JSON with Moshi. The constructor resolves one adapter
 * per distinct property type, and the three optional strings share a single adapter. fromJson
 * dispatches each JSON name by its index in a fixed option table, then checks the required
 * properties after the object ends. Nested DTOs are delegated to whatever adapters Moshi supplies
 * for them. toJson writes every key in option-table order.
 */
package ru.renlero.seller.returns.detail.master.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import ru.renlero.seller.returns.common.data.model.dto.ReturnProductDTO
import ru.renlero.seller.returns.common.data.model.dto.ReturnStatusDTO
import ru.renlero.seller.returns.common.data.model.dto.ReturnTimerDTO
import ru.renlero.seller.returns.detail.master.data.dto.AdditionalInfoDTO
import ru.renlero.seller.returns.detail.master.data.dto.ClientDTO
import ru.renlero.seller.returns.detail.master.data.dto.ClientReturnDTO
import ru.renlero.seller.returns.detail.master.data.dto.ReturnActionBottomDTO
import ru.renlero.seller.returns.detail.master.data.dto.ReturnInformerBottomDTO

class ReturnDetailsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReturnDetailsResponse>() {
    /**
     * Indices 0 to 13 follow this list, and the when branches in fromJson must match it. For
     * example, return_status is index 12, so its value lands in status.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("actions_bottom",
        "informers_bottom", "additional_info", "client", "client_return", "id",
        "is_needs_seller_decision", "posting_number", "previously_offered_compensation", "product",
        "return_number", "return_reason_name", "return_status", "timer")

    /**
     * The parameterized List type lets Moshi build a list adapter that hands each element to the
     * element type's adapter. The final argument only labels lookup errors.
     */
    private val actionsAdapter: JsonAdapter<List<ReturnActionBottomDTO>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ReturnActionBottomDTO::class.java),
        emptySet(), "actions")

    /**
     * Unlike actions, the value from this adapter is stored without a null check.
     */
    private val informersAdapter: JsonAdapter<List<ReturnInformerBottomDTO>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            ReturnInformerBottomDTO::class.java), emptySet(), "informers")

    private val additionalInfoAdapter: JsonAdapter<AdditionalInfoDTO> =
        moshi.adapter(AdditionalInfoDTO::class.java, emptySet(), "additionalInfo")

    private val clientAdapter: JsonAdapter<ClientDTO> = moshi.adapter(ClientDTO::class.java,
        emptySet(), "client")

    private val clientReturnAdapter: JsonAdapter<ClientReturnDTO> =
        moshi.adapter(ClientReturnDTO::class.java, emptySet(), "clientReturn")

    /**
     * Kept separate from nullableStringAdapter because id is required, and its null is rejected in
     * fromJson.
     */
    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val isNeedsSellerDecisionAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isNeedsSellerDecision")

    /**
     * Shared by posting_number, return_number and return_reason_name. Their results are stored
     * without a null check, so a null or absent key leaves the property null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "postingNumber")

    /**
     * javaObjectType requests the boxed java.lang.Double instead of the primitive double, so a
     * JSON null for this key reads as null instead of failing.
     */
    private val previouslyOfferedCompensationAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "previouslyOfferedCompensation")

    private val productAdapter: JsonAdapter<ReturnProductDTO> =
        moshi.adapter(ReturnProductDTO::class.java, emptySet(), "product")

    private val statusAdapter: JsonAdapter<ReturnStatusDTO> =
        moshi.adapter(ReturnStatusDTO::class.java, emptySet(), "status")

    private val timerAdapter: JsonAdapter<ReturnTimerDTO> =
        moshi.adapter(ReturnTimerDTO::class.java, emptySet(), "timer")

    /**
     * Each property starts as a null local slot and is filled whenever its key appears, in any
     * order. A repeated key overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): ReturnDetailsResponse {
        var actions: List<ReturnActionBottomDTO>? = null
        var informers: List<ReturnInformerBottomDTO>? = null
        var additionalInfo: AdditionalInfoDTO? = null
        var client: ClientDTO? = null
        var clientReturn: ClientReturnDTO? = null
        var id: String? = null
        var isNeedsSellerDecision: Boolean? = null
        var postingNumber: String? = null
        var previouslyOfferedCompensation: Double? = null
        var product: ReturnProductDTO? = null
        var returnNumber: String? = null
        var returnReasonName: String? = null
        var status: ReturnStatusDTO? = null
        var timer: ReturnTimerDTO? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> actions = actionsAdapter.fromJson(reader) ?: throw unexpectedNull("actions",
                    "actions_bottom", reader)
                // informers_bottom is optional: null and absent both leave informers null, while
                // an empty array yields an empty list.
                1 -> informers = informersAdapter.fromJson(reader)
                2 -> additionalInfo = additionalInfoAdapter.fromJson(reader) ?:
                    throw unexpectedNull("additionalInfo", "additional_info", reader)
                3 -> client = clientAdapter.fromJson(reader) ?: throw unexpectedNull("client",
                    "client", reader)
                4 -> clientReturn = clientReturnAdapter.fromJson(reader) ?:
                    throw unexpectedNull("clientReturn", "client_return", reader)
                // A null id fails here. That keeps the later missingProperty check meaningful only
                // for an absent key.
                5 -> id = idAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                // A null value is rejected. Because the slot also starts null, an absent key is
                // rejected after the loop.
                6 -> isNeedsSellerDecision = isNeedsSellerDecisionAdapter.fromJson(reader) ?:
                    throw unexpectedNull("isNeedsSellerDecision", "is_needs_seller_decision",
                        reader)
                7 -> postingNumber = nullableStringAdapter.fromJson(reader)
                // For example, 150.5 is stored as 150.5, and null is stored as null with no error.
                8 -> previouslyOfferedCompensation =
                    previouslyOfferedCompensationAdapter.fromJson(reader)
                9 -> product = productAdapter.fromJson(reader) ?: throw unexpectedNull("product",
                    "product", reader)
                10 -> returnNumber = nullableStringAdapter.fromJson(reader)
                11 -> returnReasonName = nullableStringAdapter.fromJson(reader)
                12 -> status = statusAdapter.fromJson(reader) ?: throw unexpectedNull("status",
                    "return_status", reader)
                13 -> timer = timerAdapter.fromJson(reader) ?: throw unexpectedNull("timer",
                    "timer", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required properties are checked only after endObject, in constructor-argument order. If
        // both actions_bottom and id are absent, the reported error names actions.
        return ReturnDetailsResponse(
            actions = actions ?: throw missingProperty("actions", "actions_bottom", reader),
            informers = informers,
            additionalInfo = additionalInfo ?: throw missingProperty("additionalInfo", "additional_info", reader),
            client = client ?: throw missingProperty("client", "client", reader),
            clientReturn = clientReturn ?: throw missingProperty("clientReturn", "client_return", reader),
            id = id ?: throw missingProperty("id", "id", reader),
            isNeedsSellerDecision = isNeedsSellerDecision ?:
                throw missingProperty("isNeedsSellerDecision", "is_needs_seller_decision", reader),
            postingNumber = postingNumber,
            previouslyOfferedCompensation = previouslyOfferedCompensation,
            product = product ?: throw missingProperty("product", "product", reader),
            returnNumber = returnNumber,
            reasonName = returnReasonName,
            status = status ?: throw missingProperty("status", "return_status", reader),
            timer = timer ?: throw missingProperty("timer", "timer", reader)
        )
    }

    /**
     * Writes all fourteen keys in option-table order, including the optional ones. A null optional
     * value is handed to its adapter, so whether that key appears depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: ReturnDetailsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("actions_bottom")
        actionsAdapter.toJson(writer, value_.actions)
        writer.name("informers_bottom")
        // informers may be null here, unlike the required properties, whose Kotlin types guarantee
        // a non-null value.
        informersAdapter.toJson(writer, value_.informers)
        writer.name("additional_info")
        additionalInfoAdapter.toJson(writer, value_.additionalInfo)
        writer.name("client")
        clientAdapter.toJson(writer, value_.client)
        writer.name("client_return")
        clientReturnAdapter.toJson(writer, value_.clientReturn)
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("is_needs_seller_decision")
        isNeedsSellerDecisionAdapter.toJson(writer, value_.isNeedsSellerDecision)
        writer.name("posting_number")
        nullableStringAdapter.toJson(writer, value_.postingNumber)
        writer.name("previously_offered_compensation")
        previouslyOfferedCompensationAdapter.toJson(writer, value_.previouslyOfferedCompensation)
        writer.name("product")
        productAdapter.toJson(writer, value_.product)
        writer.name("return_number")
        nullableStringAdapter.toJson(writer, value_.returnNumber)
        writer.name("return_reason_name")
        nullableStringAdapter.toJson(writer, value_.reasonName)
        writer.name("return_status")
        statusAdapter.toJson(writer, value_.status)
        writer.name("timer")
        timerAdapter.toJson(writer, value_.timer)
        writer.endObject()
    }

    /**
     * 43 is 21 prefix characters, plus 21 for ReturnDetailsResponse, plus 1 closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("ReturnDetailsResponse").append(')')
    }
}
