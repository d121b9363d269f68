/*
 * AdvInfoVOJsonAdapter reads and writes AdvInfoVO while keeping Kotlin's default values for keys
 * missing from the JSON. fromJson tracks which keys appeared in a bitmask. If both appeared, it
 * calls the normal constructor. Otherwise it calls Kotlin's synthetic defaults constructor through
 * reflection, which substitutes false for each parameter whose bit is still set. toJson always
 * writes both keys.
 */
package ru.renlero.seller_app.platform_stream.api.auth.domain.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AdvInfoVOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AdvInfoVO>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("advertisement_click_campaign_enabled", "advertisement_enabled")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "advertisementClickCampaignEnabled")

    @Volatile
    private var constructorRef: Constructor<AdvInfoVO>? = null

    override fun fromJson(reader: JsonReader): AdvInfoVO {
        // Bit 0 stands for advertisement_click_campaign_enabled and bit 1 for
        // advertisement_enabled; a set bit means "not seen, use default".
        var constructorMask = 0b11
        // These false values are placeholders only; for parameters whose mask bit stays set, the
        // synthetic constructor ignores them.
        var advertisementClickCampaignEnabled: Boolean? = false
        var advertisementEnabled: Boolean? = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    advertisementClickCampaignEnabled = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("advertisementClickCampaignEnabled", "advertisement_click_campaign_enabled", reader)
                    // Clearing bit 0 marks this property as supplied. For example, JSON with only
                    // advertisement_enabled leaves mask 0b01.
                    constructorMask = constructorMask and 0b01.inv()
                }
                1 -> {
                    advertisementEnabled = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("advertisementEnabled", "advertisement_enabled", reader)
                    constructorMask = constructorMask and 0b10.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Mask 0 means both keys were present, so no defaults are needed.
        return if (constructorMask == 0) {
            AdvInfoVO(
                advertisementClickCampaignEnabled as Boolean,
                advertisementEnabled as Boolean
            )
        } else {
            // The synthetic constructor's signature is (boolean, boolean, int mask,
            // DefaultConstructorMarker), matching the parameter types listed below.
            val localConstructor = this.constructorRef ?:
                AdvInfoVO::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }

            localConstructor.newInstance(
                advertisementClickCampaignEnabled,
                advertisementEnabled,
                constructorMask,
                null // DefaultConstructorMarker
            )
        }
    }

    /**
     * A null value throws; both flags are written even when they equal their defaults.
     */
    override fun toJson(writer: JsonWriter, value: AdvInfoVO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("advertisement_click_campaign_enabled")
        booleanAdapter.toJson(writer, value.advertisementClickCampaignEnabled)
        writer.name("advertisement_enabled")
        booleanAdapter.toJson(writer, value.advertisementEnabled)
        writer.endObject()
    }

    /**
     * Capacity 31 is the length of "GeneratedJsonAdapter(AdvInfoVO)": 21 + 9 + 1.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("AdvInfoVO").append(')')
    }
}
