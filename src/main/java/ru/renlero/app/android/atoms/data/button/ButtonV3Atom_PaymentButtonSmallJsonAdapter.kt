/*
 * Converts a ButtonV3Atom.PaymentButtonSmall to and from a JSON object with the keys theme, style,
 * action, text, context, testInfo and trackingInfo, using Moshi. Each key is matched by its
 * position in options and handed to a per-field adapter that is fetched from the Moshi instance
 * once, at construction. fromJson records in a bit mask which defaulted constructor parameters
 * appeared. When any of them are absent, it calls the Kotlin defaults constructor through
 * reflection and caches that constructor in constructorRef. toJson writes every key in a fixed
 * order.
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

class ButtonV3Atom_PaymentButtonSmallJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ButtonV3Atom.PaymentButtonSmall>() {
    /**
     * The order of these names fixes the indices that selectName returns, so the branches of the
     * when in fromJson must stay in step with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "theme", "style", "action", "text", "context", "testInfo",
        "trackingInfo"
    )
    /**
     * theme and style have the same type, so this one adapter reads and writes both keys.
     */
    private val themeAdapter: JsonAdapter<ButtonV3Atom.PaymentButtonSmall.PaymentButtonSmallStyle> =
        moshi.adapter(
            ButtonV3Atom.PaymentButtonSmall.PaymentButtonSmallStyle::class.java, emptySet(), "theme"
        )
    private val actionAdapter: JsonAdapter<AtomActionDTO?> =
        moshi.adapter(AtomActionDTO::class.java, emptySet(), "action")
    private val textAdapter: JsonAdapter<SpanComparableString?> =
        moshi.adapter(SpanComparableString::class.java, emptySet(), "text")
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
     * Looked up by reflection on the first fromJson call that needs defaults, then reused; it is
     * volatile so other threads see the stored value. Two threads racing on that first call may
     * each look it up, and either result ends up stored.
     */
    @Volatile
    private var constructorRef: Constructor<ButtonV3Atom.PaymentButtonSmall>? = null

    override fun fromJson(reader: JsonReader): ButtonV3Atom.PaymentButtonSmall {
        var theme: ButtonV3Atom.PaymentButtonSmall.PaymentButtonSmallStyle? = null
        var style: ButtonV3Atom.PaymentButtonSmall.PaymentButtonSmallStyle? = null
        var action: AtomActionDTO? = null
        var text: SpanComparableString? = null
        var context: String? = null
        var testInfo: TestInfo? = null
        var trackingInfo: Map<String, TrackingInfoDTO>? = null
        // Each bit cleared marks a defaulted parameter that was present in the JSON
        var mask1 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any other key; unknown keys
            // are skipped together with their values, and a repeated key overwrites the earlier
            // value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // theme and action (bits 0 and 2) are not defaulted parameters, so reading them
                // leaves the mask unchanged; a missing theme is passed on as null.
                0 -> {
                    theme = themeAdapter.fromJson(reader)
                }
                1 -> {
                    style = themeAdapter.fromJson(reader)
                    // Bit n stands for constructor parameter n, so clearing bit 1 marks style as
                    // supplied; the branches below clear bits 3 to 6 in the same way.
                    mask1 = mask1 and 0x00000002.inv()
                }
                2 -> action = actionAdapter.fromJson(reader)
                3 -> {
                    text = textAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000008.inv()
                }
                4 -> {
                    context = contextAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000010.inv()
                }
                5 -> {
                    testInfo = testInfoAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000020.inv()
                }
                6 -> {
                    trackingInfo = trackingInfoAdapter.fromJson(reader)
                    mask1 = mask1 and 0x00000040.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffff85 is -1 with bits 1, 3, 4, 5 and 6 cleared (0x02+0x08+0x10+0x20+0x40 = 0x7A),
        // so all five defaulted keys were present and the plain constructor can be called.
        // Example: JSON without "context" keeps bit 4 set, the mask becomes 0xffffff95, and the
        // reflective path runs instead.
        return if (mask1 == 0xffffff85.toInt()) ButtonV3Atom.PaymentButtonSmall(
            theme,
            style,
            action,
            text,
            context,
            testInfo,
            trackingInfo,
        ) else {
            // Some defaulted parameters are missing: use the synthetic defaults constructor
            val localConstructor = constructorRef ?: ButtonV3Atom.PaymentButtonSmall::class.java.getDeclaredConstructor(
                ButtonV3Atom.PaymentButtonSmall.PaymentButtonSmallStyle::class.java,
                ButtonV3Atom.PaymentButtonSmall.PaymentButtonSmallStyle::class.java,
                AtomActionDTO::class.java,
                SpanComparableString::class.java,
                String::class.java,
                TestInfo::class.java,
                Map::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also {
                constructorRef = it
            }
            // The mask and a marker argument follow the seven fields; for each bit still set,
            // Kotlin substitutes the parameter's declared default for the null passed here.
            localConstructor.newInstance(
                theme,
                style,
                action,
                text,
                context,
                testInfo,
                trackingInfo,
                mask1,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ButtonV3Atom.PaymentButtonSmall?) {
        // A null value is rejected; callers that must write nulls wrap this adapter with
        // nullSafe().
        value ?: return throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Every property is written in the same order as options, whether it holds a value or
        // null.
        writer.beginObject()
        writer.name("theme")
        themeAdapter.toJson(writer, value.theme)
        writer.name("style")
        themeAdapter.toJson(writer, value.style)
        writer.name("action")
        actionAdapter.toJson(writer, value.action)
        writer.name("text")
        textAdapter.toJson(writer, value.text)
        writer.name("context")
        contextAdapter.toJson(writer, value.context)
        writer.name("testInfo")
        testInfoAdapter.toJson(writer, value.testInfo)
        writer.name("trackingInfo")
        trackingInfoAdapter.toJson(writer, value.trackingInfo)
        writer.endObject()
    }

    /**
     * Identifies this adapter in Moshi's error messages and debugging output.
     */
    override fun toString(): String = "GeneratedJsonAdapter(ButtonV3Atom.PaymentButtonSmall)"
}
