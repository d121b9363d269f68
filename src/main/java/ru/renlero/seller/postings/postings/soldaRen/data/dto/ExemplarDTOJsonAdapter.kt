/*
 * Converts ExemplarDTO to and from JSON by hand, using Moshi's streaming reader and writer. The
 * constructor asks the given Moshi for one delegate adapter per distinct property type, so the
 * status, string and boolean adapters are each shared by several fields. fromJson matches each key
 * against a fixed options table and holds the values in nullable locals. Only after the object
 * closes does it check that all eleven values were seen, and then it builds the DTO. toJson writes
 * the same eleven keys in one fixed order. Key names appear in options, in the error calls and in
 * toJson, so renaming a key means changing all three places.
 */
package ru.renlero.seller.postings.postings.soldaRen.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException

@Suppress("SpreadOperator")
class ExemplarDTOJsonAdapter(moshi: Moshi) : JsonAdapter<ExemplarDTO>() {
    /**
     * selectName returns an index into this list, and the when branches below depend on that
     * order: index 0 is gtd_error_codes and 10 is rnpt_check_status. Reordering the list without
     * the branches sends values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "gtd_error_codes", "mandatory_mark_check_status", "rnpt_error_codes", "mandatory_mark", "rnpt", "gtd", 
        "gtd_check_status", "is_gtd_absent", "mandatory_mark_error_codes", "is_rnpt_absent", "rnpt_check_status"
    )

    /**
     * The element type is given as a parameterized List type so that the delegate decodes each
     * element as GtdValidateErrorDTO.
     */
    private val gtdErrorCodesAdapter: JsonAdapter<List<GtdValidateErrorDTO>> = 
        moshi.adapter(
            Types.newParameterizedType(List::class.java, GtdValidateErrorDTO::class.java), emptySet(), "gtdErrorCodes"
        )
    
    /**
     * Shared by mandatoryMarkCheckStatus, gtdCheckStatus and rnptCheckStatus. The trailing name
     * only labels this lookup in Moshi's error messages.
     */
    private val exemplarProcessDTOAdapter: JsonAdapter<ExemplarProcessDTO> = 
        moshi.adapter(ExemplarProcessDTO::class.java, emptySet(), "mandatoryMarkCheckStatus")
    
    private val rnptErrorCodesAdapter: JsonAdapter<List<RnptValidateErrorDTO>> = 
        moshi.adapter(
            Types.newParameterizedType(List::class.java, RnptValidateErrorDTO::class.java), emptySet(), "rnptErrorCodes"
        )
    
    /**
     * Reused for mandatoryMark, rnpt and gtd.
     */
    private val stringAdapter: JsonAdapter<String> = 
        moshi.adapter(String::class.java, emptySet(), "mandatoryMark")
    
    /**
     * Looked up for the primitive boolean type and reused for both isGtdAbsent and isRnptAbsent.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = 
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isGtdAbsent")
    
    private val mandatoryMarkErrorCodesAdapter: JsonAdapter<List<MandatoryMarkValidateErrorDTO>> = 
        moshi.adapter(
            Types.newParameterizedType(List::class.java, MandatoryMarkValidateErrorDTO::class.java), 
            emptySet(), "mandatoryMarkErrorCodes"
        )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ExemplarDTO {
        // Each local starts as null to mean "not yet seen", which lets the checks after the loop
        // tell a missing key from one that was read.
        var gtdErrorCodes: List<GtdValidateErrorDTO>? = null
        var mandatoryMarkCheckStatus: ExemplarProcessDTO? = null
        var rnptErrorCodes: List<RnptValidateErrorDTO>? = null
        var mandatoryMark: String? = null
        var rnpt: String? = null
        var gtd: String? = null
        var gtdCheckStatus: ExemplarProcessDTO? = null
        var isGtdAbsent: Boolean? = null
        var mandatoryMarkErrorCodes: List<MandatoryMarkValidateErrorDTO>? = null
        var isRnptAbsent: Boolean? = null
        var rnptCheckStatus: ExemplarProcessDTO? = null
        
        reader.beginObject()
        
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for any key outside it. A
            // repeated key is decoded again, and its last value wins.
            when (reader.selectName(options)) {
                0 -> {
                    gtdErrorCodes = gtdErrorCodesAdapter.fromJson(reader)
                    // A key whose value is JSON null is rejected at once, with an error that names
                    // both the Kotlin property and the JSON key.
                    if (gtdErrorCodes == null) {
                        throw Util.unexpectedNull("gtdErrorCodes", "gtd_error_codes", reader)
                    }
                }
                1 -> {
                    mandatoryMarkCheckStatus = exemplarProcessDTOAdapter.fromJson(reader)
                    if (mandatoryMarkCheckStatus == null) {
                        throw Util.unexpectedNull("mandatoryMarkCheckStatus", "mandatory_mark_check_status", reader)
                    }
                }
                2 -> {
                    rnptErrorCodes = rnptErrorCodesAdapter.fromJson(reader)
                    if (rnptErrorCodes == null) {
                        throw Util.unexpectedNull("rnptErrorCodes", "rnpt_error_codes", reader)
                    }
                }
                3 -> {
                    mandatoryMark = stringAdapter.fromJson(reader)
                    if (mandatoryMark == null) {
                        throw Util.unexpectedNull("mandatoryMark", "mandatory_mark", reader)
                    }
                }
                4 -> {
                    rnpt = stringAdapter.fromJson(reader)
                    if (rnpt == null) {
                        throw Util.unexpectedNull("rnpt", "rnpt", reader)
                    }
                }
                5 -> {
                    gtd = stringAdapter.fromJson(reader)
                    if (gtd == null) {
                        throw Util.unexpectedNull("gtd", "gtd", reader)
                    }
                }
                6 -> {
                    gtdCheckStatus = exemplarProcessDTOAdapter.fromJson(reader)
                    if (gtdCheckStatus == null) {
                        throw Util.unexpectedNull("gtdCheckStatus", "gtd_check_status", reader)
                    }
                }
                7 -> {
                    isGtdAbsent = booleanAdapter.fromJson(reader)
                    if (isGtdAbsent == null) {
                        throw Util.unexpectedNull("isGtdAbsent", "is_gtd_absent", reader)
                    }
                }
                8 -> {
                    mandatoryMarkErrorCodes = mandatoryMarkErrorCodesAdapter.fromJson(reader)
                    if (mandatoryMarkErrorCodes == null) {
                        throw Util.unexpectedNull("mandatoryMarkErrorCodes", "mandatory_mark_error_codes", reader)
                    }
                }
                9 -> {
                    isRnptAbsent = booleanAdapter.fromJson(reader)
                    if (isRnptAbsent == null) {
                        throw Util.unexpectedNull("isRnptAbsent", "is_rnpt_absent", reader)
                    }
                }
                10 -> {
                    rnptCheckStatus = exemplarProcessDTOAdapter.fromJson(reader)
                    if (rnptCheckStatus == null) {
                        throw Util.unexpectedNull("rnptCheckStatus", "rnpt_check_status", reader)
                    }
                }
                -1 -> {
                    // An unknown key is consumed together with its whole value, nested or not, so
                    // extra fields in the payload do not break decoding.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        
        // Consumes the closing brace, so a caller reading an enclosing array or object continues
        // at the next token.
        reader.endObject()
        
        // These checks run only after the whole object is read, so keys may arrive in any order.
        // When several keys are missing, the first one in this sequence is the one reported.
        if (gtdErrorCodes == null) throw Util.missingProperty("gtdErrorCodes", "gtd_error_codes", reader)
        if (mandatoryMarkCheckStatus == null) throw Util.missingProperty("mandatoryMarkCheckStatus", "mandatory_mark_check_status", reader)
        if (rnptErrorCodes == null) throw Util.missingProperty("rnptErrorCodes", "rnpt_error_codes", reader)
        if (mandatoryMark == null) throw Util.missingProperty("mandatoryMark", "mandatory_mark", reader)
        if (rnpt == null) throw Util.missingProperty("rnpt", "rnpt", reader)
        if (gtd == null) throw Util.missingProperty("gtd", "gtd", reader)
        if (gtdCheckStatus == null) throw Util.missingProperty("gtdCheckStatus", "gtd_check_status", reader)
        if (isGtdAbsent == null) throw Util.missingProperty("isGtdAbsent", "is_gtd_absent", reader)
        if (mandatoryMarkErrorCodes == null) throw Util.missingProperty("mandatoryMarkErrorCodes", "mandatory_mark_error_codes", reader)
        if (isRnptAbsent == null) throw Util.missingProperty("isRnptAbsent", "is_rnpt_absent", reader)
        if (rnptCheckStatus == null) throw Util.missingProperty("rnptCheckStatus", "rnpt_check_status", reader)

        // The checks above smart-cast every local to non-null, so no casts are needed here.
        return ExemplarDTO(
            gtdErrorCodes = gtdErrorCodes,
            mandatoryMarkCheckStatus = mandatoryMarkCheckStatus,
            rnptErrorCodes = rnptErrorCodes,
            mandatoryMark = mandatoryMark,
            rnpt = rnpt,
            gtd = gtd,
            gtdCheckStatus = gtdCheckStatus,
            isGtdAbsent = isGtdAbsent,
            mandatoryMarkErrorCodes = mandatoryMarkErrorCodes,
            isRnptAbsent = isRnptAbsent,
            rnptCheckStatus = rnptCheckStatus
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: ExemplarDTO?) {
        // A null value throws instead of writing JSON null. Wrapping this adapter with nullSafe()
        // is what allows null values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        
        // Writes all eleven keys in the options order, including error lists that are empty.
        writer.beginObject()
        
        writer.name("gtd_error_codes")
        gtdErrorCodesAdapter.toJson(writer, value_.gtdErrorCodes)
        
        writer.name("mandatory_mark_check_status")
        exemplarProcessDTOAdapter.toJson(writer, value_.mandatoryMarkCheckStatus)
        
        writer.name("rnpt_error_codes")
        rnptErrorCodesAdapter.toJson(writer, value_.rnptErrorCodes)
        
        writer.name("mandatory_mark")
        stringAdapter.toJson(writer, value_.mandatoryMark)
        
        writer.name("rnpt")
        stringAdapter.toJson(writer, value_.rnpt)
        
        writer.name("gtd")
        stringAdapter.toJson(writer, value_.gtd)
        
        writer.name("gtd_check_status")
        exemplarProcessDTOAdapter.toJson(writer, value_.gtdCheckStatus)
        
        writer.name("is_gtd_absent")
        booleanAdapter.toJson(writer, value_.isGtdAbsent)
        
        writer.name("mandatory_mark_error_codes")
        mandatoryMarkErrorCodesAdapter.toJson(writer, value_.mandatoryMarkErrorCodes)
        
        writer.name("is_rnpt_absent")
        booleanAdapter.toJson(writer, value_.isRnptAbsent)
        
        writer.name("rnpt_check_status")
        exemplarProcessDTOAdapter.toJson(writer, value_.rnptCheckStatus)
        
        writer.endObject()
    }

    /**
     * The capacity 33 is the exact result length: 20 characters for GeneratedJsonAdapter, 1 for
     * each parenthesis and 11 for ExemplarDTO.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter")
        append('(')
        append("ExemplarDTO")
        append(')')
    }
}
