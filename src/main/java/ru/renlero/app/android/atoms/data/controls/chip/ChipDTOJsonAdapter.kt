/*
 * Reads and writes ChipDTO as a JSON object with Moshi, handing each of the seven keys to its own
 * adapter taken from Moshi at construction. fromJson collects values into locals and records in a
 * bit mask which of state, subtitle and context appeared. It then builds the object through either
 * the primary constructor or a reflectively found constructor that takes the mask and fills in the
 * absent values. toJson writes every field back under the same key names.
 */
package ru.renlero.app.android.atoms.data.controls.chip

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ru.renlero.android.wrappers.main.chip.ChipState
import ru.renlero.app.android.atoms.data.common.CommonAtomLabel
import ru.renlero.app.android.atoms.data.controls.CommonControlSettings
import java.lang.reflect.Constructor

class ChipDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChipDTO>() {
    /**
     * Key order here fixes the indices that selectName returns, so the when branches 0 to 6 in
     * fromJson must stay in step with it.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("preset",
            "style",
            "state",
            "title",
            "subtitle",
            "common",
            "context")

    private val presetAdapter: JsonAdapter<ChipDTO.Preset?> =
        moshi.adapter(ChipDTO.Preset::class.java, emptySet(), "preset")

    private val styleAdapter: JsonAdapter<Style?> = moshi.adapter(Style::class.java,
        emptySet(), "style")

    private val stateAdapter: JsonAdapter<ChipState?> =
        moshi.adapter(ChipState::class.java, emptySet(), "state")

    private val titleAdapter: JsonAdapter<CommonAtomLabel> =
        moshi.adapter(CommonAtomLabel::class.java, emptySet(), "title")

    private val subtitleAdapter: JsonAdapter<CommonAtomLabel?> =
        moshi.adapter(CommonAtomLabel::class.java, emptySet(), "subtitle")

    private val commonAdapter: JsonAdapter<CommonControlSettings?> =
        moshi.adapter(
            CommonControlSettings::class.java, emptySet(), "common")

    private val contextAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "context")

    /**
     * Looked up on the first read that lacks a defaulted key and reused afterwards; two threads
     * that both find it null each repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ChipDTO>? = null

    override fun fromJson(reader: JsonReader): ChipDTO {
        var preset: ChipDTO.Preset? = null
        var style: Style? = null
        var state: ChipState? = null
        var title: CommonAtomLabel? = null
        var subtitle: CommonAtomLabel? = null
        var common: CommonControlSettings? = null
        var context: String? = null
        // Each cleared bit marks a defaulted parameter whose value was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // Preset, style and common never touch the mask, so when absent they reach the
                // constructor as null rather than as defaults.
                0 -> preset = presetAdapter.fromJson(reader)
                1 -> style = styleAdapter.fromJson(reader)
                2 -> {
                    state = stateAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so the constructor receives null
                    // instead of its default.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                // A title that is present but null fails here, while a missing title fails later
                // with missingProperty.
                3 -> title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                    "title",
                    reader)

                4 -> {
                    subtitle = subtitleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> common = commonAdapter.fromJson(reader)
                6 -> {
                    context = contextAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()
        // All defaulted parameters were read, so the primary constructor can be used directly
        if (mask0 == 0xffffffab.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return ChipDTO(
                preset = preset,
                style = style,
                state = state,
                title = title ?: throw Util.missingProperty("title", "title", reader),
                subtitle = subtitle,
                common = common,
                context = context,
            )
        } else {
            // Otherwise the synthetic defaults constructor fills in the missing values
            @Suppress("DEPRECATION")
            var constructorRef =
                this.constructorRef
            if (constructorRef == null) {
                // The seven property types come first, then the int mask and the marker type,
                // matching the argument order passed to newInstance.
                constructorRef =
                    ChipDTO::class.java.getDeclaredConstructor(
                        ChipDTO.Preset::class.java,
                        Style::class.java,
                        ChipState::class.java,
                        CommonAtomLabel::class.java,
                        CommonAtomLabel::class.java,
                        CommonControlSettings::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructorRef
            }
            // The trailing null fills the marker parameter, and each bit still set in mask0 tells
            // the constructor to use that parameter's default.
            @Suppress("UNCHECKED_CAST")
            val instance = constructorRef.newInstance(
                preset,
                style,
                state,
                title ?: throw Util.missingProperty("title", "title", reader),
                subtitle,
                common,
                context,
                mask0,
                null,
                )
            return instance
        }
    }

    override fun toJson(writer: JsonWriter, value: ChipDTO?) {
        // Null values are refused outright, so callers that need null support must wrap this
        // adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All seven keys are always written in the same order, so a value that was defaulted on
        // reading is written out explicitly.
        writer.beginObject()
        writer.name("preset")
        presetAdapter.toJson(writer, value.preset)
        writer.name("style")
        styleAdapter.toJson(writer, value.style)
        writer.name("state")
        stateAdapter.toJson(writer, value.state)
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        subtitleAdapter.toJson(writer, value.subtitle)
        writer.name("common")
        commonAdapter.toJson(writer, value.common)
        writer.name("context")
        contextAdapter.toJson(writer, value.context)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ChipDTO)"
    }
}
