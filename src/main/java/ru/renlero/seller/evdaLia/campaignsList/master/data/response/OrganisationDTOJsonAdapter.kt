/*
 * Moshi adapter that converts an OrganisationDTO to and from a JSON object with the keys
 * "currency_sell" and "is_suspended". fromJson reads the fields in any order into nullable locals
 * and builds the DTO only after the object closes. Both fields are required and may not be null.
 * toJson writes both keys in a fixed order. Both directions delegate the field values to the
 * String and Boolean adapters taken from the Moshi instance at construction.
 */
package ru.renlero.seller.evdaLia.campaignsList.master.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class OrganisationDTOJsonAdapter(moshi: Moshi): JsonAdapter<OrganisationDTO>() {
    /**
     * The key order matters because selectName returns the index in this list, so index 0 is
     * currency_sell and index 1 is is_suspended.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("currency_sell", "is_suspended")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "currencySell")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet<Annotation>(), "isSuspended")
    override fun fromJson(reader: JsonReader): OrganisationDTO {
        var _reader = reader
        var currencySell: String? = null
        var isSuspended: Boolean? = null
        _reader.beginObject()
        while (_reader.hasNext()) {
            // Keys that appear twice keep their last value. For
            // {"is_suspended":true,"extra":1,"currency_sell":"A"}, "extra" returns -1 and is
            // skipped.
            when (_reader.selectName(options)) {
                0 -> currencySell = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("currencySell",
                        "currency_sell", _reader)
                1 -> isSuspended = booleanAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("isSuspended",
                        "is_suspended", _reader)
                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        // A key that is absent throws missingProperty here, after the whole object has been read.
        // An explicit JSON null throws earlier, through unexpectedNull.
        return OrganisationDTO(
                currencySell = currencySell ?: throw Util.missingProperty("currencySell",
                        "currency_sell", _reader),
                isSuspended = isSuspended ?: throw Util.missingProperty("isSuspended",
                        "is_suspended", _reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: OrganisationDTO?) {
        // A null value throws instead of writing JSON null, so nullable fields need the nullSafe
        // wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("currency_sell")
        stringAdapter.toJson(writer, value.currencySell)
        writer.name("is_suspended")
        booleanAdapter.toJson(writer, value.isSuspended)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("OrganisationDTO").append(')')
    }
}
