/*
 * Converts CreateProductRequestV2 to and from a JSON object with snake_case keys through Moshi.
 * fromJson walks the object one key at a time and matches each name against a fixed options list
 * by index. It hands each value to an adapter built once from the shared Moshi instance and holds
 * the results in local variables until the object closes. Only then does it build the request,
 * throwing if any required key never appeared. toJson writes all eighteen keys back in the same
 * order as the options list, and color_sample is the only key whose null is kept on read.
 */
package ru.renlero.seller.products.editCreate.create.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

@Suppress("unused")
class CreateProductRequestV2JsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CreateProductRequestV2>() {
  /**
   * The position of each name here is the index that fromJson's when branches match, so "name" is
   * 0, "vat" is 7 and "attributes" is 17. Inserting or reordering a name shifts every later index,
   * so the branches must be renumbered to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "name",
    "offer_id",
    "commercial_category_id",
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
    "attributes",
  )

  /**
   * One String adapter serves name, offer_id, commercial_category_id, the four dimensions,
   * currency and rich_content_json, both when reading and when writing.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
    String::class.java,
    emptySet(),
    "name",
  )

  /**
   * Built for the primitive double class, where the `!!` cannot fail because Double always has a
   * primitive type.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
    Double::class.javaPrimitiveType!!,
    emptySet(),
    "vat",
  )

  /**
   * Shared by price and old_price, so both keep exact decimal values instead of passing through a
   * double.
   */
  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(
    BigDecimal::class.java,
    emptySet(),
    "price",
  )

  /**
   * Shared by barcodes and images, which are both lists of strings.
   */
  private val stringListAdapter: JsonAdapter<List<String>> = moshi.adapter(
    Types.newParameterizedType(
        List::class.java,
        String::class.java
    ),
    emptySet(),
    "barcodes",
  )

  /**
   * Shared by videos and video_covers, which both hold lists of CreateProductVideoItemDTO.
   */
  private val videoListAdapter: JsonAdapter<List<CreateProductVideoItemDTO>> = moshi.adapter(
    Types.newParameterizedType(
        List::class.java,
        CreateProductVideoItemDTO::class.java
    ),
    emptySet(),
    "videos",
  )

  /**
   * Typed as String?, and it is the only adapter whose result fromJson stores without a null
   * check, which is what lets color_sample be null.
   */
  private val colorSampleAdapter: JsonAdapter<String?> = moshi.adapter(
    String::class.java,
    emptySet(),
    "colorSample",
  )

  private val attributeListAdapter: JsonAdapter<List<CreateProductAttributesDTO>> = moshi.adapter(
    Types.newParameterizedType(
        List::class.java,
        CreateProductAttributesDTO::class.java
    ),
    emptySet(),
    "attributes",
  )

  /**
   * Each local starts as null to mean "not seen yet". If a key appears twice, the later value
   * overwrites the earlier one, because the loop simply assigns again.
   */
  override fun fromJson(reader: JsonReader): CreateProductRequestV2 {
    var name: String? = null
    var offerId: String? = null
    var commercialCategoryId: String? = null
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
      // selectName returns the index of the matching options entry, or -1 for a name not in the
      // list.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value keeps the reader positioned at the next key, so
          // unknown fields are ignored instead of failing the parse.
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for a required key throws at once, and the error reports both
          // the Kotlin name and the JSON name.
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        }
        1 -> {
          offerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offerId",
              "offer_id", reader)
        }
        2 -> {
          commercialCategoryId = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("commercialCategoryId", "commercial_category_id", reader)
        }
        3 -> {
          weight = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("weight", "weight",
              reader)
        }
        4 -> {
          width = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width", "width",
              reader)
        }
        5 -> {
          depth = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("depth", "depth",
              reader)
        }
        6 -> {
          height = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height", "height",
              reader)
        }
        7 -> {
          // Index 7 is "vat", so {"vat": 20} sets vat to 20.0 through the double adapter.
          vat = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vat", "vat", reader)
        }
        8 -> {
          price = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price",
              reader)
        }
        9 -> {
          oldPrice = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("oldPrice",
              "old_price", reader)
        }
        10 -> {
          currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency",
              "currency", reader)
        }
        11 -> {
          barcodes = stringListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("barcodes",
              "barcodes", reader)
        }
        12 -> {
          images = stringListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("images",
              "images", reader)
        }
        13 -> {
          videos = videoListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videos",
              "videos", reader)
        }
        14 -> {
          videoCovers = videoListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videoCovers",
              "video_covers", reader)
        }
        15 -> {
          // A JSON null is stored as null here, and an absent key leaves the initial null, so both
          // cases reach the constructor as a null colorSample.
          colorSample = colorSampleAdapter.fromJson(reader)
        }
        16 -> {
          richContent = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("richContent",
              "rich_content_json", reader)
        }
        17 -> {
          attributes = attributeListAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("attributes", "attributes", reader)
        }
      }
    }
    // The object is closed before the presence checks, so a missing key is reported only after the
    // whole object has been consumed.
    reader.endObject()
    // Every field except colorSample must have been assigned. For example, an object that has all
    // keys but "currency" throws missingProperty for currency, even though every other value
    // parsed.
    return CreateProductRequestV2(
      name = name ?: throw Util.missingProperty("name", "name", reader),
      offerId = offerId ?: throw Util.missingProperty("offerId", "offer_id", reader),
      commercialCategoryId = commercialCategoryId ?: throw
          Util.missingProperty("commercialCategoryId", "commercial_category_id", reader),
      weight = weight ?: throw Util.missingProperty("weight", "weight", reader),
      width = width ?: throw Util.missingProperty("width", "width", reader),
      depth = depth ?: throw Util.missingProperty("depth", "depth", reader),
      height = height ?: throw Util.missingProperty("height", "height", reader),
      vat = vat ?: throw Util.missingProperty("vat", "vat", reader),
      price = price ?: throw Util.missingProperty("price", "price", reader),
      oldPrice = oldPrice ?: throw Util.missingProperty("oldPrice", "old_price", reader),
      currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
      barcodes = barcodes ?: throw Util.missingProperty("barcodes", "barcodes", reader),
      images = images ?: throw Util.missingProperty("images", "images", reader),
      videos = videos ?: throw Util.missingProperty("videos", "videos", reader),
      videoCovers = videoCovers ?: throw Util.missingProperty("videoCovers", "video_covers",
          reader),
      colorSample = colorSample,
      richContent = richContent ?: throw Util.missingProperty("richContent", "rich_content_json",
          reader),
      attributes = attributes ?: throw Util.missingProperty("attributes", "attributes", reader),
    )
  }

  /**
   * A null top-level value is rejected here and is not written as JSON null. Callers that need
   * null support wrap this adapter in nullSafe(), as the message says.
   */
  override fun toJson(writer: JsonWriter, value: CreateProductRequestV2?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The keys are written unconditionally in options order, including color_sample, whose adapter
    // receives null when the value has no color sample.
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("offer_id")
    stringAdapter.toJson(writer, value.offerId)
    writer.name("commercial_category_id")
    stringAdapter.toJson(writer, value.commercialCategoryId)
    writer.name("weight")
    stringAdapter.toJson(writer, value.weight)
    writer.name("width")
    stringAdapter.toJson(writer, value.width)
    writer.name("depth")
    stringAdapter.toJson(writer, value.depth)
    writer.name("height")
    stringAdapter.toJson(writer, value.height)
    writer.name("vat")
    doubleAdapter.toJson(writer, value.vat)
    writer.name("price")
    bigDecimalAdapter.toJson(writer, value.price)
    writer.name("old_price")
    bigDecimalAdapter.toJson(writer, value.oldPrice)
    writer.name("currency")
    stringAdapter.toJson(writer, value.currency)
    writer.name("barcodes")
    stringListAdapter.toJson(writer, value.barcodes)
    writer.name("images")
    stringListAdapter.toJson(writer, value.images)
    writer.name("videos")
    videoListAdapter.toJson(writer, value.videos)
    writer.name("video_covers")
    videoListAdapter.toJson(writer, value.videoCovers)
    writer.name("color_sample")
    colorSampleAdapter.toJson(writer, value.colorSample)
    writer.name("rich_content_json")
    stringAdapter.toJson(writer, value.richContent)
    writer.name("attributes")
    attributeListAdapter.toJson(writer, value.attributes)
    writer.endObject()
  }

  /**
   * The capacity of 44 matches the finished text: 21 characters for "GeneratedJsonAdapter(", 22
   * for "CreateProductRequestV2" and 1 for ")".
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("CreateProductRequestV2").append(')')
  }
}
