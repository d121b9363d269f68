/*
 * Converts UncontainedButtonDTO to and from a JSON object with Moshi, and hands each of its six
 * fields to its own adapter, built once from the Moshi instance. Reading matches each name against
 * a prebuilt option list, stores the value in a local, and records in a bitmask which of the first
 * three properties appeared. When all three appeared, it calls the normal constructor. Otherwise
 * it calls Kotlin's synthetic default-argument constructor, which it finds by reflection once and
 * then caches, so each absent property takes its declared default. Writing emits all six names in
 * a fixed order.
 */
package ru.renlero.app.android.atoms.data.controls.button

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import ru.renlero.app.android.atoms.data.common.CommonAtomLabel
import ru.renlero.app.android.atoms.data.controls.CommonControlSettings

class UncontainedButtonDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UncontainedButtonDTO>() {
    /**
     * The order sets the indices that selectName returns, so "size" is 0 and "common" is 5; the
     * JSON key "size" fills the preset property.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("size", "style", "isEnabled", "title", "subtitle", "common")

    private val presetAdapter: JsonAdapter<UncontainedButtonDTO.Preset?> =
        moshi.adapter(
            UncontainedButtonDTO.Preset::class.java,
            emptySet<Annotation>(),
            "size",
        )

    private val styleAdapter: JsonAdapter<Style?> =
        moshi.adapter(
            Style::class.java,
            emptySet<Annotation>(),
            "style",
        )

    private val isEnabledAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet<Annotation>(),
            "isEnabled",
        )

    private val titleAdapter: JsonAdapter<CommonAtomLabel> =
        moshi.adapter(
            CommonAtomLabel::class.java,
            emptySet<Annotation>(),
            "title",
        )

    private val subtitleAdapter: JsonAdapter<CommonAtomLabel?> =
        moshi.adapter(
            CommonAtomLabel::class.java,
            emptySet<Annotation>(),
            "subtitle",
        )

    private val commonAdapter: JsonAdapter<CommonControlSettings?> =
        moshi.adapter(
            CommonControlSettings::class.java,
            emptySet<Annotation>(),
            "common",
        )

    /**
     * Filled lazily on the first read that lacks a defaulted property; concurrent first reads may
     * each look it up, and either result is the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<UncontainedButtonDTO>? = null

    override fun fromJson(reader: JsonReader): UncontainedButtonDTO {
        var preset: UncontainedButtonDTO.Preset? = null
        var style: Style? = null
        var isEnabled: Boolean? = null
        var title: CommonAtomLabel? = null
        var subtitle: CommonAtomLabel? = null
        var common: CommonControlSettings? = null
        // Bits of properties that were read; cleared bits keep the constructor's defaults otherwise.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    preset = presetAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    style = styleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    isEnabled = isEnabledAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                // Title has no mask bit, so it is required: a JSON null fails here, while an
                // absent title fails after the object ends, through missingProperty.
                3 -> {
                    title =
                        titleAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("title", "title", reader)
                }
                4 -> {
                    subtitle = subtitleAdapter.fromJson(reader)
                }
                5 -> {
                    common = commonAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Starting from -1, with all bits set, clearing bits 0, 1 and 2 leaves -8, so this holds
        // only when size, style and isEnabled all appeared, even as explicit nulls.
        if (mask0 == -8) {
            return UncontainedButtonDTO(
                preset = preset,
                style = style,
                isEnabled = isEnabled,
                title = title ?: throw Util.missingProperty("title", "title", reader),
                subtitle = subtitle,
                common = common,
            )
        } else {
            val localConstructor: Constructor<UncontainedButtonDTO> =
                this.constructorRef
                    ?: UncontainedButtonDTO::class.java
                        .getDeclaredConstructor(
                            UncontainedButtonDTO.Preset::class.java,
                            Style::class.java,
                            Boolean::class.javaObjectType,
                            CommonAtomLabel::class.java,
                            CommonAtomLabel::class.java,
                            CommonControlSettings::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER,
                        ).also { this.constructorRef = it }
            // Set bits in mask0 tell the synthetic constructor which parameters to replace with
            // defaults. For example, reading only size and title gives -1 and not 1 = -2, which
            // leaves bits 1 and 2 set, so style and isEnabled take their defaults. The trailing
            // null fills the marker parameter.
            return localConstructor.newInstance(
                preset,
                style,
                isEnabled,
                title ?: throw Util.missingProperty("title", "title", reader),
                subtitle,
                common,
                mask0,
                // DefaultConstructorMarker
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: UncontainedButtonDTO?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every name is written even when its value is null; whether the null fields actually
        // appear depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("size")
        presetAdapter.toJson(writer, value_.preset)
        writer.name("style")
        styleAdapter.toJson(writer, value_.style)
        writer.name("isEnabled")
        isEnabledAdapter.toJson(writer, value_.isEnabled)
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.name("subtitle")
        subtitleAdapter.toJson(writer, value_.subtitle)
        writer.name("common")
        commonAdapter.toJson(writer, value_.common)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"UncontainedButtonDTO"})"
}
