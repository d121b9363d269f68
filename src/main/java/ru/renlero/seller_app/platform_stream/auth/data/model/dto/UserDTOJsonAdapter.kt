/*
 * Reads and writes UserDTO JSON with Moshi, delegating each field to a nested adapter built once
 * in the constructor. fromJson collects fields into nullable locals and tracks in a bit mask which
 * of the two defaulted properties were seen. When both appeared, it calls the primary constructor
 * directly. Otherwise it uses Kotlin's synthetic default-argument constructor, found by reflection
 * once and cached, so the missing lists take their declared empty defaults. toJson always writes
 * all four fields.
 */
package ru.renlero.seller_app.platform_stream.auth.data.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

import java.lang.reflect.Constructor

import ru.renlero.seller_app.currency.api.data.model.dto.CurrencyDTO

class UserDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserDTO>() {

    /**
     * Index order here matches the when branches in fromJson; names not listed map to -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("companies", "unsupported_reasons", "currencies", "ozon_id")

    private val companiesAdapter: JsonAdapter<List<CompanyDTO>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, CompanyDTO::class.java), emptySet(), "companies"
    )
    private val unsupportedReasonsAdapter: JsonAdapter<List<UnsupportedReasonItemDTO>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, UnsupportedReasonItemDTO::class.java), emptySet(), "unsupportedReasons"
    )
    private val currenciesAdapter: JsonAdapter<List<CurrencyDTO>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, CurrencyDTO::class.java), emptySet(), "currencies"
    )
    private val ozonIdInfoAdapter: JsonAdapter<OzonIdInfoDTO> = moshi.adapter(OzonIdInfoDTO::class.java, emptySet(), "ozonIdInfo")

    @Volatile
    private var constructorRef: Constructor<UserDTO>? = null

    override fun fromJson(reader: JsonReader): UserDTO {
        // Bit mask of defaults still needed. All bits start set; value 2 stands for
        // unsupportedReasons and 4 for currencies, and each bit is cleared once that field is
        // read.
        var i = -1
        var companies: List<CompanyDTO>? = null
        var unsupportedReasons: List<UnsupportedReasonItemDTO>? = null
        var currencies: List<CurrencyDTO>? = null
        var ozonIdInfo: OzonIdInfoDTO? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    companies = companiesAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("companies", "companies", reader)
                }
                1 -> {
                    unsupportedReasons = unsupportedReasonsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("unsupportedReasons", "unsupported_reasons", reader)
                    // The bit is cleared only after a non-null list was stored; an explicit null
                    // throws above rather than falling back to the default.
                    i = i and 2.inv()
                }
                2 -> {
                    currencies = currenciesAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("currencies", "currencies", reader)
                    i = i and 4.inv()
                }
                3 -> {
                    ozonIdInfo = ozonIdInfoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("ozonIdInfo", "ozon_id", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -1 with bits 2 and 4 cleared is -7, meaning both defaulted lists were read, so the casts
        // below hold and no reflection is needed. For example, if only unsupported_reasons is
        // present, i is -3, so the code takes the reflective path and currencies gets its default.
        if (i == -7) {
            return UserDTO(
                companies = companies ?: throw Util.missingProperty("companies", "companies", reader),
                unsupportedReasons = unsupportedReasons as List<UnsupportedReasonItemDTO>,
                currencies = currencies as List<CurrencyDTO>,
                ozonIdInfo = ozonIdInfo ?: throw Util.missingProperty("ozonIdInfo", "ozon_id", reader),
            )
        }

        // This parameter list mirrors the synthetic constructor Kotlin emits for default
        // arguments: the four properties, then an int mask and the marker slot.
        val constructor = constructorRef ?: UserDTO::class.java.getDeclaredConstructor(
            List::class.java,
            List::class.java,
            List::class.java,
            OzonIdInfoDTO::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also {
            constructorRef = it
        }

        // The mask i tells the constructor which arguments to replace with defaults, so null lists
        // passed alongside a set bit are not used. Required fields still throw missingProperty
        // here.
        return constructor.newInstance(
            // args array
            when {
                companies != null -> {
                    companies
                }
                else -> throw Util.missingProperty("companies", "companies", reader)
            },
            unsupportedReasons,
            currencies,
            when {
                ozonIdInfo != null -> {
                    ozonIdInfo
                }
                else -> throw Util.missingProperty("ozonIdInfo", "ozon_id", reader)
            },
            i,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserDTO?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("companies")
        companiesAdapter.toJson(writer, value_.companies)
        writer.name("unsupported_reasons")
        unsupportedReasonsAdapter.toJson(writer, value_.unsupportedReasons)
        writer.name("currencies")
        currenciesAdapter.toJson(writer, value_.currencies)
        writer.name("ozon_id")
        ozonIdInfoAdapter.toJson(writer, value_.ozonIdInfo)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 29 is the exact result length: 21 characters for the prefix, 7 for
        // "UserDTO" and 1 for the closing parenthesis.
        return buildString(29) {
            append("GeneratedJsonAdapter(")
            append("UserDTO")
            append(')')
        }
    }
}
