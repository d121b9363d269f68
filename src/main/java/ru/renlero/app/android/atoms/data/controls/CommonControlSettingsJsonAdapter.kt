/*
 * Reads and writes CommonControlSettings as a JSON object with the keys action, trackingInfo and
 * testInfo. Each value is handed to an adapter obtained from the Moshi instance at construction.
 * fromJson tracks in a bit mask which keys appeared. When all three appeared it calls the
 * constructor directly. Otherwise it calls the Kotlin default-arguments constructor, found by
 * reflection and cached in constructorRef, so that absent fields receive their declared defaults.
 */
package ru.renlero.app.android.atoms.data.controls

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

class CommonControlSettingsJsonAdapter(moshi: Moshi) : JsonAdapter<CommonControlSettings>() {
    private val options: JsonReader.Options = JsonReader.Options.of("action", "trackingInfo", "testInfo")
    private val actionAdapter: JsonAdapter<AtomActionDTO?> = moshi.adapter(AtomActionDTO::class.java, emptySet(), "action")
    private val trackingInfoAdapter: JsonAdapter<Map<String, TrackingInfoDTO>?> = moshi.adapter(Types.newParameterizedType(
            MutableMap::class.java, String::class.java, TrackingInfoDTO::class.java),
        emptySet(), "trackingInfo")
    private val testInfoAdapter: JsonAdapter<TestInfo?> = moshi.adapter(TestInfo::class.java, emptySet(), "testInfo")

    @Volatile
    private var constructorRef: Constructor<CommonControlSettings>? = null

    override fun fromJson(reader: JsonReader): CommonControlSettings {
        var action: AtomActionDTO? = null
        var trackingInfo: Map<String, TrackingInfoDTO>? = null
        var testInfo: TestInfo? = null
        // Every bit starts set, meaning use the default: bit 0 is action, bit 1 is trackingInfo
        // and bit 2 is testInfo. A key present with a JSON null still clears its bit, so the null
        // is kept as given.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Name unknown to us, skip it.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    action = actionAdapter.fromJson(reader)
                    mask = mask and 0b1.inv()
                }
                1 -> {
                    trackingInfo = trackingInfoAdapter.fromJson(reader)
                    mask = mask and 0b10.inv()
                }
                2 -> {
                    testInfo = testInfoAdapter.fromJson(reader)
                    mask = mask and 0b100.inv()
                }
            }
        }
        reader.endObject()

        // -8 is -1 with the three low bits cleared, so all three keys were read. Example: if only
        // action is present, mask is -2, the reflective path runs, and trackingInfo and testInfo
        // fall back to null.
        if (mask == -8) {
            return CommonControlSettings(action, trackingInfo, testInfo)
        }

        var constructor = constructorRef
        if (constructor == null) {
            // The extra int parameter takes the mask and the marker parameter receives null,
            // matching the Kotlin constructor that fills in default arguments.
            constructor = CommonControlSettings::class.java.getDeclaredConstructor(AtomActionDTO::class.java, Map::class.java,
                TestInfo::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            constructorRef = constructor
        }
        return constructor.newInstance(action, trackingInfo, testInfo, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: CommonControlSettings?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("action")
        actionAdapter.toJson(writer, value.action)

        writer.name("trackingInfo")
        trackingInfoAdapter.toJson(writer, value.trackingInfo)

        writer.name("testInfo")
        testInfoAdapter.toJson(writer, value.testInfo)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CommonControlSettings)"
    }
}
