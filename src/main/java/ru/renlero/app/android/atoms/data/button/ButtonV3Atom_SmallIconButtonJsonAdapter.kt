/*
 * Converts ButtonV3Atom.SmallIconButton to and from a JSON object with Moshi, one key per
 * property. fromJson walks the object's keys through the options table and hands each value to the
 * adapter for that property's type. It also records in a bit mask which of the six optional
 * properties it saw. That mask picks between the plain constructor and a reflected constructor
 * that takes the mask plus a marker argument; the reflected one is cached in constructorRef after
 * the first lookup. toJson writes all seven names in a fixed order through the same adapters.
 */
package ru.renlero.app.android.atoms.data.button

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import ru.renlero.app.android.atoms.data.AtomActionDTO
import ru.renlero.app.android.atoms.data.TestInfo
import ru.renlero.app.android.atoms.data.TrackingInfoDTO

class ButtonV3Atom_SmallIconButtonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ButtonV3Atom.SmallIconButton>() {
    /**
     * The position in this list is the number selectName returns, so the order must match the
     * branches of the when in fromJson: icon is 0 and trackingInfo is 6.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("icon", "action", "tintColor",
        "theme", "context", "testInfo", "trackingInfo")

    /**
     * Non-null String adapter, because icon is the only required property; fromJson rejects an
     * explicit JSON null for it.
     */
    private val iconAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "icon")

    private val actionAdapter: JsonAdapter<AtomActionDTO?> = moshi.adapter(AtomActionDTO::class.java,
        emptySet(), "action")

    /**
     * Nullable String adapter shared by tintColor and context, which are both String?.
     */
    private val tintColorAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "tintColor")

    private val themeAdapter: JsonAdapter<ButtonV3Atom.SmallIconButtonStyle?> =
        moshi.adapter(ButtonV3Atom.SmallIconButtonStyle::class.java, emptySet(), "theme")

    private val testInfoAdapter: JsonAdapter<TestInfo?> = moshi.adapter(TestInfo::class.java,
        emptySet(), "testInfo")

    /**
     * Built from a parameterized Map<String, TrackingInfoDTO> type so that the map's values are
     * read as TrackingInfoDTO.
     */
    private val trackingInfoAdapter: JsonAdapter<Map<String, TrackingInfoDTO>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            TrackingInfoDTO::class.java),
            emptySet(), "trackingInfo")

    /**
     * Filled lazily on the first decode that lacks an optional property. Volatile makes the stored
     * reference visible to other threads; if two threads race, both look up the same constructor,
     * so either write is fine.
     */
    @Volatile
    private var constructorRef: Constructor<ButtonV3Atom.SmallIconButton>? = null

    override fun fromJson(reader: JsonReader): ButtonV3Atom.SmallIconButton {
        var icon: String? = null
        var action: AtomActionDTO? = null
        var tintColor: String? = null
        var theme: ButtonV3Atom.SmallIconButtonStyle? = null
        var context: String? = null
        var testInfo: TestInfo? = null
        var trackingInfo: Map<String, TrackingInfoDTO>? = null
        reader.beginObject()
        // Starts with all 32 bits set. Each optional property found clears its own bit, from
        // action at bit 1 to trackingInfo at bit 6, so a bit that stays set means that parameter
        // takes its default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are skipped together with their values, so unknown
                    // fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A present but null icon fails here with unexpectedNull, while a missing icon
                    // is caught later with missingProperty. A repeated key overwrites the earlier
                    // value.
                    icon = iconAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon",
                        reader)
                }
                1 -> {
                    action = actionAdapter.fromJson(reader)
                    // 0xFFFFFFFD clears only bit 1, the position of action.
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    tintColor = tintColorAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    theme = themeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    context = tintColorAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    testInfo = testInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    trackingInfo = trackingInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFBF.toInt()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFF81 is -1 with bits 1 to 6 cleared, meaning all six optional keys were seen. For
        // example, with only icon and action present, mask0 is 0xFFFFFFFD, bits 2 to 6 stay set
        // and the else branch runs.
        if (mask0 == 0xFFFFFF81.toInt()) {
            // Every optional property was present, so the primary constructor is called directly
            return ButtonV3Atom.SmallIconButton(
                icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
                action = action,
                tintColor = tintColor,
                theme = theme,
                context = context,
                testInfo = testInfo,
                trackingInfo = trackingInfo
            )
        } else {
            // Looks up the constructor that takes the seven properties, an int mask and the
            // DEFAULT_CONSTRUCTOR_MARKER type, and reuses it from constructorRef once found.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ButtonV3Atom.SmallIconButton> =
                this.constructorRef ?: ButtonV3Atom.SmallIconButton::class.java.getDeclaredConstructor(String::class.java,
                    AtomActionDTO::class.java, String::class.java,
                    ButtonV3Atom.SmallIconButtonStyle::class.java, String::class.java,
                    TestInfo::class.java, Map::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // Passes mask0 so the constructor fills each parameter whose bit is still set with its
            // default, and passes null for the marker argument.
            return localConstructor.newInstance(
                icon ?: throw Util.missingProperty("icon", "icon", reader),
                action,
                tintColor,
                theme,
                context,
                testInfo,
                trackingInfo,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ButtonV3Atom.SmallIconButton?) {
        // Null input is refused; a caller that needs nullable output must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Writes the seven names in the same order as options, each value through the adapter used
        // to read it.
        writer.name("icon")
        iconAdapter.toJson(writer, value.icon)
        writer.name("action")
        actionAdapter.toJson(writer, value.action)
        writer.name("tintColor")
        tintColorAdapter.toJson(writer, value.tintColor)
        writer.name("theme")
        themeAdapter.toJson(writer, value.theme)
        writer.name("context")
        tintColorAdapter.toJson(writer, value.context)
        writer.name("testInfo")
        testInfoAdapter.toJson(writer, value.testInfo)
        writer.name("trackingInfo")
        trackingInfoAdapter.toJson(writer, value.trackingInfo)
        writer.endObject()
    }

    /**
     * 50 is the exact length of the result, GeneratedJsonAdapter(ButtonV3Atom.SmallIconButton): 21
     * + 28 + 1 characters.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("ButtonV3Atom.SmallIconButton").append(')')
    }
}
