/*
 * Converts the edit-price info payload between JSON and EditPriceInfoResponse using Moshi's
 * streaming reader and writer. The constructor fetches the child adapters for each value type once
 * from the supplied Moshi, and every call reuses them. One nullable BigDecimal adapter serves all
 * six optional price fields, and one String adapter serves both offer_id and currency. fromJson
 * matches keys by index against options and gathers values into local nullables, then checks the
 * required ones only after the closing brace. toJson writes the same fifteen keys in the same
 * order, so its output has the shape fromJson expects.
 */
package ru.renlero.seller.products.detail.editPrice.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.math.BigDecimal
import ru.renlero.seller.products.common.api.data.model.CommonAttrErrorsDTO
import ru.renlero.seller.products.common.api.data.model.HintDTO
import ru.renlero.seller.products.common.api.data.model.ProductPriceIndexDTO
import ru.renlero.seller.products.common.api.data.model.VatRatesDTO

class EditPriceInfoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<EditPriceInfoResponse>() {
    /**
     * JSON key names, in the order selectName reports them as indices 0 to 14. Inserting or
     * reordering an entry shifts every branch of the when in fromJson, so the two must change
     * together.
     */
    private val options = JsonReader.Options.of(
        "price",
        "offer_id",
        "old_price",
        "min_auto_price",
        "marketing_price",
        "marketing_seller_price",
        "premium_price",
        "recommended_price",
        "vat",
        "currency",
        "hints",
        "vat_rates",
        "price_index_data",
        "common_attr_errors",
        "actions",
    )

    /**
     * Non-null BigDecimal adapter used only for price; the third argument names the property the
     * adapter is requested for.
     */
    private val priceAdapter: JsonAdapter<BigDecimal> = moshi.adapter(
        BigDecimal::class.java,
        emptySet(),
        "price",
    )

    /**
     * Shared by offer_id and currency because both are Strings; the lookup name offerId does not
     * tie it to that one field.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "offerId",
    )

    /**
     * Nullable BigDecimal adapter reused for old_price and the five other optional prices, both
     * when reading and when writing, so a JSON null becomes a null property instead of an error.
     */
    private val oldPriceAdapter: JsonAdapter<BigDecimal?> = moshi.adapter(
        BigDecimal::class.java,
        emptySet(),
        "oldPrice",
    )

    /**
     * Reads vat through JsonReader.nextLong, so a fractional or out-of-range number fails here
     * instead of being truncated.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "vat",
    )

    /**
     * Types.newParameterizedType builds List<HintDTO> as a runtime Type, so the element type
     * survives erasure and Moshi picks the HintDTO element adapter.
     */
    private val hintsAdapter: JsonAdapter<List<HintDTO>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, HintDTO::class.java),
        emptySet(),
        "hints",
    )

    private val vatRatesAdapter: JsonAdapter<List<VatRatesDTO>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, VatRatesDTO::class.java),
        emptySet(),
        "vatRates",
    )

    /**
     * Nullable, so price_index_data may be absent or null and priceIndex then stays null.
     */
    private val priceIndexAdapter: JsonAdapter<ProductPriceIndexDTO?> = moshi.adapter(
        ProductPriceIndexDTO::class.java,
        emptySet(),
        "priceIndex",
    )

    private val commonAttrErrorsAdapter: JsonAdapter<List<CommonAttrErrorsDTO>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, CommonAttrErrorsDTO::class.java),
        emptySet(),
        "commonAttrErrors"
    )

    /**
     * Nullable like priceIndexAdapter, so a missing or null actions array yields actions = null,
     * whereas hints, vat_rates and common_attr_errors are required.
     */
    private val actionsAdapter: JsonAdapter<List<ActionsDTO>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ActionsDTO::class.java),
        emptySet(),
        "actions",
    )

    /**
     * Each local starts as null, so after the loop null means the key never appeared or, for
     * optional fields, arrived as JSON null. A key that repeats keeps its last value because each
     * branch simply overwrites.
     */
    override fun fromJson(reader: JsonReader): EditPriceInfoResponse {
        var price: BigDecimal? = null
        var offerId: String? = null
        var oldPrice: BigDecimal? = null
        var minAutoPrice: BigDecimal? = null
        var marketingPrice: BigDecimal? = null
        var marketingSellerPrice: BigDecimal? = null
        var premiumPrice: BigDecimal? = null
        var recommendedPrice: BigDecimal? = null
        var vat: Long? = null
        var currency: String? = null
        var hints: List<HintDTO>? = null
        var vatRates: List<VatRatesDTO>? = null
        var priceIndex: ProductPriceIndexDTO? = null
        var commonAttrErrors: List<CommonAttrErrorsDTO>? = null
        var actions: List<ActionsDTO>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for an unlisted key. The -1
            // branch must skip both the name and its value to keep the reader aligned on the next
            // key.
            when (reader.selectName(options)) {
                // A JSON null for a required key fails at once with unexpectedNull, naming both
                // the Kotlin property and the JSON key, instead of waiting for the
                // missing-property check.
                0 -> price = priceAdapter.fromJson(reader)
                    ?: throw unexpectedNull("price", "price", reader)
                1 -> offerId = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("offerId", "offer_id", reader)
                // Optional prices accept JSON null and simply keep null.
                2 -> oldPrice = oldPriceAdapter.fromJson(reader)
                3 -> minAutoPrice = oldPriceAdapter.fromJson(reader)
                4 -> marketingPrice = oldPriceAdapter.fromJson(reader)
                5 -> marketingSellerPrice = oldPriceAdapter.fromJson(reader)
                6 -> premiumPrice = oldPriceAdapter.fromJson(reader)
                7 -> recommendedPrice = oldPriceAdapter.fromJson(reader)
                8 -> vat = longAdapter.fromJson(reader)
                    ?: throw unexpectedNull("vat", "vat", reader)
                9 -> currency = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("currency", "currency", reader)
                10 -> hints = hintsAdapter.fromJson(reader)
                    ?: throw unexpectedNull("hints", "hints", reader)
                11 -> vatRates = vatRatesAdapter.fromJson(reader)
                    ?: throw unexpectedNull("vatRates", "vat_rates", reader)
                12 -> priceIndex = priceIndexAdapter.fromJson(reader)
                13 -> commonAttrErrors = commonAttrErrorsAdapter.fromJson(reader)
                    ?: throw unexpectedNull("commonAttrErrors", "common_attr_errors", reader)
                14 -> actions = actionsAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Required-field checks come only after the closing brace is consumed, so a missing key is
        // reported once the whole object has been read.
        reader.endObject()

        // Every non-null argument is checked here, in the order written. For example, an object
        // carrying every key except vat arrives with vat still null and throws
        // missingProperty("vat", "vat", reader).
        return EditPriceInfoResponse(
            price = price ?: throw missingProperty("price", "price", reader),
            offerId = offerId ?: throw missingProperty("offerId", "offer_id", reader),
            oldPrice = oldPrice,
            minAutoPrice = minAutoPrice,
            marketingPrice = marketingPrice,
            marketingSellerPrice = marketingSellerPrice,
            premiumPrice = premiumPrice,
            recommendedPrice = recommendedPrice,
            vat = vat ?: throw missingProperty("vat", "vat", reader),
            currency = currency ?: throw missingProperty("currency", "currency", reader),
            hints = hints ?: throw missingProperty("hints", "hints", reader),
            vatRates = vatRates ?: throw missingProperty("vatRates", "vat_rates", reader),
            priceIndex = priceIndex,
            commonAttrErrors = commonAttrErrors
                ?: throw missingProperty("commonAttrErrors", "common_attr_errors", reader),
            actions = actions,
        )
    }

    /**
     * Rejects a null response with NullPointerException; to write null, callers must wrap the
     * adapter with nullSafe(). Each key is written before its value, through the same child
     * adapter fromJson reads it with.
     */
    override fun toJson(writer: JsonWriter, value: EditPriceInfoResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("price")
        priceAdapter.toJson(writer, value.price)

        writer.name("offer_id")
        stringAdapter.toJson(writer, value.offerId)

        // A null optional price reaches the writer as JSON null, which Moshi's JsonWriter drops
        // together with its name unless serializeNulls is set.
        writer.name("old_price")
        oldPriceAdapter.toJson(writer, value.oldPrice)
        writer.name("min_auto_price")
        oldPriceAdapter.toJson(writer, value.minAutoPrice)
        writer.name("marketing_price")
        oldPriceAdapter.toJson(writer, value.marketingPrice)
        writer.name("marketing_seller_price")
        oldPriceAdapter.toJson(writer, value.marketingSellerPrice)
        writer.name("premium_price")
        oldPriceAdapter.toJson(writer, value.premiumPrice)
        writer.name("recommended_price")
        oldPriceAdapter.toJson(writer, value.recommendedPrice)

        writer.name("vat")
        longAdapter.toJson(writer, value.vat)

        writer.name("currency")
        stringAdapter.toJson(writer, value.currency)

        writer.name("hints")
        hintsAdapter.toJson(writer, value.hints)

        writer.name("vat_rates")
        vatRatesAdapter.toJson(writer, value.vatRates)

        writer.name("price_index_data")
        priceIndexAdapter.toJson(writer, value.priceIndex)

        writer.name("common_attr_errors")
        commonAttrErrorsAdapter.toJson(writer, value.commonAttrErrors)

        writer.name("actions")
        actionsAdapter.toJson(writer, value.actions)

        writer.endObject()
    }

    /**
     * The builder capacity 43 equals the length of the returned text, so the builder never grows.
     */
    override fun toString(): String {
        return buildString(43) { append("GeneratedJsonAdapter(EditPriceInfoResponse)") }
    }
}
