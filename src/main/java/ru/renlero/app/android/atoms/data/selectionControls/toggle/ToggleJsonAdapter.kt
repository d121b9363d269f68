/*
 * Converts Toggle objects to and from JSON objects using Moshi. fromJson matches each key against
 * options and hands its value to a per-type adapter, while a bitmask records which of the five
 * keys appeared. If all five appeared, the data-class constructor is called directly. Otherwise a
 * reflectively found defaults constructor is used, so Kotlin fills each missing property with its
 * declared default, and that constructor is cached in constructorRef. toJson writes the same five
 * keys.
 */
package ru.renlero.app.android.atoms.data.selectionControls.toggle

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ru.renlero.app.android.atoms.data.TestInfo
import ru.renlero.app.android.atoms.data.TrackingInfoDTO
import java.lang.reflect.Constructor

/**
 * JSON adapter for [Toggle].
 *
 * @see ru.renlero.app.android.atoms.data.selectionControls.toggle.Toggle
 */
public class ToggleJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Toggle>() {
    /**
     * Key positions here must match the when branches in fromJson: isSelected is 0, isEnabled 1,
     * context 2, testInfo 3, trackingInfo 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isSelected", "isEnabled", "context",
            "testInfo", "trackingInfo")

    /**
     * This nullable Boolean adapter serves both isSelected and isEnabled.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
            "isSelected")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "context")

    private val testInfoAdapter: JsonAdapter<TestInfo?> = moshi.adapter(TestInfo::class.java, emptySet(),
            "testInfo")

    private val trackingInfoAdapter: JsonAdapter<Map<String, TrackingInfoDTO>?> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            TrackingInfoDTO::class.java), emptySet(), "trackingInfo")

    @Volatile
    private var constructorRef: Constructor<Toggle>? = null

    public override fun toString(): String = buildString(28) {
            append("GeneratedJsonAdapter(").append("Toggle").append(')') }

    public override fun fromJson(reader: JsonReader): Toggle {
        var isSelected: Boolean? = null
        var isEnabled: Boolean? = null
        var context: String? = null
        var testInfo: TestInfo? = null
        var trackingInfo: Map<String, TrackingInfoDTO>? = null

        // Starts with all bits set; each key read clears its own bit (bit 0 isSelected through bit
        // 4 trackingInfo), and any bit still set tells the defaults constructor to use that
        // parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    isSelected = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and (0x1.inv().toInt())
                }
                1 -> {
                    isEnabled = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and (0x2.inv().toInt())
                }
                2 -> {
                    context = stringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x4.inv().toInt())
                }
                3 -> {
                    testInfo = testInfoAdapter.fromJson(reader)
                    mask0 = mask0 and (0x8.inv().toInt())
                }
                4 -> {
                    trackingInfo = trackingInfoAdapter.fromJson(reader)
                    mask0 = mask0 and (0x10.inv().toInt())
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 has only the low five bits clear, meaning every key was seen. For input with
        // just isSelected and context, mask0 is -1 and ~1 and ~4 = 0xfffffffa, so the else branch
        // runs, isEnabled becomes true and testInfo and trackingInfo become null. A key given as
        // explicit JSON null still clears its bit, so null is kept rather than the default.
        return if (mask0 == 0xffffffe0.toInt()) {
            Toggle(
                isSelected = isSelected,
                isEnabled = isEnabled,
                context = context,
                testInfo = testInfo,
                trackingInfo = trackingInfo,
            )
        } else {
            // Parameter types are the five properties, then the Int mask, then the marker type,
            // which is the shape of the Kotlin defaults constructor.
            val localConstructor: Constructor<Toggle> = this.constructorRef ?:
                        Toggle::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType, String::class.java, TestInfo::class.java,
                        Map::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            // The trailing null fills the marker parameter.
            localConstructor.newInstance(
                    isSelected,
                    isEnabled,
                    context,
                    testInfo,
                    trackingInfo,
                    mask0,
                    null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: Toggle?) {
        // A null Toggle is rejected here; callers needing null support wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All five keys are written in a fixed order, and null property values are passed to the
        // per-type adapters.
        writer.beginObject()
        writer.name("isSelected")
        booleanAdapter.toJson(writer, value_.isSelected)
        writer.name("isEnabled")
        booleanAdapter.toJson(writer, value_.isEnabled)
        writer.name("context")
        stringAdapter.toJson(writer, value_.context)
        writer.name("testInfo")
        testInfoAdapter.toJson(writer, value_.testInfo)
        writer.name("trackingInfo")
        trackingInfoAdapter.toJson(writer, value_.trackingInfo)
        writer.endObject()
    }
}
