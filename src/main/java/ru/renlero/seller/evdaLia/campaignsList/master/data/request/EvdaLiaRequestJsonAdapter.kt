/*
 * Reads and writes the campaign list request as JSON with Moshi, without reflection. Field names
 * are matched against a prebuilt options table, and each value is decoded by an adapter obtained
 * once per type in the constructor. The request is built only after the whole object has been
 * read. Page, page size and search are required and non-null, while both filter lists may be
 * missing or null.
 */
package ru.renlero.seller.evdaLia.campaignsList.master.data.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ru.renlero.seller.evdaLia.campaignsList.master.data.response.AlnoNorStatusDTO
import ru.renlero.seller.evdaLia.campaignsList.master.data.response.PaymentMethodTypeDTO

class EvdaLiaRequestJsonAdapter(moshi: Moshi) : JsonAdapter<EvdaLiaRequest>() {
    /**
     * The index order here is the contract for selectName in fromJson: 0 page, 1 page_size, 2
     * search, 3 payment_methods, 4 statuses.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("page", "page_size", "search",
        "payment_methods", "statuses")

    /**
     * There is one adapter per distinct type, so this one serves both page and page_size.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "page")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "search")

    private val paymentMethodsAdapter: JsonAdapter<List<PaymentMethodTypeDTO>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
        PaymentMethodTypeDTO::class.java), emptySet(), "paymentMethods")

    private val campaignStatusesAdapter: JsonAdapter<List<AlnoNorStatusDTO>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, AlnoNorStatusDTO::class.java), emptySet(),
        "campaignStatuses")

    override fun fromJson(reader: JsonReader): EvdaLiaRequest {
        // Each local starts null so that, after the loop, null means the key never appeared; a
        // repeated key overwrites the earlier value.
        var page: Int? = null
        var pageSize: Int? = null
        var search: String? = null
        var paymentMethods: List<PaymentMethodTypeDTO>? = null
        var campaignStatuses: List<AlnoNorStatusDTO>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    page = intAdapter.fromJson(reader)
                    // A key that is present with a null value fails here, at the reader's current
                    // position, separately from the missing-key check after the loop.
                    if (page == null) {
                        throw Util.unexpectedNull("page", "page", reader)
                    }
                }
                1 -> {
                    pageSize = intAdapter.fromJson(reader)
                    if (pageSize == null) {
                        throw Util.unexpectedNull("pageSize", "page_size", reader)
                    }
                }
                2 -> {
                    search = stringAdapter.fromJson(reader)
                    if (search == null) {
                        throw Util.unexpectedNull("search", "search", reader)
                    }
                }
                // For these optional fields, an explicit null and an absent key both leave the
                // list null in the result.
                3 -> paymentMethods = paymentMethodsAdapter.fromJson(reader)
                4 -> campaignStatuses = campaignStatusesAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value is skipped as well as the name, which keeps the reader aligned on
                    // the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The required-key checks run only after endObject, so an object such as {"page": 1,
        // "search": "x"} is read in full and then fails on page_size.
        if (page == null) {
            throw Util.missingProperty("page", "page", reader)
        }
        if (pageSize == null) {
            throw Util.missingProperty("pageSize", "page_size", reader)
        }
        if (search == null) {
            throw Util.missingProperty("search", "search", reader)
        }
        return EvdaLiaRequest(
            page = page,
            pageSize = pageSize,
            search = search,
                    paymentMethods = paymentMethods,
                    campaignStatuses = campaignStatuses
        )
    }

    /**
     * A null request is rejected before any token is written, so the writer is left untouched.
     */
    override fun toJson(writer: JsonWriter, value: EvdaLiaRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in the same order as the options table, and both list keys are named
        // even when their lists are null.
        writer.name("page")
        intAdapter.toJson(writer, value.page)
        writer.name("page_size")
        intAdapter.toJson(writer, value.pageSize)
        writer.name("search")
        stringAdapter.toJson(writer, value.search)
        writer.name("payment_methods")
        paymentMethodsAdapter.toJson(writer, value.paymentMethods)
        writer.name("statuses")
        campaignStatusesAdapter.toJson(writer, value.campaignStatuses)
        writer.endObject()
    }

    /**
     * The capacity of 41 is the exact length of "GeneratedJsonAdapter(EvdaLiaRequest)": 21 +
     * 19 + 1.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("EvdaLiaRequest").append(')') }
}
