/*
 * Reads and writes VLRadioGroupButtonDTO, whose disabled property has a default. fromJson records
 * in a bit mask whether the disabled key appeared. If it did, the constructor is called directly.
 * Otherwise the Kotlin defaults constructor is found by reflection, cached in constructorRef and
 * called with the mask, so that disabled takes its default. id, label and value are required on
 * both paths, and toJson writes all four keys in a fixed order.
 */
package ru.renlero.seller.returns.detail.common.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VLRadioGroupButtonDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VLRadioGroupButtonDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("disabled", "id", "label", "value")

    /**
     * javaObjectType asks for the boxed Boolean adapter, which matches the nullable disabled
     * property.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(
            Boolean::class.javaObjectType,
            emptySet(),
            "disabled",
        )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "label")

    @Volatile
    private var constructorRef: Constructor<VLRadioGroupButtonDTO>? = null

    override fun fromJson(reader: JsonReader): VLRadioGroupButtonDTO {
        var disabled: Boolean? = null
        var id: Int? = null
        var label: String? = null
        var value: String? = null
        reader.beginObject()
        // Bit 0 stands for disabled and starts set, meaning "use the default"; reading the key
        // clears it.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // There is no null check here. A JSON null is stored as null and still clears
                    // the bit, so the object ends up with disabled null rather than false.
                    disabled = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x01.inv()
                }

                1 ->
                    id =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "id",
                            "id",
                            reader,
                        )

                2 ->
                    label =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "label",
                            "label",
                            reader,
                        )

                3 ->
                    value =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "value__",
                            "value",
                            reader,
                        )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: with disabled present, -1 and the inverse of 1 gives 0xFFFFFFFE, so this branch
        // runs. Without it, mask0 stays -1 and the else branch runs.
        if (mask0 == 0xFFFFFFFE.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return VLRadioGroupButtonDTO(
                disabled = disabled,
                id = id ?: throw Util.missingProperty("id", "id", reader),
                label = label ?: throw Util.missingProperty("label", "label", reader),
                value = value ?: throw Util.missingProperty("value__", "value", reader),
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor so that missing defaults are applied.
            val localConstructor: Constructor<VLRadioGroupButtonDTO> =
                this.constructorRef ?: VLRadioGroupButtonDTO::class.java.getDeclaredConstructor(
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also {
                    this.constructorRef = it
                }
            // The defaults constructor takes the four values, the mask and a marker. With bit 0
            // set it ignores the null passed for disabled and uses false, while id, label and
            // value are still checked before the call.
            return localConstructor.newInstance(
                disabled,
                id ?: throw Util.missingProperty("id", "id", reader),
                label ?: throw Util.missingProperty("label", "label", reader),
                value ?: throw Util.missingProperty("value__", "value", reader),
                mask0,
                /*DefaultConstructorMarker*/ null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: VLRadioGroupButtonDTO?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("disabled")
        // disabled may be null and is passed to booleanAdapter unchanged; the disabled key is
        // written in every case.
        booleanAdapter.toJson(writer, value.disabled)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    /**
     * Capacity 43 is 21 prefix characters, 21 for VLRadioGroupButtonDTO and one closing
     * parenthesis.
     */
    override fun toString(): String =
        buildString(43) {
            append("GeneratedJsonAdapter(").append("VLRadioGroupButtonDTO")
            append(')')
        }
}
