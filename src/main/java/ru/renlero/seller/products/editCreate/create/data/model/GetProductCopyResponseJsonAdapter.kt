/*
 * Reads and writes the JSON object for a product copy with Moshi, mapping snake_case keys onto
 * GetProductCopyResponse properties. fromJson matches each key to its index in the options table,
 * stores the value in a local, and rejects JSON null for every property except description_type_id
 * and media. After the object closes, required properties are checked and one bit in mask0 picks
 * the constructor: the plain one, or a reflective one that applies defaults, looked up once and
 * cached in constructorRef. toJson writes the same thirteen keys in the same order.
 */
package ru.renlero.seller.products.editCreate.create.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetProductCopyResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetProductCopyResponse>() {
    /**
     * Key order matters: selectName returns the position in this list, so each branch index in
     * fromJson must match it, e.g. index 5 is barcodes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "offer_id", "commercial_category_id", "description_category_id", 
        "description_type_id", "barcodes", "title", "depth", "height", 
        "weight", "width", "media", "price"
    )

    /**
     * One String adapter serves every non-null text property, not just id.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "id"
    )

    /**
     * Used only for description_type_id, whose JSON null is kept as null instead of raising an
     * error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "descriptionTypeId"
    )

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java), 
        emptySet(), "barcodes"
    )

    /**
     * Typed nullable so a missing or null media object passes through as null.
     */
    private val mediaAdapter: JsonAdapter<GetProductCopyMediaDTO?> = moshi.adapter(
        GetProductCopyMediaDTO::class.java, emptySet(), "media"
    )

    private val priceAdapter: JsonAdapter<GetProductCopyPriceDTO> = moshi.adapter(
        GetProductCopyPriceDTO::class.java, emptySet(), "price"
    )

    /**
     * Caches the reflective defaults constructor; volatile so a lookup done on one thread is seen
     * by others, and concurrent first calls at worst repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<GetProductCopyResponse>? = null

    override fun fromJson(reader: JsonReader): GetProductCopyResponse {
        var depthData: String? = null
        var descriptionTypeIdData: String? = null
        var idData: String? = null
        var mediaData: GetProductCopyMediaDTO? = null
        var priceData: GetProductCopyPriceDTO? = null
        var commercialCategoryIdData: String? = null
        var descriptionCategoryIdData: String? = null
        var heightData: String? = null
        var titleData: String? = null
        var widthData: String? = null
        var offerIdData: String? = null
        var barcodesData: List<String>? = null
        var weightData: String? = null
        // Bit 5 stands for the barcodes parameter, the sixth, zero-based 5; starting at -1 marks
        // it as defaulted until a value is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for keys not in options; a repeated key simply overwrites the
            // earlier local.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a required property fails at once with
                    // unexpectedNull, while absence is reported only after the whole object is
                    // read.
                    idData = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }

                1 -> {
                    offerIdData = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "offerId",
                        "offer_id",
                        reader
                    )
                }

                2 -> {
                    commercialCategoryIdData = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "commercialCategoryId",
                        "commercial_category_id",
                        reader
                    )
                }

                3 -> {
                    descriptionCategoryIdData = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "descriptionCategoryId",
                        "description_category_id",
                        reader
                    )
                }

                4 -> {
                    // No null check: a null or absent description_type_id leaves the local null.
                    descriptionTypeIdData = nullableStringAdapter.fromJson(reader)
                }

                5 -> {
                    barcodesData = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "barcodes",
                        "barcodes",
                        reader
                    )
                    // Clears bit 5 to record that barcodes were present: -1 and 0xFFFFFFDF gives
                    // 0xFFFFFFDF (-33), the value tested after the loop.
                    mask0 = mask0 and 0xFFFFFFDF.toInt()
                }

                6 -> {
                    titleData = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                }

                7 -> {
                    depthData = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("depth", "depth", reader)
                }

                8 -> {
                    heightData = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height", "height", reader)
                }

                9 -> {
                    weightData = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("weight", "weight", reader)
                }

                10 -> {
                    widthData = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width", "width", reader)
                }

                11 -> {
                    // Like description_type_id, media accepts null and has no presence bit.
                    mediaData = mediaAdapter.fromJson(reader)
                }

                12 -> {
                    priceData = priceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price", reader)
                }

                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields do not
                    // break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Equality holds only when barcodes were read, so barcodesData is non-null for the cast
        // below; otherwise mask0 stays -1. Either branch still throws missingProperty for any
        // absent required property.
        return if (mask0 == 0xFFFFFFDF.toInt()) {
            GetProductCopyResponse(
                id = idData ?: throw Util.missingProperty("id", "id", reader),
                offerId = offerIdData ?: throw Util.missingProperty("offerId", "offer_id", reader),
                commercialCategoryId = commercialCategoryIdData ?: throw Util.missingProperty("commercialCategoryId", "commercial_category_id", reader),
                descriptionCategoryId = descriptionCategoryIdData ?: throw Util.missingProperty("descriptionCategoryId", "description_category_id", reader),
                descriptionTypeId = descriptionTypeIdData,
                barcodes = barcodesData as List<String>,
                title = titleData ?: throw Util.missingProperty("title", "title", reader),
                depth = depthData ?: throw Util.missingProperty("depth", "depth", reader),
                height = heightData ?: throw Util.missingProperty("height", "height", reader),
                weight = weightData ?: throw Util.missingProperty("weight", "weight", reader),
                width = widthData ?: throw Util.missingProperty("width", "width", reader),
                media = mediaData,
                price = priceData ?: throw Util.missingProperty("price", "price", reader)
            )
        } else {
            // Barcodes were absent: the synthetic constructor applies their default value
            val localConstructor: Constructor<GetProductCopyResponse> = this.constructorRef
                ?: GetProductCopyResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    GetProductCopyMediaDTO::class.java,
                    GetProductCopyPriceDTO::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Arguments follow the constructor's parameter order, then the mask and a null marker
            // slot; the set bit 5 makes the constructor supply the barcodes default.
            localConstructor.newInstance(
                idData ?: throw Util.missingProperty("id", "id", reader),
                offerIdData ?: throw Util.missingProperty("offerId", "offer_id", reader),
                commercialCategoryIdData ?: throw Util.missingProperty("commercialCategoryId", "commercial_category_id", reader),
                descriptionCategoryIdData ?: throw Util.missingProperty("descriptionCategoryId", "description_category_id", reader),
                descriptionTypeIdData,
                barcodesData,
                titleData ?: throw Util.missingProperty("title", "title", reader),
                depthData ?: throw Util.missingProperty("depth", "depth", reader),
                heightData ?: throw Util.missingProperty("height", "height", reader),
                weightData ?: throw Util.missingProperty("weight", "weight", reader),
                widthData ?: throw Util.missingProperty("width", "width", reader),
                mediaData,
                priceData ?: throw Util.missingProperty("price", "price", reader),
                mask0,
                null
            )
        }
    }

    /**
     * Refuses null values; callers needing nullable output must wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: GetProductCopyResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes every key each time, including description_type_id and media, in the options
        // order, so output read back by fromJson contains barcodes and takes the plain-constructor
        // branch.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("offer_id")
        stringAdapter.toJson(writer, value.offerId)
        writer.name("commercial_category_id")
        stringAdapter.toJson(writer, value.commercialCategoryId)
        writer.name("description_category_id")
        stringAdapter.toJson(writer, value.descriptionCategoryId)
        writer.name("description_type_id")
        nullableStringAdapter.toJson(writer, value.descriptionTypeId)
        writer.name("barcodes")
        listOfStringAdapter.toJson(writer, value.barcodes)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("depth")
        stringAdapter.toJson(writer, value.depth)
        writer.name("height")
        stringAdapter.toJson(writer, value.height)
        writer.name("weight")
        stringAdapter.toJson(writer, value.weight)
        writer.name("width")
        stringAdapter.toJson(writer, value.width)
        writer.name("media")
        mediaAdapter.toJson(writer, value.media)
        writer.name("price")
        priceAdapter.toJson(writer, value.price)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {append("GeneratedJsonAdapter(GetProductCopyResponse)") }
}
