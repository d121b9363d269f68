/*
 * Converts between JSON and ReturnsListResponse with Moshi. Each property's sub-adapter is
 * resolved once from the Moshi instance at construction. fromJson gathers values into locals and
 * records in a bit mask which defaulted properties were present. It then calls either the plain
 * constructor or the reflective defaults constructor cached in constructorRef. has_any_returns and
 * items are required.
 */
package ru.renlero.seller.returns.common.data.model.response

import androidx.activity.MainThreadExecutor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import ru.renlero.seller.returns.common.data.model.dto.ReturnDTO
import ru.renlero.seller.returns.common.data.model.dto.ReturnsFiltersDTO
import ru.renlero.seller.returns.list.master.data.model.dto.PaginationValuesDTO
import ru.renlero.seller_app.core.network.adapters.qualifiers.SkipBadElements

class ReturnsListResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReturnsListResponse>() {
    /**
     * Cached after the first lookup so later parses skip reflection; volatile so a write from one
     * thread is seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<ReturnsListResponse>? = null

    /**
     * selectName returns the position in this list, which the when branches below match, or -1 for
     * an unknown name.
     */
    private val options : JsonReader.Options = JsonReader.Options.of("has_any_returns", "has_next", "items", "pre_filters", "pagination")

    private val hasAnyReturnsAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "hasAnyReturns")

    private val hasNextAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasNext")

    /**
     * Requested with the SkipBadElements qualifier to match the model property's annotation, so
     * Moshi looks up the adapter for that type and qualifier pair.
     */
    private val itemsAdapter: JsonAdapter<List<ReturnDTO>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ReturnDTO::class.java),
        setOf(SkipBadElements()),
        "items")

    private val preFiltersAdapter: JsonAdapter<List<ReturnsFiltersDTO>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ReturnsFiltersDTO::class.java),
        setOf(SkipBadElements()),
        "filters"
    )

    private val paginationValuesAdapter: JsonAdapter<PaginationValuesDTO?> = moshi.adapter(PaginationValuesDTO::class.java, emptySet(), "paginationValues")

    override fun fromJson(reader: JsonReader): ReturnsListResponse? {
        var hasAnyReturns: Boolean? = null
        // Bit mask of constructor parameters left to their default values
        var i = -1
        var items: List<ReturnDTO>? = null
        var hasNext: Boolean? = null
        var preFilters: List<ReturnsFiltersDTO>? = null
        var paginationValues: PaginationValuesDTO? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    hasAnyReturns = hasAnyReturnsAdapter.fromJson(reader)
                    // An explicit JSON null for a required field fails here; a field that is
                    // missing entirely fails later with missingProperty.
                    if (hasAnyReturns == null) {
                        throw Util.unexpectedNull("hasAnyReturns", "has_any_returns", reader)
                    }
                }

                1 -> {
                    hasNext = hasNextAdapter.fromJson(reader)
                    // Clears bit 1 (value 2) for hasNext, the second constructor parameter, so -1
                    // becomes -3; a bit left set means use the default.
                    i = i and -3
                }

                2 -> {
                    items = itemsAdapter.fromJson(reader)
                    if (items == null) {
                        throw Util.unexpectedNull("items", "items", reader)
                    }
                }

                3 -> {
                    preFilters = preFiltersAdapter.fromJson(reader)
                    // Clears bit 3 (value 8) for filters, the fourth parameter; with hasNext also
                    // seen, the mask becomes -11.
                    i = i and -9
                }

                4 -> {
                    paginationValues = paginationValuesAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown names are dropped together with their values so the reader stays
                    // aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // -11 means both defaulted fields were present, so the ordinary constructor is enough;
        // e.g. with only has_next seen the mask is -3 and the else branch fills filters with its
        // default null.
        val returnsListResponse = if (i == -11) {
            if (hasAnyReturns == null) {
                throw Util.missingProperty("hasAnyReturns", "has_any_returns", reader)
            }
            val boolean = hasAnyReturns
            if (items == null) {
                throw Util.missingProperty("items", "items", reader)
            }
            ReturnsListResponse(
                hasAnyReturns = boolean,
                hasNext = hasNext,
                items = items,
                filters = preFilters,
                paginationValues = paginationValues
            )
        } else {
            // Looks up the constructor Kotlin provides for default arguments: the five properties,
            // then the Int mask and a marker argument passed as null.
            val constructorRef = constructorRef?: ReturnsListResponse::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaObjectType,
                List::class.java,
                List::class.java,
                PaginationValuesDTO::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { returnsCallListResponseJsonAdapter: Constructor<ReturnsListResponse> ->
                    this.constructorRef = returnsCallListResponseJsonAdapter
                }
            // Bits still set in i tell that constructor which parameters to replace with their
            // defaults.
            constructorRef.newInstance(
                if (hasAnyReturns == null) {
                    throw Util.missingProperty("hasAnyReturns", "has_any_returns", reader)
                } else hasAnyReturns, hasNext,
                if (items == null) {
                    throw Util.missingProperty("items", "items", reader)
                } else items, preFilters, paginationValues, i, null
            )
        }
        return returnsListResponse
    }

    override fun toJson(writer: JsonWriter, value_: ReturnsListResponse?) {
        if (value_ == null) {
            // Null input is rejected; wrapping this adapter with nullSafe() writes JSON null
            // instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("has_any_returns")
        hasAnyReturnsAdapter.toJson(writer, value_.hasAnyReturns)
        writer.name("has_next")
        hasNextAdapter.toJson(writer, value_.hasNext)
        writer.name("items")
        itemsAdapter.toJson(writer, value_.items)
        writer.name("pre_filters")
        preFiltersAdapter.toJson(writer, value_.filters)
        writer.name("pagination")
        paginationValuesAdapter.toJson(writer, value_.paginationValues)
        writer.endObject()
    }

    override fun toString(): String {
        return MainThreadExecutor.builtString(41, "GeneratedJsonAdapter(ReturnsListResponse)", "StringBuilder(capacity).\u2026builderAction).toString()")
    }
}
