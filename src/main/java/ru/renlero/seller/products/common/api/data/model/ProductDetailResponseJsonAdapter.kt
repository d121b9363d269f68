/*
 * Converts a product-detail JSON object to and from ProductDetailResponse using Moshi, mapping
 * each snake_case key to one constructor parameter. The options table gives each key an index, and
 * fromJson uses that index to choose a branch and a delegate adapter. Each branch stores its value
 * in a nullable local. After the object closes, the method checks the required values and builds
 * the instance. It calls the constructor directly when both defaulted flags were read, and
 * otherwise uses a cached reflective constructor driven by a bit mask. toJson writes every
 * property back in a fixed order through the same delegates, which are resolved once when the
 * adapter is created.
 */
package ru.renlero.seller.products.common.api.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

/**
 * Every delegate adapter is requested from the Moshi instance at construction, so building this
 * adapter fails at once if Moshi cannot supply an adapter for any nested type.
 */
class ProductDetailResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ProductDetailResponse>() {

    /**
     * The position of each key here is the index that selectName returns, and the when branches in
     * fromJson depend on those numbers. For example, "stock" is index 11 and fills fboLeftovers.
     * Inserting or reordering a key shifts every later branch, and toJson spells the names out
     * separately, so a renamed key must be changed in both places.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "offer_id",
        "state",
        "state_description",
        "title",
        "description_category_id",
        "description_type_id",
        "commercial_category_id",
        "moderation_descriptions",
        "site_url",
        "media",
        "stock",
        "seller_stock",
        "is_fbo_visible",
        "is_fbs_visible",
        "is_fbo_available",
        "is_fbs_available",
        "hidden_reasons_fbo",
        "hidden_reasons_fbs",
        "fbo_cost",
        "fbs_cost",
        "price",
        "price_index_data",
        "barcodes",
        "is_barcodes_visible",
        "fbs_sku",
        "fbo_sku",
        "weight",
        "width",
        "height",
        "depth",
        "attributes",
        "hints",
        "additional_attr_errors",
        "common_attr_errors",
        "is_discount",
        "archived",
        "is_copying_available",
    )

    /**
     * This single String adapter serves every required string field, and the third argument names
     * the property for Moshi's diagnostics. It returns null for a JSON null, which is why each
     * caller adds an elvis throw.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * This adapter has the same String type as stringAdapter and is used only for
     * state_description and description_type_id, which may be null or absent and are passed
     * through unchecked.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "stateDescription")
    private val moderationDescriptionsAdapter: JsonAdapter<List<ModerationDescription>> = moshi.adapter(Types.newParameterizedType(List::class.java, ModerationDescription::class.java), emptySet(), "moderationDescriptions")
    private val mediaAdapter: JsonAdapter<ProductMedia> = moshi.adapter(ProductMedia::class.java, emptySet(), "media")
    /**
     * Both stock keys share this one adapter. "stock" feeds fboLeftovers and "seller_stock" feeds
     * fbsLeftovers.
     */
    private val leftoversAdapter: JsonAdapter<ProductDTO.Leftovers> = moshi.adapter(ProductDTO.Leftovers::class.java, emptySet(), "fboLeftovers")
    /**
     * All eight Boolean properties go through this adapter. Each read is followed by a null check,
     * because a JSON null cannot fill a primitive constructor parameter.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isFboVisible")
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "hiddenReasonFbo")
    /**
     * Both fbo_cost and fbs_cost use this adapter, and neither read is checked for null, so a JSON
     * null or a missing key leaves the cost as null.
     */
    private val costAdapter: JsonAdapter<ProductCostDTO> = moshi.adapter(ProductCostDTO::class.java, emptySet(), "fboCost")
    private val priceAdapter: JsonAdapter<ProductDetailPriceDTO> = moshi.adapter(ProductDetailPriceDTO::class.java, emptySet(), "price")
    /**
     * price_index_data is optional, like the costs: a null result is stored as is, and the
     * property is never reported as missing.
     */
    private val priceIndexAdapter: JsonAdapter<ProductPriceIndexDTO> = moshi.adapter(ProductPriceIndexDTO::class.java, emptySet(), "priceIndex")
    private val barcodesAdapter: JsonAdapter<List<Barcode>> = moshi.adapter(Types.newParameterizedType(List::class.java, Barcode::class.java), emptySet(), "barcodes")
    private val attributesAdapter: JsonAdapter<List<AttributeDTO>> = moshi.adapter(Types.newParameterizedType(List::class.java, AttributeDTO::class.java), emptySet(), "attributes")
    private val hintsAdapter: JsonAdapter<List<HintDTO>> = moshi.adapter(Types.newParameterizedType(List::class.java, HintDTO::class.java), emptySet(), "hints")
    private val additionalAttrErrorsAdapter: JsonAdapter<List<AdditionalAttrErrorsDTO>> = moshi.adapter(Types.newParameterizedType(List::class.java, AdditionalAttrErrorsDTO::class.java), emptySet(), "additionalAttrErrors")
    private val commonAttrErrorsAdapter: JsonAdapter<List<CommonAttrErrorsDTO>> = moshi.adapter(Types.newParameterizedType(List::class.java, CommonAttrErrorsDTO::class.java), emptySet(), "commonAttrErrors")

    /**
     * This field caches the reflective constructor that is used when a defaulted flag is absent.
     * It is volatile so a lookup made on one thread is visible on others; if two threads race, the
     * lookup simply runs twice and the result is the same.
     */
    @Volatile
    private var constructorRef: Constructor<ProductDetailResponse>? = null

    /**
     * The method reads one JSON object and may throw for a JSON null in a non-nullable field, for
     * a missing required key, or from the reflective constructor. When a key repeats, the later
     * value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): ProductDetailResponse {
        // Every local starts as null to mean "key not seen yet", so the final missingProperty
        // checks can tell an absent key apart from one that was read.
        var id: String? = null
        var offerId: String? = null
        var state: String? = null
        var stateDescription: String? = null
        var title: String? = null
        var descriptionCategoryId: String? = null
        var productDescriptionId: String? = null
        var categoryId: String? = null
        var moderationDescriptions: List<ModerationDescription>? = null
        var siteUrl: String? = null
        var media: ProductMedia? = null
        var fboLeftovers: ProductDTO.Leftovers? = null
        var fbsLeftovers: ProductDTO.Leftovers? = null
        var isFboVisible: Boolean? = null
        var isFbsVisible: Boolean? = null
        var isFboAvailable: Boolean? = null
        var isFbsAvailable: Boolean? = null
        var hiddenReasonFbo: List<String>? = null
        var hiddenReasonFbs: List<String>? = null
        var fboCost: ProductCostDTO? = null
        var fbsCost: ProductCostDTO? = null
        var price: ProductDetailPriceDTO? = null
        var priceIndex: ProductPriceIndexDTO? = null
        var barcodes: List<Barcode>? = null
        var isBarcodesVisible: Boolean? = null
        var fbsSku: String? = null
        var fboSku: String? = null
        var weight: String? = null
        var width: String? = null
        var height: String? = null
        var depth: String? = null
        var attributes: List<AttributeDTO>? = null
        var hints: List<HintDTO>? = null
        var additionalAttrErrors: List<AdditionalAttrErrorsDTO>? = null
        var commonAttrErrors: List<CommonAttrErrorsDTO>? = null
        // This false value is only a placeholder. If is_discount never appears, bit 0x8 of mask0
        // stays set, the reflective path is taken, and the constructor's own default replaces this
        // value.
        var isDiscount = false
        var isArchived: Boolean? = null
        // This placeholder works the same way as isDiscount, guarded by bit 0x20 of mask0.
        var isCopyingAvailable = false
        // A cleared bit marks a parameter with a default value that was present in the JSON
        var mask0 = -1
        // mask0 starts as -1, with all 32 bits set. It covers constructor parameters 32 to 37, so
        // bit n stands for parameter 32+n.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName matches the next key against the options table and returns its index, or
            // -1 for a key the table does not contain.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is consumed together with its value, whatever the value's
                    // shape, so the loop stays aligned with the next key and extra server fields
                    // are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for a required field fails here with unexpectedNull. An absent
                    // key is reported only after the loop, through missingProperty.
                    id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                }

                1 -> {
                    offerId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("offerId", "offer_id", reader)
                }

                2 -> {
                    state = stringAdapter.fromJson(reader) ?: throw unexpectedNull("state", "state", reader)
                }

                3 -> {
                    stateDescription = nullableStringAdapter.fromJson(reader)
                }

                4 -> {
                    title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title", reader)
                }

                5 -> {
                    descriptionCategoryId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("descriptionCategoryId", "description_category_id", reader)
                }

                6 -> {
                    // The key description_type_id is read into productDescriptionId, which both
                    // construction paths pass as descriptionTypeId. It may be null or absent.
                    productDescriptionId = nullableStringAdapter.fromJson(reader)
                }

                7 -> {
                    // The key commercial_category_id fills categoryId, and it is required and
                    // non-null.
                    categoryId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("categoryId", "commercial_category_id", reader)
                }

                8 -> {
                    moderationDescriptions = moderationDescriptionsAdapter.fromJson(reader) ?: throw unexpectedNull("moderationDescriptions", "moderation_descriptions", reader)
                }

                9 -> {
                    siteUrl = stringAdapter.fromJson(reader) ?: throw unexpectedNull("siteUrl", "site_url", reader)
                }

                10 -> {
                    media = mediaAdapter.fromJson(reader) ?: throw unexpectedNull("media", "media", reader)
                }

                11 -> {
                    fboLeftovers = leftoversAdapter.fromJson(reader) ?: throw unexpectedNull("fboLeftovers", "stock", reader)
                }

                12 -> {
                    fbsLeftovers = leftoversAdapter.fromJson(reader) ?: throw unexpectedNull("fbsLeftovers", "seller_stock", reader)
                }

                13 -> {
                    isFboVisible = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isFboVisible", "is_fbo_visible", reader)
                }

                14 -> {
                    isFbsVisible = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isFbsVisible", "is_fbs_visible", reader)
                }

                15 -> {
                    isFboAvailable = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isFboAvailable", "is_fbo_available", reader)
                }

                16 -> {
                    isFbsAvailable = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isFbsAvailable", "is_fbs_available", reader)
                }

                17 -> {
                    hiddenReasonFbo = listOfStringAdapter.fromJson(reader) ?: throw unexpectedNull("hiddenReasonFbo", "hidden_reasons_fbo", reader)
                }

                18 -> {
                    hiddenReasonFbs = listOfStringAdapter.fromJson(reader) ?: throw unexpectedNull("hiddenReasonFbs", "hidden_reasons_fbs", reader)
                }

                19 -> {
                    // This read is not checked, so fboCost may stay null. The same holds for
                    // fbs_cost and price_index_data below.
                    fboCost = costAdapter.fromJson(reader)
                }

                20 -> {
                    fbsCost = costAdapter.fromJson(reader)
                }

                21 -> {
                    price = priceAdapter.fromJson(reader) ?: throw unexpectedNull("price", "price", reader)
                }

                22 -> {
                    priceIndex = priceIndexAdapter.fromJson(reader)
                }

                23 -> {
                    barcodes = barcodesAdapter.fromJson(reader) ?: throw unexpectedNull("barcodes", "barcodes", reader)
                }

                24 -> {
                    isBarcodesVisible = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isBarcodesVisible", "is_barcodes_visible", reader)
                }

                25 -> {
                    fbsSku = stringAdapter.fromJson(reader) ?: throw unexpectedNull("fbsSku", "fbs_sku", reader)
                }

                26 -> {
                    fboSku = stringAdapter.fromJson(reader) ?: throw unexpectedNull("fboSku", "fbo_sku", reader)
                }

                27 -> {
                    weight = stringAdapter.fromJson(reader) ?: throw unexpectedNull("weight", "weight", reader)
                }

                28 -> {
                    width = stringAdapter.fromJson(reader) ?: throw unexpectedNull("width", "width", reader)
                }

                29 -> {
                    height = stringAdapter.fromJson(reader) ?: throw unexpectedNull("height", "height", reader)
                }

                30 -> {
                    depth = stringAdapter.fromJson(reader) ?: throw unexpectedNull("depth", "depth", reader)
                }

                31 -> {
                    attributes = attributesAdapter.fromJson(reader) ?: throw unexpectedNull("attributes", "attributes", reader)
                }

                32 -> {
                    hints = hintsAdapter.fromJson(reader) ?: throw unexpectedNull("hints", "hints", reader)
                }

                33 -> {
                    additionalAttrErrors = additionalAttrErrorsAdapter.fromJson(reader) ?: throw unexpectedNull("additionalAttrErrors", "additional_attr_errors", reader)
                }

                34 -> {
                    commonAttrErrors = commonAttrErrorsAdapter.fromJson(reader) ?: throw unexpectedNull("commonAttrErrors", "common_attr_errors", reader)
                }

                35 -> {
                    isDiscount = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isDiscount", "is_discount", reader)
                    // isDiscount is parameter 35. It sits in the second mask at bit 35-32=3, which
                    // is 0x8, and clearing that bit tells the constructor to use the value read
                    // here instead of its default.
                    mask0 = mask0 and 0x8.inv()
                }

                36 -> {
                    // archived is required even though it sits between two defaulted flags. It has
                    // no mask bit, so an absent key throws missingProperty.
                    isArchived = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isArchived", "archived", reader)
                }

                37 -> {
                    isCopyingAvailable = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isCopyingAvailable", "is_copying_available", reader)
                    // isCopyingAvailable is parameter 37, which maps to bit 37-32=5, or 0x20 in
                    // the second mask.
                    mask0 = mask0 and 0x20.inv()
                }
            }
        }
        // endObject consumes the closing brace. Construction happens only after the whole object,
        // including any skipped keys, has been read.
        reader.endObject()
        // The value -41 is -1 with 0x8 and 0x20 cleared: -1-8-32 = -41. Only when both is_discount
        // and is_copying_available were read can the public constructor run without reflection.
        // For example, reading only is_discount gives -9, which takes the else branch.
        if (mask0 == -41) {
            // On this path every value came from the JSON. Required ones are still checked one by
            // one, so the first absent key in parameter order is the one reported.
            return ProductDetailResponse(
                id = id ?: throw missingProperty("id", "id", reader),
                offerId = offerId ?: throw missingProperty("offerId", "offer_id", reader),
                state = state ?: throw missingProperty("state", "state", reader),
                stateDescription = stateDescription,
                title = title ?: throw missingProperty("title", "title", reader),
                descriptionCategoryId = descriptionCategoryId ?: throw missingProperty("descriptionCategoryId", "description_category_id", reader),
                descriptionTypeId = productDescriptionId,
                categoryId = categoryId ?: throw missingProperty("categoryId", "commercial_category_id", reader),
                moderationDescriptions = moderationDescriptions ?: throw missingProperty("moderationDescriptions", "moderation_descriptions", reader),
                siteUrl = siteUrl ?: throw missingProperty("siteUrl", "site_url", reader),
                media = media ?: throw missingProperty("media", "media", reader),
                fboLeftovers = fboLeftovers ?: throw missingProperty("fboLeftovers", "stock", reader),
                fbsLeftovers = fbsLeftovers ?: throw missingProperty("fbsLeftovers", "seller_stock", reader),
                isFboVisible = isFboVisible ?: throw missingProperty("isFboVisible", "is_fbo_visible", reader),
                isFbsVisible = isFbsVisible ?: throw missingProperty("isFbsVisible", "is_fbs_visible", reader),
                isFboAvailable = isFboAvailable ?: throw missingProperty("isFboAvailable", "is_fbo_available", reader),
                isFbsAvailable = isFbsAvailable ?: throw missingProperty("isFbsAvailable", "is_fbs_available", reader),
                hiddenReasonFbo = hiddenReasonFbo ?: throw missingProperty("hiddenReasonFbo", "hidden_reasons_fbo", reader),
                hiddenReasonFbs = hiddenReasonFbs ?: throw missingProperty("hiddenReasonFbs", "hidden_reasons_fbs", reader),
                fboCost = fboCost,
                fbsCost = fbsCost,
                price = price ?: throw missingProperty("price", "price", reader),
                priceIndex = priceIndex,
                barcodes = barcodes ?: throw missingProperty("barcodes", "barcodes", reader),
                isBarcodesVisible = isBarcodesVisible ?: throw missingProperty("isBarcodesVisible", "is_barcodes_visible", reader),
                fbsSku = fbsSku ?: throw missingProperty("fbsSku", "fbs_sku", reader),
                fboSku = fboSku ?: throw missingProperty("fboSku", "fbo_sku", reader),
                weight = weight ?: throw missingProperty("weight", "weight", reader),
                width = width ?: throw missingProperty("width", "width", reader),
                height = height ?: throw missingProperty("height", "height", reader),
                depth = depth ?: throw missingProperty("depth", "depth", reader),
                attributes = attributes ?: throw missingProperty("attributes", "attributes", reader),
                hints = hints ?: throw missingProperty("hints", "hints", reader),
                additionalAttrErrors = additionalAttrErrors ?: throw missingProperty("additionalAttrErrors", "additional_attr_errors", reader),
                commonAttrErrors = commonAttrErrors ?: throw missingProperty("commonAttrErrors", "common_attr_errors", reader),
                isDiscount = isDiscount,
                isArchived = isArchived ?: throw missingProperty("isArchived", "archived", reader),
                isCopyingAvailable = isCopyingAvailable,
            )
        } else {
            // Synthetic constructor taking two default-value bit masks and a constructor marker
            val localConstructor = constructorRef ?: ProductDetailResponse::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                String::class.java,
                ProductMedia::class.java,
                ProductDTO.Leftovers::class.java,
                ProductDTO.Leftovers::class.java,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                List::class.java,
                List::class.java,
                ProductCostDTO::class.java,
                ProductCostDTO::class.java,
                ProductDetailPriceDTO::class.java,
                ProductPriceIndexDTO::class.java,
                List::class.java,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                List::class.java,
                List::class.java,
                List::class.java,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
            // The arguments follow the constructor's parameter order. They are then followed by -1
            // as the first mask (no parameter 0 to 31 is tracked here), then mask0 for parameters
            // 32 to 37, then null for the marker slot. A set bit for 0x8 or 0x20 makes the
            // constructor compute that default and ignore the placeholder. Required values are
            // checked before the call, so a missing key throws missingProperty and no instance is
            // built.
            return localConstructor.newInstance(
                id ?: throw missingProperty("id", "id", reader),
                offerId ?: throw missingProperty("offerId", "offer_id", reader),
                state ?: throw missingProperty("state", "state", reader),
                stateDescription,
                title ?: throw missingProperty("title", "title", reader),
                descriptionCategoryId ?: throw missingProperty("descriptionCategoryId", "description_category_id", reader),
                productDescriptionId,
                categoryId ?: throw missingProperty("categoryId", "commercial_category_id", reader),
                moderationDescriptions ?: throw missingProperty("moderationDescriptions", "moderation_descriptions", reader),
                siteUrl ?: throw missingProperty("siteUrl", "site_url", reader),
                media ?: throw missingProperty("media", "media", reader),
                fboLeftovers ?: throw missingProperty("fboLeftovers", "stock", reader),
                fbsLeftovers ?: throw missingProperty("fbsLeftovers", "seller_stock", reader),
                isFboVisible ?: throw missingProperty("isFboVisible", "is_fbo_visible", reader),
                isFbsVisible ?: throw missingProperty("isFbsVisible", "is_fbs_visible", reader),
                isFboAvailable ?: throw missingProperty("isFboAvailable", "is_fbo_available", reader),
                isFbsAvailable ?: throw missingProperty("isFbsAvailable", "is_fbs_available", reader),
                hiddenReasonFbo ?: throw missingProperty("hiddenReasonFbo", "hidden_reasons_fbo", reader),
                hiddenReasonFbs ?: throw missingProperty("hiddenReasonFbs", "hidden_reasons_fbs", reader),
                fboCost,
                fbsCost,
                price ?: throw missingProperty("price", "price", reader),
                priceIndex,
                barcodes ?: throw missingProperty("barcodes", "barcodes", reader),
                isBarcodesVisible ?: throw missingProperty("isBarcodesVisible", "is_barcodes_visible", reader),
                fbsSku ?: throw missingProperty("fbsSku", "fbs_sku", reader),
                fboSku ?: throw missingProperty("fboSku", "fbo_sku", reader),
                weight ?: throw missingProperty("weight", "weight", reader),
                width ?: throw missingProperty("width", "width", reader),
                height ?: throw missingProperty("height", "height", reader),
                depth ?: throw missingProperty("depth", "depth", reader),
                attributes ?: throw missingProperty("attributes", "attributes", reader),
                hints ?: throw missingProperty("hints", "hints", reader),
                additionalAttrErrors ?: throw missingProperty("additionalAttrErrors", "additional_attr_errors", reader),
                commonAttrErrors ?: throw missingProperty("commonAttrErrors", "common_attr_errors", reader),
                isDiscount,
                isArchived ?: throw missingProperty("isArchived", "archived", reader),
                isCopyingAvailable,
                -1,
                mask0,
                null,
            )
        }
    }

    /**
     * Each property is written under the same key that fromJson reads, including the renamed ones
     * such as "stock" for fboLeftovers, so output read back by fromJson yields the same values.
     */
    override fun toJson(writer: JsonWriter, value: ProductDetailResponse?) {
        // A null value is rejected rather than written as JSON null. Callers needing that must
        // wrap the adapter with nullSafe(), as the message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("offer_id")
        stringAdapter.toJson(writer, value.offerId)
        writer.name("state")
        stringAdapter.toJson(writer, value.state)
        writer.name("state_description")
        // A null stateDescription is emitted as a null value. Whether the name survives in the
        // output depends on the writer's serializeNulls setting, and the same applies to the other
        // nullable properties.
        nullableStringAdapter.toJson(writer, value.stateDescription)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("description_category_id")
        stringAdapter.toJson(writer, value.descriptionCategoryId)
        writer.name("description_type_id")
        nullableStringAdapter.toJson(writer, value.descriptionTypeId)
        writer.name("commercial_category_id")
        stringAdapter.toJson(writer, value.categoryId)
        writer.name("moderation_descriptions")
        moderationDescriptionsAdapter.toJson(writer, value.moderationDescriptions)
        writer.name("site_url")
        stringAdapter.toJson(writer, value.siteUrl)
        writer.name("media")
        mediaAdapter.toJson(writer, value.media)
        writer.name("stock")
        leftoversAdapter.toJson(writer, value.fboLeftovers)
        writer.name("seller_stock")
        leftoversAdapter.toJson(writer, value.fbsLeftovers)
        writer.name("is_fbo_visible")
        booleanAdapter.toJson(writer, value.isFboVisible)
        writer.name("is_fbs_visible")
        booleanAdapter.toJson(writer, value.isFbsVisible)
        writer.name("is_fbo_available")
        booleanAdapter.toJson(writer, value.isFboAvailable)
        writer.name("is_fbs_available")
        booleanAdapter.toJson(writer, value.isFbsAvailable)
        writer.name("hidden_reasons_fbo")
        listOfStringAdapter.toJson(writer, value.hiddenReasonFbo)
        writer.name("hidden_reasons_fbs")
        listOfStringAdapter.toJson(writer, value.hiddenReasonFbs)
        writer.name("fbo_cost")
        // fboCost may be null here, since fromJson accepts a null or absent fbo_cost.
        costAdapter.toJson(writer, value.fboCost)
        writer.name("fbs_cost")
        costAdapter.toJson(writer, value.fbsCost)
        writer.name("price")
        priceAdapter.toJson(writer, value.price)
        writer.name("price_index_data")
        priceIndexAdapter.toJson(writer, value.priceIndex)
        writer.name("barcodes")
        barcodesAdapter.toJson(writer, value.barcodes)
        writer.name("is_barcodes_visible")
        booleanAdapter.toJson(writer, value.isBarcodesVisible)
        writer.name("fbs_sku")
        stringAdapter.toJson(writer, value.fbsSku)
        writer.name("fbo_sku")
        stringAdapter.toJson(writer, value.fboSku)
        writer.name("weight")
        stringAdapter.toJson(writer, value.weight)
        writer.name("width")
        stringAdapter.toJson(writer, value.width)
        writer.name("height")
        stringAdapter.toJson(writer, value.height)
        writer.name("depth")
        stringAdapter.toJson(writer, value.depth)
        writer.name("attributes")
        attributesAdapter.toJson(writer, value.attributes)
        writer.name("hints")
        hintsAdapter.toJson(writer, value.hints)
        writer.name("additional_attr_errors")
        additionalAttrErrorsAdapter.toJson(writer, value.additionalAttrErrors)
        writer.name("common_attr_errors")
        commonAttrErrorsAdapter.toJson(writer, value.commonAttrErrors)
        writer.name("is_discount")
        // isDiscount and isCopyingAvailable are always written, even when they hold the
        // constructor's default, so reading the output back takes the direct-constructor path.
        booleanAdapter.toJson(writer, value.isDiscount)
        writer.name("archived")
        booleanAdapter.toJson(writer, value.isArchived)
        writer.name("is_copying_available")
        booleanAdapter.toJson(writer, value.isCopyingAvailable)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 43 equals the length of the appended text: 20 + 1 + 21 + 1 characters.
        // The builder therefore never has to grow.
        return buildString(43) {
            append("GeneratedJsonAdapter(ProductDetailResponse)")
        }
    }
}
