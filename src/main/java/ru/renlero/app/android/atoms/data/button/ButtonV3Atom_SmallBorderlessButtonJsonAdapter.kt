/*
 * Converts a ButtonV3Atom.SmallBorderlessButton to and from a JSON object with the keys text,
 * action, theme, context, testInfo and trackingInfo, using Moshi. The property text is required.
 * The other five properties have constructor defaults and are tracked in a bit mask while the
 * object is read. If all five are present, fromJson calls the plain constructor. Otherwise it
 * calls the Kotlin defaults constructor, found by reflection and cached in constructorRef. toJson
 * writes all six keys in the order of options.
 */
package ru.renlero.app.android.atoms.data.button

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import ru.renlero.app.android.atoms.data.AtomActionDTO
import ru.renlero.app.android.atoms.data.TestInfo
import ru.renlero.app.android.atoms.data.TrackingInfoDTO
import ru.renlero.app.android.atoms.utils.SpanComparableString

class ButtonV3Atom_SmallBorderlessButtonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ButtonV3Atom.SmallBorderlessButton>() {
    /**
     * The position of each name is the index that selectName returns in fromJson, so reordering
     * this list means renumbering the branches there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "text", "action", "theme", "context", "testInfo",
        "trackingInfo"
    )
    private val textAdapter: JsonAdapter<SpanComparableString?> =
        moshi.adapter(SpanComparableString::class.java, emptySet(), "text")
    private val actionAdapter: JsonAdapter<AtomActionDTO?> =
        moshi.adapter(AtomActionDTO::class.java, emptySet(), "action")
    private val themeAdapter: JsonAdapter<ButtonV3Atom.SmallBorderlessButton.SmallBorderLessButtonTheme?> =
        moshi.adapter(
            ButtonV3Atom.SmallBorderlessButton.SmallBorderLessButtonTheme::class.java, emptySet(), "theme"
        )
    private val contextAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "context")
    private val testInfoAdapter: JsonAdapter<TestInfo?> =
        moshi.adapter(TestInfo::class.java, emptySet(), "testInfo")
    private val trackingInfoAdapter: JsonAdapter<Map<String, TrackingInfoDTO>?> =
        moshi.adapter<Map<String, TrackingInfoDTO>?>(
            Types.newParameterizedType(
                Map::class.java, String::class.java, TrackingInfoDTO::class.java
            ), emptySet(), "trackingInfo"
        )

    /**
     * Filled on the first fromJson call that lacks a defaulted key and reused afterwards; it is
     * volatile so the cached value is seen across threads, and concurrent first calls may each
     * perform the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ButtonV3Atom.SmallBorderlessButton>? = null

    override fun fromJson(reader: JsonReader): ButtonV3Atom.SmallBorderlessButton {
        var text: SpanComparableString? = null
        var action: AtomActionDTO? = null
        var theme: ButtonV3Atom.SmallBorderlessButton.SmallBorderLessButtonTheme? = null
        var context: String? = null
        var testInfo: TestInfo? = null
        var trackingInfo: Map<String, TrackingInfoDTO>? = null
        // Each bit cleared marks a defaulted parameter that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys not in options give -1 and are skipped with their values; a key that appears
            // twice keeps its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // text has no mask bit and must not be null: an explicit JSON null fails here,
                // while an absent key fails later through missingProperty.
                0 -> text = textAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("text", "text", reader)
                1 -> {
                    action = actionAdapter.fromJson(reader)
                    // 0xfffffffd is the inverse of 0x02 and clears bit 1 for action; the branches
                    // below clear bits 2 to 5 for theme, context, testInfo and trackingInfo.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    theme = themeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    context = contextAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    testInfo = testInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    trackingInfo = trackingInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffffc1 is -1 with bits 1 to 5 cleared (the inverse of 0x3E), so every defaulted key
        // was read. Example: when only text and action are present, bits 2 to 5 stay set, the mask
        // is 0xfffffffd, and the defaults constructor is used.
        return if (mask0 == 0xffffffc1.toInt()) ButtonV3Atom.SmallBorderlessButton(
            text ?: throw Util.missingProperty("text", "text", reader),
            action,
            theme,
            context,
            testInfo,
            trackingInfo,
        ) else {
            // Some defaulted parameters are missing: use the synthetic defaults constructor
            val localConstructor = constructorRef ?: ButtonV3Atom.SmallBorderlessButton::class.java.getDeclaredConstructor(
                SpanComparableString::class.java,
                AtomActionDTO::class.java,
                ButtonV3Atom.SmallBorderlessButton.SmallBorderLessButtonTheme::class.java,
                String::class.java,
                TestInfo::class.java,
                Map::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also {
                constructorRef = it
            }
            // text is checked here too because this branch also needs a non-null value; any of
            // bits 2 to 5 still set in mask0 makes the constructor use that parameter's default
            // instead of the null passed.
            localConstructor.newInstance(
                text ?: throw Util.missingProperty("text", "text", reader),
                action,
                theme,
                context,
                testInfo,
                trackingInfo,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ButtonV3Atom.SmallBorderlessButton?) {
        // Null is rejected outright; wrap the adapter with nullSafe() to write nullable values.
        value ?: return throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // All six keys are written on every call, including properties whose value is null.
        writer.beginObject()
        writer.name("text")
        textAdapter.toJson(writer, value.text)
        writer.name("action")
        actionAdapter.toJson(writer, value.action)
        writer.name("theme")
        themeAdapter.toJson(writer, value.theme)
        writer.name("context")
        contextAdapter.toJson(writer, value.context)
        writer.name("testInfo")
        testInfoAdapter.toJson(writer, value.testInfo)
        writer.name("trackingInfo")
        trackingInfoAdapter.toJson(writer, value.trackingInfo)
        writer.endObject()
    }

    /**
     * Names the adapter and its target type for Moshi's diagnostics.
     */
    override fun toString(): String = "GeneratedJsonAdapter(ButtonV3Atom.SmallBorderlessButton)"
}
