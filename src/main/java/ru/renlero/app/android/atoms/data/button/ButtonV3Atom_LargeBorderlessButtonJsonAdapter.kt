/*
 * Reads and writes a LargeBorderlessButton as a JSON object of six fields through Moshi, with one
 * adapter per field. fromJson accepts the fields in any order and skips unknown names. It clears a
 * mask bit for each of the five optional fields it meets. If all five appeared, the ordinary
 * constructor is called. Otherwise a reflective constructor takes the mask so that missing fields
 * get their defaults, and that constructor is cached after the first lookup. toJson writes all six
 * fields in a fixed order.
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

class ButtonV3Atom_LargeBorderlessButtonJsonAdapter(moshi: Moshi) :
    JsonAdapter<ButtonV3Atom.LargeBorderlessButton>() {
    /**
     * The when branches 0 to 5 in fromJson depend on this exact order, because selectName returns
     * the position in this list.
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
        emptySet(),
        "text"
    )


    private val actionAdapter: JsonAdapter<AtomActionDTO?> = moshi.adapter(
        AtomActionDTO::class.java,
        emptySet(),
        "action"
    )

    /**
     * Typed as nullable, so a JSON null theme is accepted instead of failing.
     */
    private val themeAdapter: JsonAdapter<ButtonV3Atom.LargeBorderlessButton.LargeBorderLessButtonTheme?> =
        moshi.adapter(
            ButtonV3Atom.LargeBorderlessButton.LargeBorderLessButtonTheme::class.java,
            emptySet(),
            "theme"
        )

    private val contextAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "context"
    )

    private val testInfoAdapter: JsonAdapter<TestInfo?> = moshi.adapter(
        TestInfo::class.java,
        emptySet(),
        "testInfo"
    )

    /**
     * The parameterized Map<String, TrackingInfoDTO> type lets Moshi choose adapters for the map's
     * keys and values.
     */
    private val trackingInfoAdapter: JsonAdapter<Map<String, TrackingInfoDTO>?> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                TrackingInfoDTO::class.java
            ),
            emptySet(),
            "trackingInfo"
        )

    @Volatile
    private var constructorRef: Constructor<ButtonV3Atom.LargeBorderlessButton>? = null

    @Suppress("LongMethod")
    override fun fromJson(reader: JsonReader): ButtonV3Atom.LargeBorderlessButton {
        var constructorMarker: DefaultConstructorMarker? = null
        // Each optional field clears its own bit: 2 for action, 4 for theme, 8 for context, 16 for
        // testInfo, 32 for trackingInfo. Bit 1 for text is never cleared, because text is
        // required.
        var intmasks = -1
        var Text: SpanComparableString? = null
        var Action: AtomActionDTO? = null
        var Theme: ButtonV3Atom.LargeBorderlessButton.LargeBorderLessButtonTheme? = null
        var Context: String? = null
        var testInfo: TestInfo? = null
        var trackingInfo: Map<String, TrackingInfoDTO>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null text fails here, while an absent text fails after the loop with
                // missingProperty.
                0 -> Text = textAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "text", "text", reader
                )
                // The bit is cleared even if the value read is JSON null, so an explicit null
                // counts as present and is not replaced by a default.
                1 -> {
                    Action = actionAdapter.fromJson(reader)
                    intmasks = intmasks and 2.inv()
                }
                2 -> {
                    Theme = themeAdapter.fromJson(reader)
                    intmasks = intmasks and 4.inv()
                }
                3 -> {
                    Context = contextAdapter.fromJson(reader)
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
        // -63 is -1 with bits 2, 4, 8, 16 and 32 cleared (-1 - 62). It means every optional field
        // appeared, so no defaults are needed.
        return if (intmasks == -63) {
            ButtonV3Atom.LargeBorderlessButton(
                text = Text ?: throw Util.missingProperty(
                    "text",
                    "text",
                    reader
                ),
                action = Action, theme = Theme,
                context = Context,
                testInfo = testInfo,
                trackingInfo = trackingInfo
            )
        } else {
            // Any other mask goes to the constructor taking an Int mask and a
            // DefaultConstructorMarker, where a set bit requests that parameter's default. For
            // example, JSON with only text and action gives -1 & ~2 = -3. The lookup happens once
            // and is stored in constructorRef.
            val localConstructorRef = this.constructorRef
                ?: ButtonV3Atom.LargeBorderlessButton::class.java.getDeclaredConstructor(
                    SpanComparableString::class.java,
                    AtomActionDTO::class.java,
                    ButtonV3Atom.LargeBorderlessButton.LargeBorderLessButtonTheme::class.java,
                    String::class.java,
                    TestInfo::class.java,
                    Map::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { this.constructorRef = it }
            // Argument order must match the parameter types of the lookup above; the mask is
            // passed as read and constructorMarker stays null.
            localConstructorRef.newInstance(
                Text ?: throw Util.missingProperty(
                    "text",
                    "text",
                    reader
                ),
                Action, Theme, Context, testInfo, trackingInfo, intmasks, constructorMarker
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ButtonV3Atom.LargeBorderlessButton?) {
        // A null value is refused instead of being written.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Optional fields are written even when null; how such a null appears is left to the
        // field's adapter and the writer.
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
     * Capacity 56 matches the result exactly: 21 for the prefix, 34 for the type name and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String =
        buildString(56) {
            append("GeneratedJsonAdapter(").append("ButtonV3Atom.LargeBorderlessButton")
            append(')')
        }
}
