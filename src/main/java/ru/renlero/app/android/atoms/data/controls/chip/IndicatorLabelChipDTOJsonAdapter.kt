/*
 * Converts between JSON objects and IndicatorLabelChipDTO with Moshi, passing each of the nine
 * fields to its own adapter, which is fetched from the Moshi instance when the adapter is built.
 * fromJson matches keys against a fixed options table and records in an int bitmask which
 * defaulted fields were present. It then builds the object with the plain constructor, or, if any
 * defaulted field was absent, with a reflected constructor that applies Kotlin defaults for the
 * bits still set. That reflected constructor is looked up once and cached in a volatile field
 * shared by all reads. toJson writes the same nine names back in a fixed order.
 */
package ru.renlero.app.android.atoms.data.controls.chip

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import ru.renlero.android.wrappers.main.chip.ChipState
import ru.renlero.app.android.atoms.data.common.CommonAtomLabel
import ru.renlero.app.android.atoms.data.controls.CommonControlSettings
import ru.renlero.app.android.atoms.data.indicator.Indicator
import com.squareup.moshi.internal.Util

public class IndicatorLabelChipDTOJsonAdapter(moshi: Moshi) :
    JsonAdapter<IndicatorLabelChipDTO>() {
    /**
     * Index order is what selectName returns and must match the when branches below: 0 is preset,
     * 4 is title and 8 is context. Names not in this list give -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("preset", "style", "state",
            "indicatorType", "title", "subtitle", "indicator", "common", "context")

    private val presetAdapter: JsonAdapter<IndicatorLabelChipDTO.Preset> =
            moshi.adapter(IndicatorLabelChipDTO.Preset::class.java, emptySet(), "preset")

    private val styleAdapter: JsonAdapter<Style> = moshi.adapter(Style::class.java, emptySet(),
            "style")

    private val stateAdapter: JsonAdapter<ChipState> = moshi.adapter(ChipState::class.java,
            emptySet(), "state")

    private val indicatorTypeAdapter: JsonAdapter<IndicatorLabelChipDTO.IndicatorType> =
            moshi.adapter(IndicatorLabelChipDTO.IndicatorType::class.java, emptySet(),
            "indicatorType")

    private val titleAdapter: JsonAdapter<CommonAtomLabel> =
            moshi.adapter(CommonAtomLabel::class.java, emptySet(), "title")

    private val subtitleAdapter: JsonAdapter<CommonAtomLabel?> =
            moshi.adapter(CommonAtomLabel::class.java, emptySet(), "subtitle")

    private val indicatorAdapter: JsonAdapter<Indicator?> = moshi.adapter(Indicator::class.java,
            emptySet(), "indicator")

    private val commonAdapter: JsonAdapter<CommonControlSettings?> =
            moshi.adapter(CommonControlSettings::class.java, emptySet(), "common")

    private val contextAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "context")

    /**
     * Filled lazily by the first read that lacks a defaulted field. It is volatile so other
     * threads see the stored reference, and a race between threads only repeats the lookup.
     */
    @Volatile
    private var cachedConstructor: Constructor<IndicatorLabelChipDTO>? = null

    override fun fromJson(reader: JsonReader): IndicatorLabelChipDTO {
        // Starts with every bit set. Each defaulted field that is read clears its own bit, from
        // preset at bit 0 to context at bit 8, so a bit still set afterwards means that parameter
        // takes its default.
        var _mask0 = -1
        var context: String? = null
        reader.beginObject()
        var preset: IndicatorLabelChipDTO.Preset? = null
        var style: Style? = null
        var state: ChipState? = null
        var indicatorType: IndicatorLabelChipDTO.IndicatorType? = null
        var title: CommonAtomLabel? = null
        var subtitle: CommonAtomLabel? = null
        var indicator: Indicator? = null
        var common: CommonControlSettings? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    preset = presetAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    style = styleAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    state = stateAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    indicatorType = indicatorTypeAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    title = titleAdapter.fromJson(reader)
                    // A title that is present but null is rejected here, while a title that is
                    // absent altogether is reported only after the loop, by missingProperty.
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }
                5 -> {
                    subtitle = subtitleAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    indicator = indicatorAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    // common and title clear no bit, so they never force the defaults path. common
                    // is passed on as read, and stays null if absent.
                    common = commonAdapter.fromJson(reader)
                }
                8 -> {
                    context = contextAdapter.fromJson(reader)
                    _mask0 = _mask0 and 0xfffffeff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffe90 is -1 with bits 0, 1, 2, 3, 5, 6 and 8 cleared, which means all seven
        // defaulted fields were seen. For example, JSON without style leaves bit 1 set, giving
        // 0xfffffe92, so the else branch runs.
        @Suppress("RemoveRedundantQualifierName", "UNCHECKED_CAST")
        return if (_mask0 == 0xfffffe90.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            IndicatorLabelChipDTO(
                    preset = preset,
                    style = style,
                    state = state,
                    indicatorType = indicatorType,
                    title = title ?: throw Util.missingProperty("title", "title", reader),
                    subtitle = subtitle,
                    indicator = indicator,
                    common = common,
                    context = context
                    )
        } else {
            // The parameter list is the nine field types followed by the int mask and the
            // default-constructor marker. It must stay in step with the DTO's constructor, or
            // getDeclaredConstructor throws NoSuchMethodException.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<IndicatorLabelChipDTO> = this.cachedConstructor ?:
                    IndicatorLabelChipDTO::class.java.getDeclaredConstructor(IndicatorLabelChipDTO.Preset::class.java,
                    Style::class.java, ChipState::class.java,
                    IndicatorLabelChipDTO.IndicatorType::class.java, CommonAtomLabel::class.java,
                    CommonAtomLabel::class.java, Indicator::class.java, CommonControlSettings::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also
                    {
                this.cachedConstructor = it
            }
            // Values passed for fields whose bit is still set are replaced by their defaults, and
            // the trailing null fills the marker slot.
            localConstructor.newInstance(
                    preset,
                    style,
                    state,
                    indicatorType,
                    title ?: throw Util.missingProperty("title", "title", reader),
                    subtitle,
                    indicator,
                    common,
                    context,
                    _mask0,
                    null)
        }
    }

    override fun toJson(writer: JsonWriter, value: IndicatorLabelChipDTO?) {
        // A null value is not written as JSON null here, so callers that need that must wrap this
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("preset")
        presetAdapter.toJson(writer, value.preset)
        writer.name("style")
        styleAdapter.toJson(writer, value.style)
        writer.name("state")
        stateAdapter.toJson(writer, value.state)
        writer.name("indicatorType")
        indicatorTypeAdapter.toJson(writer, value.indicatorType)
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        subtitleAdapter.toJson(writer, value.subtitle)
        writer.name("indicator")
        indicatorAdapter.toJson(writer, value.indicator)
        writer.name("common")
        commonAdapter.toJson(writer, value.common)
        writer.name("context")
        contextAdapter.toJson(writer, value.context)
        writer.endObject()
    }

    /**
     * The capacity of 43 is only a buffer size hint for the fixed text.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("IndicatorLabelChipDTO").append(')')
    }
}
