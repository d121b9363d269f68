/*
 * Reads and writes RatingDTO as a JSON object with eight snake_case keys. The options table fixes
 * key indexes 0 to 7, and fromJson maps them to local nullable holders. Once the object ends, it
 * checks the required fields and builds the DTO. All sub-adapters are looked up once in the
 * constructor and reused on every call, and one String adapter and one Boolean adapter are each
 * shared by two fields.
 */
package ru.renlero.seller.dashboard.master.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.LocalDateTime

public class RatingDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RatingDTO>() {
    /**
     * The order of names must match the when branches in fromJson; for example, index 3 is "title"
     * and index 7 is "widget_type".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("hint", "observation_end_at", "status",
        "title", "value", "visibility_fbo", "visibility_fbs", "widget_type")

    private val hintAdapter: JsonAdapter<RatingHintDTO> = moshi.adapter(RatingHintDTO::class.java,
        emptySet(), "hint")

    /**
     * The lookup happens at construction, so the Moshi instance must be able to supply a
     * LocalDateTime adapter or this adapter cannot be created.
     */
    private val observationEndAtAdapter: JsonAdapter<LocalDateTime?> =
        moshi.adapter(LocalDateTime::class.java, emptySet(), "observationEndAt")

    private val statusAdapter: JsonAdapter<RatingStatusDTO?> =
        moshi.adapter(RatingStatusDTO::class.java, emptySet(), "status")

    /**
     * Shared by title and widget_type; the "title" argument only names the field in lookup errors.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "title")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "value")

    /**
     * Shared by visibility_fbo and visibility_fbs.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "visibilityFbo")

    public override fun fromJson(reader: JsonReader): RatingDTO {
        // Nullable holders let the code tell an absent key, which stays null, from a value that
        // was read; required fields are checked only after endObject.
        var hint: RatingHintDTO? = null
        var observationEndAt: LocalDateTime? = null
        var status: RatingStatusDTO? = null
        var title: String? = null
        var `value`: String? = null
        var visibilityFbo: Boolean? = null
        var visibilityFbs: Boolean? = null
        var widgetType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> hint = hintAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hint", "hint",
                        reader)

                // Optional fields have no null check here, and a missing key leaves them null in
                // the result.
                1 -> observationEndAt = observationEndAtAdapter.fromJson(reader)
                // The enum adapter rejects a status string that matches no constant instead of
                // turning it into null.
                2 -> status = statusAdapter.fromJson(reader)
                3 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
                        reader)

                4 -> `value` = nullableStringAdapter.fromJson(reader)
                // A null for a required Boolean throws with both the Kotlin name and the JSON key,
                // here visibilityFbo and visibility_fbo.
                5 -> visibilityFbo = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("visibilityFbo",
                        "visibility_fbo", reader)

                6 -> visibilityFbs = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("visibilityFbs",
                        "visibility_fbs", reader)

                7 -> widgetType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("widgetType",
                        "widget_type", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Any key not in options is skipped whole, including nested objects or arrays.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"title":"A"} on its own fails here on hint, the first required field checked,
        // before title or the booleans are looked at.
        return RatingDTO(
            hint = hint ?: throw Util.missingProperty("hint", "hint", reader),
            observationEndAt = observationEndAt,
            status = status,
            title = title ?: throw Util.missingProperty("title", "title", reader),
            `value` = `value`,
            visibilityFbo = visibilityFbo ?: throw Util.missingProperty("visibilityFbo", "visibility_fbo",
                    reader),
            visibilityFbs = visibilityFbs ?: throw Util.missingProperty("visibilityFbs", "visibility_fbs",
                    reader),
            widgetType = widgetType ?: throw Util.missingProperty("widgetType", "widget_type", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: RatingDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all eight keys in a fixed order and passes nulls for the optional ones to their
        // adapters unchanged.
        writer.beginObject()
        writer.name("hint")
        hintAdapter.toJson(writer, value.hint)
        writer.name("observation_end_at")
        observationEndAtAdapter.toJson(writer, value.observationEndAt)
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value.value)
        writer.name("visibility_fbo")
        booleanAdapter.toJson(writer, value.visibilityFbo)
        writer.name("visibility_fbs")
        booleanAdapter.toJson(writer, value.visibilityFbs)
        writer.name("widget_type")
        stringAdapter.toJson(writer, value.widgetType)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(RatingDTO)"
}
