/*
 * Converts CarriageDetailDTO.CancelAvailability to and from JSON with Moshi's streaming reader and
 * writer. It is reached through the cancel_availability key of the parent carriage adapter. Both
 * keys are required and non-null, unknown keys are skipped, and writing emits both keys in a fixed
 * order.
 */
package ru.renlero.seller.postings.carriages.detail.master.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class CarriageDetailDTO_CancelAvailabilityJsonAdapter(moshi: Moshi) :
        JsonAdapter<CarriageDetailDTO.CancelAvailability>() {
    /**
     * The positions here, 0 for is_cancel_available and 1 for reason, must match the branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("is_cancel_available", "reason")

    /**
     * The primitive boolean adapter fails on a JSON null itself, so that error arises before the
     * null check in fromJson.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "isCancelAvailable")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "reason")

    override fun fromJson(reader: JsonReader):
            ru.renlero.seller.postings.carriages.detail.master.data.model.CarriageDetailDTO.CancelAvailability {
        reader.beginObject()
        var isCancelAvailable: Boolean? = null
        var reason: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Extra keys inside cancel_availability are consumed and ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    isCancelAvailable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "isCancelAvailable", "is_cancel_available", reader)
                }
                1 -> {
                    // An explicit "reason": null fails at once with unexpectedNull. The reason
                    // string is required even when cancelling is available.
                    reason = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "reason", "reason", reader)
                }
            }
        }
        reader.endObject()
        // The checks run after endObject. For example, {"is_cancel_available": true} is read fully
        // and then fails on the missing reason.
        return CarriageDetailDTO.CancelAvailability(
                isCancelAvailable = isCancelAvailable ?: throw Util.missingProperty("isCancelAvailable",
                        "is_cancel_available", reader),
                reason = reason ?: throw Util.missingProperty("reason", "reason", reader)
        )
    }

    override fun toJson(writer: JsonWriter,
            CancelAvailability: ru.renlero.seller.postings.carriages.detail.master.data.model.CarriageDetailDTO.CancelAvailability?) {
        if (CancelAvailability == null) {
            // A null CancelAvailability is refused. The parent adapter never passes null because
            // its field is non-null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_cancel_available")
        booleanAdapter.toJson(writer, CancelAvailability.isCancelAvailable)
        writer.name("reason")
        stringAdapter.toJson(writer, CancelAvailability.reason)
        writer.endObject()
    }

    override fun toString(): String {
        // The 58 matches the result length, since 21 characters for "GeneratedJsonAdapter(" plus
        // 36 for "CarriageDetailDTO.CancelAvailability" plus 1 for ")" make 58.
        return buildString(58) {
            append("GeneratedJsonAdapter(").append("CarriageDetailDTO.CancelAvailability").append(')')
        }
    }
}
