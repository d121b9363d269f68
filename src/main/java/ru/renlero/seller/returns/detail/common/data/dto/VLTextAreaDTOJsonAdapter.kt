/*
 * Converts VLTextAreaDTO to and from a JSON object with seven keys. Several adapters are reused
 * for fields of the same type. fromJson collects the fields into nullable locals and records in a
 * bit mask whether the two nullable fields, value and label, were present. When both were present
 * it calls the primary constructor directly. Otherwise it calls, through reflection, the Kotlin
 * default-argument constructor, so that an absent field takes its declared default rather than
 * null. toJson writes every key in a fixed order.
 */
package ru.renlero.seller.returns.detail.common.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VLTextAreaDTOJsonAdapter(moshi: Moshi) : JsonAdapter<VLTextAreaDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "hint", "field_name", "value", "limit", "label",
        "has_error", "min_length"
    )

    /**
     * hintAdapter also serves "field_name", valueAdapter also serves "label", and limitAdapter
     * also serves "min_length", because each pair shares a type.
     */
    private val hintAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "hint")
    private val valueAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "value")
    private val limitAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "limit")
    private val hasErrorAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "hasError")

    /**
     * Caches the reflective constructor lookup across calls. If several threads call concurrently
     * before the cache is set, each may look it up and store it, and later calls then reuse the
     * stored one.
     */
    @Volatile
    private var constructorRef: Constructor<VLTextAreaDTO>? = null

    override fun fromJson(reader: JsonReader): VLTextAreaDTO {
        reader.beginObject()
        // Every bit starts set. Only bit 2 (value) and bit 4 (label) are ever cleared, each when
        // its key is read. A set bit later tells the default-argument constructor to use that
        // parameter's default.
        var mask = 0xFFFFFFFF.toInt()
        var hint: String? = null
        var fieldName: String? = null
        var value: String? = null
        var limit: Int? = null
        var label: String? = null
        var hasError: Boolean? = null
        var minLength: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    hint = hintAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hint", "hint", reader)
                }

                1 -> {
                    fieldName = hintAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "fieldName", "field_name", reader
                    )
                }

                2 -> {
                    value = valueAdapter.fromJson(reader)
                    // The key is marked as seen even when its JSON value is null, so an explicit
                    // null is kept instead of being replaced by the default.
                    mask = mask and (1 shl 2).inv()
                }

                3 -> {
                    limit = limitAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "limit", "limit", reader
                    )
                }

                4 -> {
                    label = valueAdapter.fromJson(reader)
                    mask = mask and (1 shl 4).inv()
                }

                5 -> {
                    hasError = hasErrorAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "hasError", "has_error", reader
                    )
                }

                6 -> {
                    minLength = limitAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "minLength", "min_length", reader
                    )
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFF with bits 2 (0x4) and 4 (0x10) cleared gives 0xFFFFFFEB, so this branch runs
        // only when both "value" and "label" appeared. For example, if only "value" appeared, mask
        // is 0xFFFFFFFB and the reflective path supplies label's default.
        if (mask == 0xFFFFFFEB.toInt()) {
            return VLTextAreaDTO(
                hint = hint ?: throw Util.missingProperty("hint", "hint", reader),
                fieldName = fieldName ?: throw Util.missingProperty("fieldName", "field_name", reader),
                value = value,
                limit = limit ?: throw Util.missingProperty("limit", "limit", reader),
                label = label,
                hasError = hasError ?: throw Util.missingProperty("hasError", "has_error", reader),
                minLength = minLength ?: throw Util.missingProperty("minLength", "min_length", reader)
            )
        } else {
            // The parameter types match the seven fields in declaration order, followed by the Int
            // mask and the marker that Kotlin's default-argument constructors take.
            val localConstructor = this.constructorRef ?: VLTextAreaDTO::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                kotlin.Int::class.javaPrimitiveType,
                String::class.java,
                kotlin.Boolean::class.javaPrimitiveType,
                kotlin.Int::class.javaPrimitiveType,
                kotlin.Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).apply {
                this@VLTextAreaDTOJsonAdapter.constructorRef = this
            }

            // The required fields are still checked first, so a missing one throws missingProperty
            // before any construction happens. The mask and a null marker come last.
            return localConstructor.newInstance(
                hint ?: throw Util.missingProperty("hint", "hint", reader),
                fieldName ?: throw Util.missingProperty("fieldName", "field_name", reader),
                value,
                limit ?: throw Util.missingProperty("limit", "limit", reader),
                label,
                hasError ?: throw Util.missingProperty("hasError", "has_error", reader),
                minLength ?: throw Util.missingProperty("minLength", "min_length", reader),
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: VLTextAreaDTO?) {
        // A null value throws here. Callers that need to write null must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hint")
        hintAdapter.toJson(writer, value.hint)
        writer.name("field_name")
        hintAdapter.toJson(writer, value.fieldName)
        writer.name("value")
        valueAdapter.toJson(writer, value.value)
        writer.name("limit")
        limitAdapter.toJson(writer, value.limit)
        writer.name("label")
        valueAdapter.toJson(writer, value.label)
        writer.name("has_error")
        hasErrorAdapter.toJson(writer, value.hasError)
        writer.name("min_length")
        limitAdapter.toJson(writer, value.minLength)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(VLTextAreaDTO)"
    }
}
