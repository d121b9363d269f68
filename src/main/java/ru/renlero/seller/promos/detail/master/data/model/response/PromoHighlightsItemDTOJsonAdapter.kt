/*
 * Converts PromoHighlightsItemDTO to and from JSON. fromJson collects fields by name into nullable
 * locals through three delegate adapters. It then builds the DTO with the plain constructor when
 * "category" was read. Otherwise it uses Kotlin's default-argument constructor, looked up by
 * reflection and cached, so the declared default applies. toJson writes all four fields in a fixed
 * order.
 */
package ru.renlero.seller.promos.detail.master.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

internal class PromoHighlightsItemDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PromoHighlightsItemDTO>() {
    /**
     * Index order must match the when branches in fromJson: 0 category, 1 id, 2 min_discount, 3
     * parameters. Reordering one means reordering the other.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "category",
        "id",
        "min_discount",
        "parameters"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "category")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "minDiscount")

    private val parametersAdapter: JsonAdapter<List<PromoParameterDTO>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PromoParameterDTO::class.java),
        emptySet(), "parameters")

    /**
     * Set on the first fromJson call that lacks "category" and reused afterwards. It is volatile
     * so other threads see the stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<PromoHighlightsItemDTO>? = null

    override fun fromJson(reader: JsonReader): PromoHighlightsItemDTO {
        var category: String? = null
        var id: String? = null
        var minDiscount: Int? = null
        var parameters: List<PromoParameterDTO>? = null
        // Bit 0 set means category has not been read yet; -1 starts with every bit set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    category = stringAdapter.fromJson(reader) ?: throw
                            unexpectedNull("category", "category", reader)
                    // Clearing bit 0 turns -1 into 0xfffffffe. A repeated "category" key just
                    // overwrites the value and clears the same bit again.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    id = stringAdapter.fromJson(reader) ?: throw
                            unexpectedNull("id", "id", reader)
                }
                2 -> {
                    minDiscount = intAdapter.fromJson(reader) ?: throw
                            unexpectedNull("minDiscount", "min_discount", reader)
                }
                3 -> {
                    parameters = parametersAdapter.fromJson(reader) ?: throw
                            unexpectedNull("parameters", "parameters", reader)
                }
            }
        }
        reader.endObject()
        // Example: {"id":"7","min_discount":5,"parameters":[]} leaves mask0 at -1, so the else
        // branch runs. With "category" present, mask0 is 0xfffffffe and this branch runs. The cast
        // cannot fail because the bit is cleared only after a non-null string is assigned.
        if (mask0 == 0xfffffffe.toInt()) {
            return PromoHighlightsItemDTO(
                category = category as String,
                id = id ?: throw missingProperty("id", "id", reader),
                minDiscount = minDiscount ?: throw missingProperty("minDiscount", "min_discount",
                        reader),
                parameters = parameters ?: throw missingProperty("parameters", "parameters",
                        reader)
            )
        } else {
            // The argument types are the four properties, then the int defaults bitmask and the
            // marker. Concurrent first calls may each look it up, and the last write stays.
            val localConstructor: Constructor<PromoHighlightsItemDTO> =
                this.constructorRef ?:
                  PromoHighlightsItemDTO::class.java.getDeclaredConstructor(String::class.java,
                          String::class.java,
          Int::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
            // Bit 0 set in mask0 makes the constructor ignore the null category and use its
            // default. Required fields still throw if absent.
            return localConstructor.newInstance(
                category,
                id ?: throw missingProperty("id", "id", reader),
                minDiscount ?: throw missingProperty("minDiscount", "min_discount", reader),
                parameters ?: throw missingProperty("parameters", "parameters", reader),
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PromoHighlightsItemDTO?) {
        // Null is rejected; callers that need null output wrap the adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("category")
        stringAdapter.toJson(writer, value.category)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("min_discount")
        intAdapter.toJson(writer, value.minDiscount)
        writer.name("parameters")
        parametersAdapter.toJson(writer, value.parameters)
        writer.endObject()
    }

    /**
     * Capacity 44 equals the result's length: 21 + 22 + 1 characters.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("PromoHighlightsItemDTO").append(')')
    }
}
