/*
 * Converts ButtonDTO to and from a JSON object keyed preset, style, isEnabled, title, subtitle and
 * common, with one Moshi adapter per field. fromJson fills local variables, skips unknown keys,
 * and records in a bit mask which defaulted fields were seen. title is checked for null when read
 * and for absence before construction. If every defaulted field appeared, it calls the constructor
 * with named arguments. Otherwise it calls the reflective default-arguments constructor, cached in
 * constructorRef, passing the mask so missing fields take their declared defaults. toJson writes
 * all six names in a fixed order.
 */
package ru.renlero.app.android.atoms.data.controls.button

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.internal.Util
import ru.renlero.app.android.atoms.data.common.CommonAtomLabel
import ru.renlero.app.android.atoms.data.controls.CommonControlSettings

class ButtonDTOJsonAdapter(moshi: Moshi) : JsonAdapter<ButtonDTO>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("preset", "style", "isEnabled", "title", "subtitle", "common")
    private val presetAdapter: JsonAdapter<ButtonDTO.Preset?> =
        moshi.adapter(ButtonDTO.Preset::class.java, emptySet(), "preset")
    private val styleAdapter: JsonAdapter<Style?> =
        moshi.adapter(Style::class.java, emptySet(), "style")
    /**
     * javaObjectType selects the boxed Boolean adapter, matching the nullable isEnabled field.
     */
    private val isEnabledAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isEnabled")
    private val titleAdapter: JsonAdapter<CommonAtomLabel> =
        moshi.adapter(CommonAtomLabel::class.java, emptySet(), "title")
    private val subtitleAdapter: JsonAdapter<CommonAtomLabel?> =
        moshi.adapter(CommonAtomLabel::class.java, emptySet(), "subtitle")
    private val commonAdapter: JsonAdapter<CommonControlSettings?> =
        moshi.adapter(CommonControlSettings::class.java, emptySet(), "common")

    @Volatile
    private var constructorRef: Constructor<ButtonDTO>? = null

    override fun fromJson(reader: JsonReader): ButtonDTO {
        var preset: ButtonDTO.Preset? = null
        var style: Style? = null
        var isEnabled: Boolean? = null
        var title: CommonAtomLabel? = null
        var subtitle: CommonAtomLabel? = null
        var common: CommonControlSettings? = null
        // Bits follow constructor parameter positions: 0 preset, 1 style, 2 isEnabled, 3 title, 4
        // subtitle, 5 common. A set bit tells the default-arguments constructor to use that
        // parameter's default, and only the four defaulted parameters ever get their bit cleared.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val _preset = presetAdapter.fromJson(reader)
                    preset = _preset
                    // Unset the bit in the mask.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    val _style = styleAdapter.fromJson(reader)
                    style = _style
                    // Unset the bit in the mask.
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    val _isEnabled = isEnabledAdapter.fromJson(reader)
                    isEnabled = _isEnabled
                    // Unset the bit in the mask.
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    // title has no default value, so its mask bit stays set.
                    val _title = titleAdapter.fromJson(reader)
                    // A key with a JSON null fails here with unexpectedNull. A missing key is a
                    // different case, reported later by missingProperty.
                    title = _title ?: throw Util.unexpectedNull(
                        "title", "title", reader
                    )
                }
                4 -> {
                    val _subtitle = subtitleAdapter.fromJson(reader)
                    subtitle = _subtitle
                    // Unset the bit in the mask.
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    val _common = commonAdapter.fromJson(reader)
                    // common has no default, so its bit is never cleared. An absent key leaves it
                    // null, which the nullable parameter accepts.
                    common = _common
                }
            }
        }
        reader.endObject()
        // -24 is -1 with bits 0, 1, 2 and 4 cleared (1+2+4+16=23), meaning all four defaulted keys
        // were present. Example: JSON with only title leaves mask at -1, so the reflective path
        // builds a SIZE_400, ACTION_PRIMARY, enabled button with a null subtitle and null common.
        if (mask == -24) {
            return ButtonDTO(
                preset = preset,
                style = style,
                isEnabled = isEnabled,
                title = title ?: throw Util.missingProperty(
                    "title",
                    "title",
                    reader
                ),
                subtitle = subtitle,
                common = common
            )
        } else {
            // The constructor is stored after the first lookup and reused. The trailing Int
            // parameter receives the mask and the marker parameter receives null.
            val localConstructor: Constructor<ButtonDTO> = this.constructorRef
                ?: ButtonDTO::class.java.getDeclaredConstructor(
                    ButtonDTO.Preset::class.java, Style::class.java,
                    Boolean::class.javaObjectType, CommonAtomLabel::class.java,
                    CommonAtomLabel::class.java, CommonControlSettings::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                preset,
                style,
                isEnabled,
                title ?: throw Util.missingProperty(
                    "title",
                    "title",
                    reader
                ),
                subtitle,
                common,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ButtonDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("preset")
        presetAdapter.toJson(writer, value.preset)
        writer.name("style")
        styleAdapter.toJson(writer, value.style)
        writer.name("isEnabled")
        isEnabledAdapter.toJson(writer, value.isEnabled)
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        subtitleAdapter.toJson(writer, value.subtitle)
        writer.name("common")
        commonAdapter.toJson(writer, value.common)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ButtonDTO)"
}
