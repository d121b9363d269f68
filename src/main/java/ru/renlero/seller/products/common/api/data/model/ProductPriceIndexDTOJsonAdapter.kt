/*
 * Converts ProductPriceIndexDTO to and from a JSON object with nine required snake_case keys.
 * fromJson accepts the keys in any order and stores them in nullable locals. It then calls the
 * constructor directly, since no property has a default and so no mask or reflection is needed.
 * Each adapter is fetched from Moshi once and shared by every property of its type. toJson writes
 * the nine keys back in options order.
 */
package ru.renlero.seller.products.common.api.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

internal class ProductPriceIndexDTOJsonAdapter(moshi: Moshi) :
        JsonAdapter<ProductPriceIndexDTO>() {
    /**
     * selectName returns indices 0 to 8 in this order, from color_index to min_price_source_url.
     */
    private val `options`: JsonReader.Options = JsonReader.Options.of("color_index", "min_price",
            "min_price_color_index", "min_price_currency", "min_price_index_value",
            "min_price_source", "min_price_source_description", "min_price_source_type",
            "min_price_source_url")

    /**
     * Shared by color_index and min_price_color_index, which both hold a
     * ProductDTO.PriceColorIndexDTO.
     */
    private val `colorIndexAdapter`:
            JsonAdapter<ProductDTO.PriceColorIndexDTO> = moshi.adapter(ProductDTO.PriceColorIndexDTO::class.java, emptySet(), "colorIndex")

    /**
     * The price is held as BigDecimal, which stores decimal digits exactly instead of as a binary
     * double.
     */
    private val `minPriceAdapter`: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java, emptySet(),
            "minPrice")

    /**
     * One string adapter serves all five string properties; the name passed here is only the first
     * of them.
     */
    private val `stringAdapter`: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "minPriceCurrency")

    /**
     * javaPrimitiveType asks for the primitive double adapter, used only for
     * min_price_index_value.
     */
    private val `doubleAdapter`: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
            emptySet(), "minPriceIndexValue")

    /**
     * 42 is the exact length: 21 for the prefix, 20 for ProductPriceIndexDTO, 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("ProductPriceIndexDTO").append(')') }

    override fun fromJson(reader: JsonReader): ProductPriceIndexDTO {
        reader.beginObject()
        var colorIndex: ProductDTO.PriceColorIndexDTO? = null
        var minPrice: BigDecimal? = null
        var minPriceColorIndex: ProductDTO.PriceColorIndexDTO? = null
        var minPriceCurrency: String? = null
        var minPriceIndexValue: Double? = null
        var minPriceSource: String? = null
        var minPriceSourceDescription: String? = null
        var minPriceSourceType: String? = null
        var minPriceSourceUrl: String? = null
        // A repeated key overwrites the earlier local, so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside options are consumed name and value together, so the reader
                    // stays on the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    colorIndex = colorIndexAdapter.fromJson(reader)
                    // A JSON null for any key fails at once with unexpectedNull, which names both
                    // the Kotlin property and the JSON key.
                    if (colorIndex == null) {
                        throw Util.unexpectedNull("colorIndex", "color_index", reader)
                    }
                }

                1 -> {
                    minPrice = minPriceAdapter.fromJson(reader)
                    if (minPrice == null) {
                        throw Util.unexpectedNull("minPrice", "min_price", reader)
                    }
                }

                2 -> {
                    minPriceColorIndex = colorIndexAdapter.fromJson(reader)
                    if (minPriceColorIndex == null) {
                        throw Util.unexpectedNull("minPriceColorIndex", "min_price_color_index", reader)
                    }
                }

                3 -> {
                    minPriceCurrency = stringAdapter.fromJson(reader)
                    if (minPriceCurrency == null) {
                        throw Util.unexpectedNull("minPriceCurrency",
                            "min_price_currency", reader)
                    }
                }

                4 -> {
                    // The double is boxed into a nullable local so that an absent key can be
                    // detected after the loop.
                    minPriceIndexValue = doubleAdapter.fromJson(reader)
                    if (minPriceIndexValue == null) {
                        throw Util.unexpectedNull("minPriceIndexValue",
                            "min_price_index_value", reader)
                    }
                }

                5 -> {
                    minPriceSource = stringAdapter.fromJson(reader)
                    if (minPriceSource == null) {
                        throw Util.unexpectedNull("minPriceSource", "min_price_source",
                            reader)
                    }
                }

                6 -> {
                    minPriceSourceDescription = stringAdapter.fromJson(reader)
                    if (minPriceSourceDescription == null) {
                        throw Util.unexpectedNull("minPriceSourceDescription",
                            "min_price_source_description", reader)
                    }
                }

                7 -> {
                    minPriceSourceType = stringAdapter.fromJson(reader)
                    if (minPriceSourceType == null) {
                        throw Util.unexpectedNull("minPriceSourceType",
                            "min_price_source_type", reader)
                    }
                }

                8 -> {
                    minPriceSourceUrl = stringAdapter.fromJson(reader)
                    if (minPriceSourceUrl == null) {
                        throw Util.unexpectedNull("minPriceSourceUrl",
                            "min_price_source_url", reader)
                    }
                }
            }
        }
        // The closing brace is consumed before the required properties are checked.
        reader.endObject()
        // Any key never seen leaves its local null, and the first such one in argument order
        // throws missingProperty; an object lacking only min_price_source_url fails at that last
        // argument.
        return ProductPriceIndexDTO(
                colorIndex =
                colorIndex ?: throw Util.missingProperty("colorIndex", "color_index", reader),
                minPrice = minPrice ?: throw Util.missingProperty("minPrice", "min_price",
                    reader),
                minPriceColorIndex =
                minPriceColorIndex ?:
                throw Util.missingProperty("minPriceColorIndex",
                    "min_price_color_index", reader),
                minPriceCurrency =
                minPriceCurrency ?:
                throw Util.missingProperty("minPriceCurrency",
                    "min_price_currency", reader),
                minPriceIndexValue =
                minPriceIndexValue ?:
                throw Util.missingProperty("minPriceIndexValue",
                    "min_price_index_value", reader),
                minPriceSource =
                minPriceSource ?:
                throw Util.missingProperty("minPriceSource", "min_price_source", reader),
                minPriceSourceDescription = minPriceSourceDescription
                ?: throw Util.missingProperty("minPriceSourceDescription",
                        "min_price_source_description", reader),
                minPriceSourceType = minPriceSourceType
                ?: throw Util.missingProperty("minPriceSourceType",
                        "min_price_source_type", reader),
                minPriceSourceUrl = minPriceSourceUrl
                ?: throw Util.missingProperty("minPriceSourceUrl",
                        "min_price_source_url", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ProductPriceIndexDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The two colour indices and the five strings reuse the adapters that fromJson uses, in
        // options order.
        writer.beginObject()
        writer.name("color_index")
        colorIndexAdapter.toJson(writer, value.colorIndex)

        writer.name("min_price")
        minPriceAdapter.toJson(writer, value.minPrice)

        writer.name("min_price_color_index")
        colorIndexAdapter.toJson(writer, value.minPriceColorIndex)

        writer.name("min_price_currency")
        stringAdapter.toJson(writer, value.minPriceCurrency)

        writer.name("min_price_index_value")
        doubleAdapter.toJson(writer, value.minPriceIndexValue)

        writer.name("min_price_source")
        stringAdapter.toJson(writer, value.minPriceSource)

        writer.name("min_price_source_description")
        stringAdapter.toJson(writer, value.minPriceSourceDescription)

        writer.name("min_price_source_type")
        stringAdapter.toJson(writer, value.minPriceSourceType)

        writer.name("min_price_source_url")
        stringAdapter.toJson(writer, value.minPriceSourceUrl)

        writer.endObject()
    }
}
