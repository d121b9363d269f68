/*
 * Reads and writes a GetButton as a JSON object of six fields through Moshi, handing each field to
 * its own adapter. fromJson accepts the fields in any order and skips unknown names. While
 * reading, it records in a bit mask which of context, testInfo and trackingInfo appeared. When all
 * three were seen it calls the ordinary constructor; otherwise it uses a reflective constructor,
 * cached after first use, that also takes the mask. toJson writes all six fields in a fixed order.
 */
package ru.renlero.app.android.atoms.data.button

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.jvm.internal.DefaultConstructorMarker
import ru.renlero.app.android.atoms.data.AtomActionDTO
import ru.renlero.app.android.atoms.data.TestInfo
import ru.renlero.app.android.atoms.data.TrackingInfoDTO
import ru.renlero.app.android.atoms.utils.SpanComparableString
import java.lang.reflect.Constructor

class ButtonV3Atom_GetButtonJsonAdapter(moshi: Moshi) : JsonAdapter<ButtonV3Atom.GetButton>() {
    /**
     * selectName returns the position in this list, so the when branches 0 to 5 must keep this
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "text",
        "action",
        "theme",
        "context",
        "testInfo",
        "trackingInfo"
    )


    private val textAdapter: JsonAdapter<SpanComparableString> = moshi.adapter(
        SpanComparableString::class.java,
        setOf(),
        "text"
    )

    private val actionAdapter: JsonAdapter<AtomActionDTO?> = moshi.adapter(
        AtomActionDTO::class.java,
        setOf(),
        "action"
    )

    private val themeAdapter: JsonAdapter<ButtonV3Atom.GetButton.Theme?> =
        moshi.adapter(
            ButtonV3Atom.GetButton.Theme::class.java,
            setOf(),
            "theme"
        )

    private val contextAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            setOf(),
            "context"
        )

    private val testInfoAdapter: JsonAdapter<TestInfo?> =
        moshi.adapter(
            TestInfo::class.java,
            setOf(),
            "testInfo"
        )

    /**
     * Built as the parameterized type Map<String, TrackingInfoDTO> so that the map's keys and
     * values go through matching adapters.
     */
    private val trackingInfoAdapter: JsonAdapter<Map<String, TrackingInfoDTO>?> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                TrackingInfoDTO::class.java
            ),
            setOf(),
            "trackingInfo"
        )

    @Volatile
    private var constructorRef: Constructor<ButtonV3Atom.GetButton>? = null

    @Suppress("LongMethod")
    override fun fromJson(reader: JsonReader): ButtonV3Atom.GetButton {
        var constructorMarker: DefaultConstructorMarker? = null
        // Starts with all bits set, and each optional field found clears the bit at its
        // constructor position: 8 for context, 16 for testInfo, 32 for trackingInfo.
        var intmasks = -1
        var Text: SpanComparableString? = null
        var Action: AtomActionDTO? = null
        var Theme: ButtonV3Atom.GetButton.Theme? = null
        var Context: String? = null
        var testInfo: TestInfo? = null
        var trackingInfo: Map<String, TrackingInfoDTO>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // text is required: a JSON null fails here, while an absent text fails later with
                // missingProperty.
                0 -> Text = textAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "text", "text", reader
                )
                // action and theme are stored but clear no bit in the mask.
                1 -> Action = actionAdapter.fromJson(reader)
                2 -> Theme = themeAdapter.fromJson(reader)
                3 -> {
                    Context = contextAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is JSON null, so an explicit
                    // null is told apart from absence.
                    intmasks = intmasks and 8.inv()
                }
                4 -> {
                    testInfo = testInfoAdapter.fromJson(reader)
                    intmasks = intmasks and 16.inv()
                }
                5 -> {
                    trackingInfo = trackingInfoAdapter.fromJson(reader)
                    intmasks = intmasks and 32.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -57 is -1 with bits 8, 16 and 32 cleared (-1 - 8 - 16 - 32). It means context, testInfo
        // and trackingInfo were all present, so the plain constructor can take every value as
        // read.
        return if (intmasks == -57) {
            ButtonV3Atom.GetButton(
                text = Text ?: throw Util.missingProperty(
                    "text",
                    "text",
                    reader
                ), action = Action, theme = Theme,
                context = Context,
                testInfo = testInfo,
                trackingInfo = trackingInfo
            )
        } else {
            // Any other mask, such as -9 when only context appeared, goes to the constructor that
            // takes an extra Int mask and a DefaultConstructorMarker; a set bit there asks for
            // that parameter's default value. The constructor is looked up once and kept in
            // constructorRef.
            val localConstructorRef = this.constructorRef
                ?: ButtonV3Atom.GetButton::class.java.getDeclaredConstructor(
                    SpanComparableString::class.java,
                    AtomActionDTO::class.java,
                    ButtonV3Atom.GetButton.Theme::class.java,
                    String::class.java,
                    TestInfo::class.java,
                    Map::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { this.constructorRef = it }
            // Arguments follow the parameter order of the lookup above; constructorMarker is
            // always null.
            localConstructorRef.newInstance(
                Text ?: throw Util.missingProperty(
                    "text",
                    "text",
                    reader
                ), Action, Theme, Context, testInfo, trackingInfo, intmasks, constructorMarker
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ButtonV3Atom.GetButton?) {
        // Null is rejected rather than written.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Every field is written, including the optional ones; how a null value appears is left to
        // its adapter and the writer.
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
     * Capacity 44 is the exact result length: 21 for the prefix, 22 for the type name and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("ButtonV3Atom.GetButton")
        append(')')
    }
}
