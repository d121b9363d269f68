/*
 * Converts FbsSummary to and from a JSON object of three integer keys. fromJson matches keys
 * against a prebuilt options table, skips unknown ones, and keeps the last value of a repeated
 * key. It constructs the summary only once the object ends, so any absent key throws. toJson
 * writes the three keys in the same order as the options table.
 */
package ru.renlero.seller.dashboard.master.model.response

import androidx.activity.MainThreadExecutor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FbsSummaryJsonAdapter(moshi: Moshi) : JsonAdapter<FbsSummary>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "arbitration",
        "awaiting_deliver_today",
        "awaiting_packaging_today"
    )

    /**
     * A single Int adapter serves all three fields, since each is a required Int.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "arbitration")

    override fun fromJson(reader: JsonReader): FbsSummary? {
        var arbitration: Int? = null
        var awaitingDeliverToday: Int? = null
        var awaitingPackagingToday: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // An unrecognised key gives -1, and both its name and its value must be skipped so
            // that the reader is positioned at the next key.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    arbitration = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("arbitration", "arbitration", reader)
                }
                1 -> {
                    awaitingDeliverToday = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("awaitingDeliverToday", "awaiting_deliver_today", reader)
                }
                2 -> {
                    awaitingPackagingToday = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("awaitingPackagingToday", "awaiting_packaging_today", reader)
                }
            }
        }
        reader.endObject()

        // The Kotlin property name and the JSON key are both passed to the error. For example, a
        // body of {"arbitration": 2} passes the first argument and then fails on
        // awaitingDeliverToday.
        return FbsSummary(
            arbitration = arbitration ?: throw Util.missingProperty("arbitration", "arbitration", reader),
            awaitingDeliverToday = awaitingDeliverToday ?: throw Util.missingProperty("awaitingDeliverToday", "awaiting_deliver_today", reader),
            awaitingPackagingToday = awaitingPackagingToday ?: throw Util.missingProperty("awaitingPackagingToday", "awaiting_packaging_today", reader),
        )
    }

    /**
     * A null summary throws rather than being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: FbsSummary?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("arbitration")
        this.intAdapter.toJson(writer, value_.arbitration)

        writer.name("awaiting_deliver_today")
        this.intAdapter.toJson(writer, value_.awaitingDeliverToday)

        writer.name("awaiting_packaging_today")
        this.intAdapter.toJson(writer, value_.awaitingPackagingToday)

        writer.endObject()
    }

    override fun toString(): String =
        MainThreadExecutor.builtString(32, "GeneratedJsonAdapter(FbsSummary)", "StringBuilder(capacity).…builderAction).toString()")
}
