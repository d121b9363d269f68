/*
 * Reads and writes Annotation as a JSON object with the keys text, textColor, image, control,
 * testInfo, context and trackingInfo, delegating each value to an adapter taken from the Moshi
 * instance at construction. fromJson accepts the keys in any order and skips unknown ones. It
 * records in a bitmask which defaulted constructor parameters appeared. text and image must be
 * present and non-null. If every defaulted field appeared, it calls the constructor directly;
 * otherwise it calls Kotlin's synthetic default-argument constructor by reflection, caching that
 * lookup in constructorRef.
 */
package ru.renlero.app.android.atoms.data.deprecated

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import ru.renlero.app.android.atoms.data.AtomDTO
import ru.renlero.app.android.atoms.data.TestInfo
import ru.renlero.app.android.atoms.data.TrackingInfoDTO
import ru.renlero.app.android.atoms.utils.SpanComparableString

class AnnotationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Annotation>() {
    /**
     * The order of names here fixes the indexes that selectName returns, so the when branches in
     * fromJson depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text", "textColor", "image",
            "control", "testInfo", "context", "trackingInfo")

    private val textAdapter: JsonAdapter<SpanComparableString> =
            moshi.adapter(SpanComparableString::class.java, emptySet(), "text")

    /**
     * Shared by textColor and context, which are both nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "textColor")

    /**
     * Typed as non-null, but a null result is still possible and is rejected in fromJson by the ?:
     * throw.
     */
    private val imageAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "image")

    /**
     * control has no default parameter, so reading it clears no mask bit. An absent control simply
     * stays null.
     */
    private val controlAdapter: JsonAdapter<AtomDTO?> =
            moshi.adapter(AtomDTO::class.java, emptySet(), "control")

    private val testInfoAdapter: JsonAdapter<TestInfo?> =
            moshi.adapter(TestInfo::class.java, emptySet(), "testInfo")

    private val trackingInfoAdapter: JsonAdapter<Map<String, TrackingInfoDTO>?> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
                    TrackingInfoDTO::class.java), emptySet(), "trackingInfo")

    override fun toString(): String = "GeneratedJsonAdapter(Annotation)"

    override fun fromJson(reader: JsonReader): Annotation {
        // Starts with every bit set. Bit i stands for constructor parameter i (text 0 through
        // trackingInfo 6) and is cleared when a defaulted parameter's key is read, even if its
        // value is an explicit null.
        var mask0 = -1
        var text: SpanComparableString? = null
        var textColor: String? = null
        var image: String? = null
        var control: AtomDTO? = null
        var testInfo: TestInfo? = null
        var context: String? = null
        var trackingInfo: Map<String, TrackingInfoDTO>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws here. An absent key is caught only after the
                    // loop, by missingProperty.
                    text = textAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("text", "text", reader)
                }
                1 -> {
                    textColor = nullableStringAdapter.fromJson(reader)
                    // Clears bit 1 (textColor). The other masks clear bits 4, 5 and 6 for
                    // testInfo, context and trackingInfo.
                    mask0 = mask0 and 0xfffffffdu.toInt()
                }
                2 -> {
                    image = imageAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("image", "image", reader)
                }
                3 -> {
                    control = controlAdapter.fromJson(reader)
                }
                4 -> {
                    testInfo = testInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffefu.toInt()
                }
                5 -> {
                    context = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdfu.toInt()
                }
                6 -> {
                    trackingInfo = trackingInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbfu.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffff8d is all bits with 1, 4, 5 and 6 cleared (0x02+0x10+0x20+0x40 = 0x72). This
        // means every defaulted field was read, so no default needs filling in.
        return if (mask0 == 0xffffff8du.toInt()) {
            Annotation(
                    text = text ?: throw Util.missingProperty("text", "text", reader),
                    textColor = textColor,
                    image = image ?: throw Util.missingProperty("image", "image", reader),
                    control = control,
                    testInfo = testInfo,
                    context = context,
                    trackingInfo = trackingInfo
            )
        } else {
            // Bits still set tell the synthetic constructor to use defaults. For example, with
            // only testInfo absent the mask is 0xffffff9d: bit 4 stays set and testInfo becomes
            // its default, null.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Annotation> = this.constructorRef ?: Annotation::class.java.getDeclaredConstructor(SpanComparableString::class.java, String::class.java,
                    String::class.java, AtomDTO::class.java, TestInfo::class.java, String::class.java,
                    Map::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments follow the constructor order, then the mask, then null for the
            // DefaultConstructorMarker slot.
            localConstructor.newInstance(
                    text ?: throw Util.missingProperty("text", "text", reader),
                    textColor,
                    image ?: throw Util.missingProperty("image", "image", reader),
                    control,
                    testInfo,
                    context,
                    trackingInfo,
                    mask0,
                    null
            )
        }
    }

    /**
     * Writes all seven keys in the same order as options, passing null fields to their adapters as
     * well.
     */
    override fun toJson(writer: JsonWriter, value_: Annotation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        textAdapter.toJson(writer, value_.text)
        writer.name("textColor")
        nullableStringAdapter.toJson(writer, value_.textColor)
        writer.name("image")
        imageAdapter.toJson(writer, value_.image)
        writer.name("control")
        controlAdapter.toJson(writer, value_.control)
        writer.name("testInfo")
        testInfoAdapter.toJson(writer, value_.testInfo)
        writer.name("context")
        nullableStringAdapter.toJson(writer, value_.context)
        writer.name("trackingInfo")
        trackingInfoAdapter.toJson(writer, value_.trackingInfo)
        writer.endObject()
    }

    /**
     * Caches the reflective constructor. Being volatile, a lookup stored by one thread is visible
     * to others, and a race only repeats the lookup.
     */
    @Volatile
    var constructorRef: Constructor<Annotation>? = null
}
