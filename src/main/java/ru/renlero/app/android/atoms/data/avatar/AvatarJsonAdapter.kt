/*
 * Reads an Avatar from a JSON object and writes one back, with one Moshi adapter per field type
 * that is looked up once at construction and reused on every call. fromJson gathers each known key
 * into a local and builds the Avatar only after the object ends, so key order does not matter.
 * toJson writes all seven keys in the order of options.
 */
package ru.renlero.app.android.atoms.data.avatar

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import ru.renlero.app.android.atoms.data.TestInfo
import ru.renlero.app.android.atoms.data.TrackingInfoDTO
import ru.renlero.app.android.atoms.data.button.Icon

class AvatarJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Avatar>() {
    /**
     * Each name's position is the index selectName returns, so the branches in fromJson must
     * follow this order when a key is added or moved.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("icon", "initials",
        "fallbackColor", "theme", "context", "testInfo", "trackingInfo")

    private val iconAdapter: JsonAdapter<Icon?> = moshi.adapter(Icon::class.java, emptySet(), "icon")

    /**
     * This one String adapter serves initials, fallbackColor and context.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "initials")

    private val themeAdapter: JsonAdapter<Avatar.Theme> = moshi.adapter(Avatar.Theme::class.java,
        emptySet(), "theme")

    private val testInfoAdapter: JsonAdapter<TestInfo?> = moshi.adapter(TestInfo::class.java,
        emptySet(), "testInfo")

    /**
     * Map<String, TrackingInfoDTO> is built as a runtime type because a class literal cannot carry
     * type arguments.
     */
    private val trackingInfoAdapter: JsonAdapter<Map<String, TrackingInfoDTO>?> =
        moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
            TrackingInfoDTO::class.java), emptySet(), "trackingInfo")

    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Avatar").append(')')
    }

    /** Theme is required; every other field stays null when absent or null. */
    override fun fromJson(reader: JsonReader): Avatar {
        var icon: Icon? = null
        var initials: String? = null
        var fallbackColor: String? = null
        var theme: Avatar.Theme? = null
        var context: String? = null
        var testInfo: TestInfo? = null
        var trackingInfo: Map<String, TrackingInfoDTO>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // -1 is any key not in options. It is skipped together with its value, and a repeated
            // key keeps its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> icon = iconAdapter.fromJson(reader)
                1 -> initials = stringAdapter.fromJson(reader)
                2 -> fallbackColor = stringAdapter.fromJson(reader)
                // An explicit "theme": null fails here at once, while a missing key is caught only
                // after the whole object is read.
                3 -> theme = themeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("theme", "theme",
                    reader)
                4 -> context = stringAdapter.fromJson(reader)
                5 -> testInfo = testInfoAdapter.fromJson(reader)
                6 -> trackingInfo = trackingInfoAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // For example, {"initials":"AB"} reads through the loop and then fails here as a missing
        // theme.
        return Avatar(
            icon = icon,
            initials = initials,
            fallbackColor = fallbackColor,
            theme = theme ?: throw Util.missingProperty("theme", "theme", reader),
            context = context,
            testInfo = testInfo,
            trackingInfo = trackingInfo,
        )
    }

    override fun toJson(writer: JsonWriter, value: Avatar?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every field is named even when null. A JSON null then written for it is dropped with its
        // name unless the writer serializes nulls.
        writer.name("icon")
        iconAdapter.toJson(writer, value.icon)
        writer.name("initials")
        stringAdapter.toJson(writer, value.initials)
        writer.name("fallbackColor")
        stringAdapter.toJson(writer, value.fallbackColor)
        writer.name("theme")
        themeAdapter.toJson(writer, value.theme)
        writer.name("context")
        stringAdapter.toJson(writer, value.context)
        writer.name("testInfo")
        testInfoAdapter.toJson(writer, value.testInfo)
        writer.name("trackingInfo")
        trackingInfoAdapter.toJson(writer, value.trackingInfo)
        writer.endObject()
    }
}
