/*
 * Converts RatingDTO to and from a JSON object with eight keys, including a nested hint object
 * handled by the RatingHintDTO adapter. fromJson collects the keys in any order into nullable
 * locals and builds RatingDTO after endObject. The keys hint, title, visibility_fbo,
 * visibility_fbs and widget_type are required. The keys observation_end_at, status and value may
 * be absent or null, and their fields then stay null. A required key rejects an explicit JSON null
 * immediately, and an absent required key is reported once the object ends. toJson writes all
 * eight keys in a fixed order.
 */
package ru.renlero.seller_app.dashboard.master.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.LocalDateTime

public class RatingDTOJsonAdapter(moshi: Moshi) : JsonAdapter<RatingDTO>() {
    /**
     * Indexes 0 to 7 follow this order and must stay in step with the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("hint", "observation_end_at",
            "status", "title", "value", "visibility_fbo", "visibility_fbs", "widget_type")

    private val ratingHintDTOAdapter: JsonAdapter<RatingHintDTO> =
        moshi.adapter(RatingHintDTO::class.java, emptySet(), "hint")

    private val observationEndAtAdapter: JsonAdapter<LocalDateTime?> =
        moshi.adapter(LocalDateTime::class.java, emptySet(), "observationEndAt")

    private val statusAdapter: JsonAdapter<RatingDTO.RatingStatusDTO?> =
        moshi.adapter(RatingDTO.RatingStatusDTO::class.java, emptySet(), "status")

    /**
     * This adapter also serves widget_type, since both keys are non-null strings.
     */
    private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    /**
     * This adapter differs from titleAdapter only in its nullable type. It serves value, which may
     * be null.
     */
    private val valueAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "value")

    /**
     * One adapter is shared by visibility_fbo and visibility_fbs.
     */
    private val visibilityAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "visibilityFbo")

    public override fun fromJson(reader: JsonReader): RatingDTO {
        var hint: RatingHintDTO? = null
        var observationEndAt: LocalDateTime? = null
        var status: RatingDTO.RatingStatusDTO? = null
        var title: String? = null
        var value: String? = null
        var visibilityFbo: Boolean? = null
        var visibilityFbs: Boolean? = null
        var widgetType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> hint = ratingHintDTOAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("hint", "hint", reader)
                // The optional keys are assigned without a null check, so JSON null and an absent
                // key both leave null.
                1 -> observationEndAt = observationEndAtAdapter.fromJson(reader)
                2 -> status = statusAdapter.fromJson(reader)
                3 -> title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
                        reader)
                4 -> value = valueAdapter.fromJson(reader)
                5 -> visibilityFbo = visibilityAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("visibilityFbo", "visibility_fbo", reader)
                6 -> visibilityFbs = visibilityAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("visibilityFbs", "visibility_fbs", reader)
                7 -> widgetType = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("widgetType",
                        "widget_type", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The fields are checked in argument order, so hint is reported first when several are
        // missing. For example, an object with every required key except widget_type throws
        // missingProperty("widgetType", "widget_type").
        return RatingDTO(
            hint = hint ?: throw Util.missingProperty("hint", "hint", reader),
            observationEndAt = observationEndAt,
            status = status,
            title = title ?: throw Util.missingProperty("title", "title", reader),
            value = value,
            visibilityFbo = visibilityFbo ?: throw Util.missingProperty("visibilityFbo",
                    "visibility_fbo", reader),
            visibilityFbs = visibilityFbs ?: throw Util.missingProperty("visibilityFbs",
                    "visibility_fbs", reader),
            widgetType = widgetType ?: throw Util.missingProperty("widgetType", "widget_type", reader),
        )
    }

    public override fun toJson(writer: JsonWriter, value_: RatingDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hint")
        ratingHintDTOAdapter.toJson(writer, value_.hint)
        writer.name("observation_end_at")
        observationEndAtAdapter.toJson(writer, value_.observationEndAt)
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.name("value")
        valueAdapter.toJson(writer, value_.value)
        writer.name("visibility_fbo")
        visibilityAdapter.toJson(writer, value_.visibilityFbo)
        writer.name("visibility_fbs")
        visibilityAdapter.toJson(writer, value_.visibilityFbs)
        writer.name("widget_type")
        titleAdapter.toJson(writer, value_.widgetType)
        writer.endObject()
    }

    /**
     * The capacity of 31 is 21 + 9 + 1, the length of GeneratedJsonAdapter(RatingDTO).
     */
    public override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("RatingDTO").append(')')
    }
}
