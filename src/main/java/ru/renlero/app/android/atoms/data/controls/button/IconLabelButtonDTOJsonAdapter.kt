/*
 * Converts IconLabelButtonDTO to and from JSON objects with Moshi. The constructor resolves one
 * delegate adapter per property from the given Moshi instance. fromJson matches keys against a
 * fixed name list, decodes each value with its delegate and records in a bit mask which defaulted
 * properties appeared. It then either calls the data class constructor directly or, when some of
 * those keys were absent, calls a cached reflective constructor that fills in the defaults. toJson
 * writes all eight keys in the same order as the name list.
 */
package ru.renlero.app.android.atoms.data.controls.button

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import ru.renlero.app.android.atoms.data.common.CommonAtomIcon
import ru.renlero.app.android.atoms.data.common.CommonAtomLabel
import ru.renlero.app.android.atoms.data.controls.CommonControlSettings

internal class IconLabelButtonDTOJsonAdapter(moshi: Moshi) : JsonAdapter<IconLabelButtonDTO?>() {
    @Volatile
    private var constructorRef: Constructor<IconLabelButtonDTO>? = null

    /**
     * The position of each name here is the index that selectName returns, so this list must stay
     * in step with the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "preset",
        "style",
        "isEnabled",
        "title",
        "subtitle",
        "icon",
        "iconSide",
        "common",
    )

    private val presetAdapter = moshi.adapter<IconLabelButtonDTO.Preset?>(
        IconLabelButtonDTO.Preset::class.java,
        emptySet(),
        "preset",
    )

    private val styleAdapter = moshi.adapter<Style?>(
        Style::class.java,
        emptySet(),
        "style",
    )

    /**
     * Uses the boxed Boolean type so that a JSON null decodes to null instead of failing as a
     * primitive.
     */
    private val isEnabledAdapter = moshi.adapter<Boolean?>(
        Boolean::class.javaObjectType,
        emptySet(),
        "isEnabled",
    )

    private val titleAdapter = moshi.adapter<CommonAtomLabel>(
        CommonAtomLabel::class.java,
        emptySet(),
        "title",
    )

    private val subtitleAdapter = moshi.adapter<CommonAtomLabel?>(
        CommonAtomLabel::class.java,
        emptySet(),
        "subtitle",
    )

    private val iconAdapter = moshi.adapter<CommonAtomIcon?>(
        CommonAtomIcon::class.java,
        emptySet(),
        "icon",
    )

    private val iconSideAdapter = moshi.adapter<IconSide?>(
        IconSide::class.java,
        emptySet(),
        "iconSide",
    )

    private val commonAdapter = moshi.adapter<CommonControlSettings?>(
        CommonControlSettings::class.java,
        emptySet(),
        "common",
    )

    override fun fromJson(reader: JsonReader): IconLabelButtonDTO? {
        reader.beginObject()
        var preset: IconLabelButtonDTO.Preset? = null
        var style: Style? = null
        var isEnabled: Boolean? = null
        var title: CommonAtomLabel? = null
        var subtitle: CommonAtomLabel? = null
        var icon: CommonAtomIcon? = null
        var iconSide: IconSide? = null
        var common: CommonControlSettings? = null
        // Starts with every bit set, and a bit is cleared when its key is read. Bits 0, 1, 2 and 6
        // belong to preset, style, isEnabled and iconSide, the constructor positions that have
        // defaults. Properties without defaults leave the mask alone.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.nextName()
                    reader.skipValue()
                }

                // A key that is present with a JSON null still clears its bit, so the property
                // ends up null rather than taking its default.
                0 -> {
                    preset = presetAdapter.fromJson(reader)
                    mask0 = mask0 and 0x01.inv()
                }

                1 -> {
                    style = styleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x02.inv()
                }

                2 -> {
                    isEnabled = isEnabledAdapter.fromJson(reader)
                    mask0 = mask0 and 0x04.inv()
                }

                3 -> {
                    title = titleAdapter.fromJson(reader)
                    // A title key present with a JSON null fails here. A title key that is missing
                    // altogether fails later with missingProperty, when the object is built.
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }

                4 -> {
                    subtitle = subtitleAdapter.fromJson(reader)
                }

                5 -> {
                    icon = iconAdapter.fromJson(reader)
                }

                6 -> {
                    iconSide = iconSideAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }

                7 -> {
                    common = commonAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // -72: every property with a default value was present in the JSON
        if (mask0 == -72) {
            return IconLabelButtonDTO(
                preset = preset,
                style = style,
                isEnabled = isEnabled,
                title = title ?: throw Util.missingProperty("title", "title", reader),
                subtitle = subtitle,
                icon = icon,
                iconSide = iconSide,
                common = common
            )
        } else {
            // Example: JSON with only title and style clears bit 0x02, which leaves mask0 at -3.
            // The bits still set for preset, isEnabled and iconSide make the constructor
            // substitute SIZE_400, true and END. The parameter types must follow the declared
            // property order, then the int mask, then the default-constructor marker.
            val localConstructor: Constructor<IconLabelButtonDTO> =
                this.constructorRef ?: IconLabelButtonDTO::class.java.getDeclaredConstructor(
                    IconLabelButtonDTO.Preset::class.javaObjectType,
                    Style::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    CommonAtomLabel::class.java,
                    CommonAtomLabel::class.java,
                    CommonAtomIcon::class.java,
                    IconSide::class.javaObjectType,
                    CommonControlSettings::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorRef = it
                }
            // The mask decides which arguments the constructor replaces with defaults, and the
            // trailing null fills the marker parameter.
            return localConstructor.newInstance(
                preset,
                style,
                isEnabled,
                title ?: throw Util.missingProperty("title", "title", reader),
                subtitle,
                icon,
                iconSide,
                common,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: IconLabelButtonDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, including null ones. Whether a null value and its name appear
        // in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("preset")
        presetAdapter.toJson(writer, value_.preset)
        writer.name("style")
        styleAdapter.toJson(writer, value_.style)
        writer.name("isEnabled")
        isEnabledAdapter.toJson(writer, value_.isEnabled)
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        subtitleAdapter.toJson(writer, value_.subtitle)
        writer.name("icon")
        iconAdapter.toJson(writer, value_.icon)
        writer.name("iconSide")
        iconSideAdapter.toJson(writer, value_.iconSide)
        writer.name("common")
        commonAdapter.toJson(writer, value_.common)

        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("IconLabelButtonDTO").append(')')
    }
}
