/*
 * Converts CreateProductRequest to and from JSON with Moshi. The constructor resolves one delegate
 * adapter per property type from the given Moshi instance. fromJson walks the object key by key,
 * matching names against a fixed options table and holding each value in a local, then builds the
 * request once the object closes. toJson writes every key in declaration order through the same
 * delegates. The reader or writer is passed in on each call, so an instance holds no state between
 * calls.
 */
package ru.renlero.seller.products.editCreate.create.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class CreateProductRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CreateProductRequest>() {

    /**
     * Key order defines the indexes that selectName returns: position 0 is name and 19 is
     * attributes. Inserting or reordering a key shifts every later index, so the when branches in
     * fromJson would have to be renumbered to match.
     */
    private val options = JsonReader.Options.of(
        "name",
        "offer_id",
        "commercial_category_id",
        "description_category_id",
        "description_type_id",
        "weight",
        "width",
        "depth",
        "height",
        "vat",
        "price",
        "old_price",
        "currency",
        "barcodes",
        "images",
        "videos",
        "video_covers",
        "color_sample",
        "rich_content_json",
        "attributes"
    )

    /**
     * Shared by every required String property. The last argument only labels the adapter in
     * Moshi's error messages, so the same adapter also serves offer_id, weight and the rest.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "name")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "descriptionCategoryId")
    /**
     * Double::class.javaObjectType asks for the boxed Double adapter, which accepts a JSON null;
     * the primitive double adapter would throw on null.
     */
    private val nullableDoubleAdapter = moshi.adapter<Double?>(Double::class.javaObjectType, emptySet(), "vat")
    /**
     * Moshi ships no BigDecimal adapter, so the Moshi passed in must have one registered, or this
     * lookup throws while the adapter is being constructed.
     */
    private val bigDecimalAdapter = moshi.adapter<BigDecimal>(BigDecimal::class.java, emptySet(), "price")
    /**
     * Types.newParameterizedType keeps the element type, so this adapter decodes each element as a
     * String; barcodes and images share it.
     */
    private val listOfStringAdapter = moshi.adapter<List<String>>(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "barcodes"
    )
    /**
     * Used for both videos and video_covers, which share the element type
     * CreateProductVideoItemDTO.
     */
    private val listOfVideoItemAdapter = moshi.adapter<List<CreateProductVideoItemDTO>>(
        Types.newParameterizedType(List::class.java, CreateProductVideoItemDTO::class.java),
        emptySet(),
        "videos"
    )
    private val listOfAttributeAdapter = moshi.adapter<List<CreateProductAttributesDTO>>(
        Types.newParameterizedType(List::class.java, CreateProductAttributesDTO::class.java),
        emptySet(),
        "attributes"
    )

    /**
     * Capacity 42 is the exact label length: 21 characters for the prefix with its opening
     * parenthesis, 20 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String {
        return buildString(42) {
            append("GeneratedJsonAdapter(").append("CreateProductRequest").append(')')
        }
    }

    /**
     * Keys may arrive in any order, so each value is buffered in a nullable local and checked only
     * after the whole object has been read. A repeated key overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): CreateProductRequest {
        var name: String? = null
        var offerId: String? = null
        var commercialCategoryId: String? = null
        var descriptionCategoryId: String? = null
        var descriptionTypeId: String? = null
        var weight: String? = null
        var width: String? = null
        var depth: String? = null
        var height: String? = null
        var vat: Double? = null
        var price: BigDecimal? = null
        var oldPrice: BigDecimal? = null
        var currency: String? = null
        var barcodes: List<String>? = null
        var images: List<String>? = null
        var videos: List<CreateProductVideoItemDTO>? = null
        var videoCovers: List<CreateProductVideoItemDTO>? = null
        var colorSample: String? = null
        var richContent: String? = null
        var attributes: List<CreateProductAttributesDTO>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the options index of the next key, or -1 if that key is not
            // listed.
            when (reader.selectName(options)) {
                // A required key that is present with a JSON null fails here with unexpectedNull,
                // which names both the Kotlin property and the JSON key.
                0 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> offerId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("offerId", "offer_id", reader)
                2 -> commercialCategoryId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("commercialCategoryId", "commercial_category_id", reader)
                // Nullable keys take a null silently, and afterwards an explicit null cannot be
                // told apart from an absent key.
                3 -> descriptionCategoryId = nullableStringAdapter.fromJson(reader)
                4 -> descriptionTypeId = nullableStringAdapter.fromJson(reader)
                5 -> weight = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("weight", "weight", reader)
                6 -> width = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("width", "width", reader)
                7 -> depth = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("depth", "depth", reader)
                8 -> height = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("height", "height", reader)
                9 -> vat = nullableDoubleAdapter.fromJson(reader)
                10 -> price = bigDecimalAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("price", "price", reader)
                11 -> oldPrice = bigDecimalAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("oldPrice", "old_price", reader)
                12 -> currency = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("currency", "currency", reader)
                13 -> barcodes = listOfStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("barcodes", "barcodes", reader)
                14 -> images = listOfStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("images", "images", reader)
                15 -> videos = listOfVideoItemAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("videos", "videos", reader)
                16 -> videoCovers = listOfVideoItemAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("videoCovers", "video_covers", reader)
                17 -> colorSample = nullableStringAdapter.fromJson(reader)
                18 -> richContent = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("richContent", "rich_content_json", reader)
                19 -> attributes = listOfAttributeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("attributes", "attributes", reader)
                -1 -> {
                    // An unknown key's name and value are both consumed, so the next hasNext
                    // starts at the following key; without skipValue the reader would be left
                    // inside that value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // After the object closes, any required local that is still null means its key never
        // appeared.
        reader.endObject()

        // The elvis checks run in argument order, so the first absent required key in declaration
        // order is the one reported. For example, a payload missing both old_price and currency
        // fails with missingProperty for oldPrice.
        return CreateProductRequest(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            offerId = offerId ?: throw Util.missingProperty("offerId", "offer_id", reader),
            commercialCategoryId = commercialCategoryId ?: throw Util.missingProperty("commercialCategoryId", "commercial_category_id", reader),
            descriptionCategoryId = descriptionCategoryId,
            descriptionTypeId = descriptionTypeId,
            weight = weight ?: throw Util.missingProperty("weight", "weight", reader),
            width = width ?: throw Util.missingProperty("width", "width", reader),
            depth = depth ?: throw Util.missingProperty("depth", "depth", reader),
            height = height ?: throw Util.missingProperty("height", "height", reader),
            vat = vat,
            price = price ?: throw Util.missingProperty("price", "price", reader),
            oldPrice = oldPrice ?: throw Util.missingProperty("oldPrice", "old_price", reader),
            currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
            barcodes = barcodes ?: throw Util.missingProperty("barcodes", "barcodes", reader),
            images = images ?: throw Util.missingProperty("images", "images", reader),
            videos = videos ?: throw Util.missingProperty("videos", "videos", reader),
            videoCovers = videoCovers ?: throw Util.missingProperty("videoCovers", "video_covers", reader),
            colorSample = colorSample,
            richContent = richContent ?: throw Util.missingProperty("richContent", "rich_content_json", reader),
            attributes = attributes ?: throw Util.missingProperty("attributes", "attributes", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CreateProductRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, in the same order as the options table. For the four nullable
        // properties a null value goes through JsonWriter, which by default drops the key as well
        // unless serializeNulls is enabled, so the output can have fewer keys than the request has
        // properties.
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("offer_id")
        stringAdapter.toJson(writer, value_.offerId)
        writer.name("commercial_category_id")
        stringAdapter.toJson(writer, value_.commercialCategoryId)
        writer.name("description_category_id")
        nullableStringAdapter.toJson(writer, value_.descriptionCategoryId)
        writer.name("description_type_id")
        nullableStringAdapter.toJson(writer, value_.descriptionTypeId)
        writer.name("weight")
        stringAdapter.toJson(writer, value_.weight)
        writer.name("width")
        stringAdapter.toJson(writer, value_.width)
        writer.name("depth")
        stringAdapter.toJson(writer, value_.depth)
        writer.name("height")
        stringAdapter.toJson(writer, value_.height)
        writer.name("vat")
        nullableDoubleAdapter.toJson(writer, value_.vat)
        writer.name("price")
        // Prices go through the BigDecimal adapter registered on Moshi, so their textual form in
        // the JSON depends on that adapter.
        bigDecimalAdapter.toJson(writer, value_.price)
        writer.name("old_price")
        bigDecimalAdapter.toJson(writer, value_.oldPrice)
        writer.name("currency")
        stringAdapter.toJson(writer, value_.currency)
        writer.name("barcodes")
        listOfStringAdapter.toJson(writer, value_.barcodes)
        writer.name("images")
        listOfStringAdapter.toJson(writer, value_.images)
        writer.name("videos")
        listOfVideoItemAdapter.toJson(writer, value_.videos)
        writer.name("video_covers")
        listOfVideoItemAdapter.toJson(writer, value_.videoCovers)
        writer.name("color_sample")
        nullableStringAdapter.toJson(writer, value_.colorSample)
        writer.name("rich_content_json")
        stringAdapter.toJson(writer, value_.richContent)
        writer.name("attributes")
        listOfAttributeAdapter.toJson(writer, value_.attributes)
        writer.endObject()
    }
}
