/*
 * Converts RegistrationApplicationResponse to and from a JSON object with Moshi, mapping the keys
 * application_id, is_crossborder and is_ip to their Kotlin properties and keeping the other keys
 * as named. fromJson reads keys in any order into nullable locals through three delegate adapters
 * that the constructor builds once. Once the object is closed, all seven fields must be present
 * before the response is built. toJson writes all seven keys in one fixed order through the same
 * delegates.
 */
package ru.renlero.seller.registration2.common.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RegistrationApplicationResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RegistrationApplicationResponse>() {
    /**
     * selectName returns the position of a key in this list, or -1 for a key not listed, so the
     * numbered branches in fromJson depend on this exact order.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "application",
        "application_id",
        "declineReason",
        "email",
        "is_crossborder",
        "is_ip",
        "status"
    )

    val applicationAdapter: JsonAdapter<ApplicationDTO> = moshi.adapter(
        ApplicationDTO::class.java,
        emptySet(),
        "application"
    )

    /**
     * One String adapter serves all four string fields; the name passed is that of the first field
     * that uses it.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "applicationId"
    )

    /**
     * Shared by both is_crossborder and is_ip.
     */
    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "isCrossborder"
    )

    override fun fromJson(reader: JsonReader): RegistrationApplicationResponse {
        // Each holder stays null until its key is read, so a null after the loop means the key
        // never appeared.
        var application: ApplicationDTO? = null
        var applicationId: String? = null
        var declineReason: String? = null
        var email: String? = null
        var isCrossborder: Boolean? = null
        var isIp: Boolean? = null
        var status: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice is simply assigned again, so the last value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are ignored: selectName leaves an unmatched name unread, so
                    // both the name and its value must be skipped to keep the reader in step.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null is rejected at once, and the error names both the Kotlin
                    // property and the JSON key.
                    application = applicationAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("application", "application", reader)
                }
                1 -> {
                    applicationId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("applicationId", "application_id", reader)
                }
                2 -> {
                    declineReason = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("declineReason", "declineReason", reader)
                }
                3 -> {
                    email = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("email", "email", reader)
                }
                4 -> {
                    isCrossborder = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isCrossborder", "is_crossborder", reader)
                }
                5 -> {
                    isIp = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isIp", "is_ip", reader)
                }
                6 -> {
                    status = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("status", "status", reader)
                }
            }
        }
        reader.endObject()

        // These checks run in declaration order, so the first absent key is the one reported; for
        // {"status":"x","extra":1}, "extra" is skipped and the error names application.
        application ?: throw Util.missingProperty("application", "application", reader)
        applicationId ?: throw Util.missingProperty("applicationId", "application_id", reader)
        declineReason ?: throw Util.missingProperty("declineReason", "declineReason", reader)
        email ?: throw Util.missingProperty("email", "email", reader)
        isCrossborder ?: throw Util.missingProperty("isCrossborder", "is_crossborder", reader)
        isIp ?: throw Util.missingProperty("isIp", "is_ip", reader)
        status ?: throw Util.missingProperty("status", "status", reader)

        return RegistrationApplicationResponse(
            application = application,
            applicationId = applicationId,
            declineReason = declineReason,
            email = email,
            isCrossborder = isCrossborder,
            isIp = isIp,
            status = status
        )
    }

    override fun toJson(writer: JsonWriter, value: RegistrationApplicationResponse?) {
        // A bare null is refused; nullable values have to go through a nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in this fixed order, whatever order they were read in.
        writer.beginObject()
        writer.name("application")
        applicationAdapter.toJson(writer, value.application)
        writer.name("application_id")
        stringAdapter.toJson(writer, value.applicationId)
        writer.name("declineReason")
        stringAdapter.toJson(writer, value.declineReason)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("is_crossborder")
        booleanAdapter.toJson(writer, value.isCrossborder)
        writer.name("is_ip")
        booleanAdapter.toJson(writer, value.isIp)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    /**
     * 53 is the exact length of the label: 20 characters for GeneratedJsonAdapter, 31 for the type
     * name and 2 for the parentheses.
     */
    override fun toString(): String =
        buildString(53) { append("GeneratedJsonAdapter(RegistrationApplicationResponse)") }
}
