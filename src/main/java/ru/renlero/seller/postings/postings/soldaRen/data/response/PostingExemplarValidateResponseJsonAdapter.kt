/*
 * Reads and writes PostingExemplarValidateResponse as JSON via Moshi. The constructor builds three
 * list adapters once, each from a parameterized List type, and they do the per-field work.
 * fromJson and toJson only walk the object keys and hand each value to the matching adapter.
 * Fields are gathered into nullable locals and checked only after endObject, so input key order
 * does not matter. Output is always written in the order gtd, mandatory mark, rnpt.
 */
package ru.renlero.seller.postings.postings.soldaRen.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import ru.renlero.seller.postings.postings.soldaRen.data.dto.GtdValidateErrorDTO
import ru.renlero.seller.postings.postings.soldaRen.data.dto.MandatoryMarkValidateErrorDTO
import ru.renlero.seller.postings.postings.soldaRen.data.dto.RnptValidateErrorDTO

class PostingExemplarValidateResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PostingExemplarValidateResponse>() {
    /**
     * Positions 0, 1 and 2 in this list are the values selectName returns and must stay in step
     * with the when branches in fromJson.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("gtd_error_codes", "mandatory_mark_error_codes", "rnpt_error_codes")
    /**
     * Types.newParameterizedType keeps the element type, so Moshi resolves an adapter for
     * List<GtdValidateErrorDTO> rather than for a raw List.
     */
    private val gtdErrorCodesAdapter: JsonAdapter<List<GtdValidateErrorDTO>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, GtdValidateErrorDTO::class.java), emptySet(),
                "gtdErrorCodes")
    private val mandatoryMarkErrorCodesAdapter: JsonAdapter<List<MandatoryMarkValidateErrorDTO>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, MandatoryMarkValidateErrorDTO::class.java),
                emptySet(), "mandatoryMarkErrorCodes")
    private val rnptErrorCodesAdapter: JsonAdapter<List<RnptValidateErrorDTO>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RnptValidateErrorDTO::class.java), emptySet(),
                "rnptErrorCodes")

    public override fun fromJson(reader: JsonReader): PostingExemplarValidateResponse {
        var gtdErrorCodes: List<GtdValidateErrorDTO>? = null
        var mandatoryMarkErrorCodes: List<MandatoryMarkValidateErrorDTO>? = null
        var rnptErrorCodes: List<RnptValidateErrorDTO>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // An explicit JSON null for a list throws unexpectedNull, while an empty array is
                // accepted and yields an empty list.
                0 -> gtdErrorCodes =
                        this.gtdErrorCodesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gtdErrorCodes",
                        "gtd_error_codes", reader)

                1 -> mandatoryMarkErrorCodes =
                        this.mandatoryMarkErrorCodesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mandatoryMarkErrorCodes",
                        "mandatory_mark_error_codes", reader)

                2 -> rnptErrorCodes =
                        this.rnptErrorCodesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rnptErrorCodes",
                        "rnpt_error_codes", reader)

                -1 -> {
                    // Keys other than the three known names, such as an extra "errors" field, are
                    // skipped together with their value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All three lists must appear: {"gtd_error_codes":[],"rnpt_error_codes":[]} passes the
        // loop but throws missingProperty for mandatoryMarkErrorCodes.
        if (gtdErrorCodes == null) {
            throw Util.missingProperty("gtdErrorCodes", "gtd_error_codes", reader)
        }
        if (mandatoryMarkErrorCodes == null) {
            throw Util.missingProperty("mandatoryMarkErrorCodes", "mandatory_mark_error_codes", reader)
        }
        if (rnptErrorCodes == null) {
            throw Util.missingProperty("rnptErrorCodes", "rnpt_error_codes", reader)
        }
        return PostingExemplarValidateResponse(gtdErrorCodes, mandatoryMarkErrorCodes, rnptErrorCodes)
    }

    public override fun toJson(writer: JsonWriter, value_: PostingExemplarValidateResponse?) {
        // Writing a null value throws NullPointerException; callers that need null output must
        // wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("gtd_error_codes")
        this.gtdErrorCodesAdapter.toJson(writer, value_.gtdErrorCodes)
        writer.name("mandatory_mark_error_codes")
        this.mandatoryMarkErrorCodesAdapter.toJson(writer, value_.mandatoryMarkErrorCodes)
        writer.name("rnpt_error_codes")
        this.rnptErrorCodesAdapter.toJson(writer, value_.rnptErrorCodes)
        writer.endObject()
    }

    /**
     * Capacity 53 matches the length of the label string appended below.
     */
    public override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(PostingExemplarValidateResponse)")
    }
}
