/*
 * Converts between JSON objects and ProductDetailResponse, mapping snake_case keys such as
 * "offer_id" and "seller_stock" to the constructor parameters. Each field is read or written
 * through a delegate adapter fetched once from the Moshi instance in the constructor, so nested
 * values like media, price, barcodes and attributes are handled by whatever adapters Moshi
 * resolves for those types. fromJson gathers values into nullable locals while scanning keys in
 * any order, and builds the object only after the whole JSON object is consumed; toJson writes
 * every property back under the same keys in a fixed order. Every property except stateDescription
 * is required: a JSON null fails at once, and an absent key fails at construction.
 */
package ru.renlero.seller_app.products.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * Holds no state besides the options table and the delegate adapters resolved in its constructor,
 * all of them read-only vals.
 */
class ProductDetailResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductDetailResponse>() {

    /**
     * A key's position here is the index selectName returns in fromJson, and each index must match
     * its branch number there: "price" is position 17 and is handled by branch 17. Reordering or
     * inserting a name without renumbering the branches would send values to the wrong fields.
     */
    private val options = JsonReader.Options.of(
        "id",
        "offer_id",
        "state",
        "state_description",
        "title",
        "commercial_category_id",
        "moderation_descriptions",
        "site_url",
        "media",
        "stock",
        "seller_stock",
        "is_fbo_visible",
        "is_fbs_visible",
        "hidden_reasons_fbo",
        "hidden_reasons_fbs",
        "fbo_commission",
        "fbs_commission",
        "price",
        "barcodes",
        "fbs_sku",
        "fbo_sku",
        "weight",
        "width",
        "height",
        "depth",
        "attributes",
        "hints"
    )

    /**
     * Shared by every required string field, including the four dimension fields weight, width,
     * height and depth, which are read as strings rather than numbers.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")
    /**
     * Typed as nullable String because state_description may be JSON null or absent; it is the
     * only field here whose null is accepted rather than rejected.
     */
    private val stateDescriptionAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "stateDescription")
    /**
     * A parameterized List type keeps the element type, so Moshi can pick the
     * ModerationDescription adapter for each element.
     */
    private val moderationDescriptionsAdapter = moshi.adapter<List<ModerationDescription>>(
        Types.newParameterizedType(List::class.java, ModerationDescription::class.java),
        emptySet(),
        "moderationDescriptions"
    )
    private val mediaAdapter = moshi.adapter<ProductMedia>(ProductMedia::class.java, emptySet(), "media")
    /**
     * One adapter serves both stock objects because both are Product.Leftovers: "stock" fills
     * fboLeftovers and "seller_stock" fills fbsLeftovers.
     */
    private val fboLeftoversAdapter = moshi.adapter<Product.Leftovers>(Product.Leftovers::class.java, emptySet(), "fboLeftovers")
    /**
     * Built for the primitive boolean type and shared by is_fbo_visible and is_fbs_visible.
     */
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "isFboVisible")
    /**
     * Shared by hidden_reasons_fbo and hidden_reasons_fbs, each a list of strings.
     */
    private val hiddenReasonsAdapter = moshi.adapter<List<String>>(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "hiddenReasonFbo"
    )
    /**
     * Primitive double adapter shared by fbo_commission and fbs_commission.
     */
    private val doubleAdapter = moshi.adapter<Double>(Double::class.javaPrimitiveType!!, emptySet(), "fboCommission")
    private val priceAdapter = moshi.adapter<ProductDetailPriceDTO>(ProductDetailPriceDTO::class.java, emptySet(), "price")
    private val barcodesAdapter = moshi.adapter<List<Barcode>>(
        Types.newParameterizedType(List::class.java, Barcode::class.java),
        emptySet(),
        "barcodes"
    )
    private val attributesAdapter = moshi.adapter<List<AttributeDTO>>(
        Types.newParameterizedType(List::class.java, AttributeDTO::class.java),
        emptySet(),
        "attributes"
    )
    private val hintsAdapter = moshi.adapter<List<HintDTO>>(
        Types.newParameterizedType(List::class.java, HintDTO::class.java),
        emptySet(),
        "hints"
    )

    /**
     * Precondition: the reader is at the start of a JSON object, or beginObject throws. A repeated
     * key overwrites its local, so the last value wins, and unknown keys are skipped:
     * {"id":"1","id":"2","extra":true,...} yields id "2" and ignores "extra".
     */
    override fun fromJson(reader: JsonReader): ProductDetailResponse {
        // Null here means "not seen yet". An explicit JSON null on a required key throws inside
        // the loop, so a required local still null after the loop can only mean the key was
        // absent.
        var id: String? = null
        var offerId: String? = null
        var state: String? = null
        // For this optional field, null after the loop means either an absent key or an explicit
        // JSON null; the two cases are not told apart.
        var stateDescription: String? = null
        var title: String? = null
        var categoryId: String? = null
        var moderationDescriptions: List<ModerationDescription>? = null
        var siteUrl: String? = null
        var media: ProductMedia? = null
        var fboLeftovers: Product.Leftovers? = null
        var fbsLeftovers: Product.Leftovers? = null
        var isFboVisible: Boolean? = null
        var isFbsVisible: Boolean? = null
        var hiddenReasonFbo: List<String>? = null
        var hiddenReasonFbs: List<String>? = null
        var fboCommission: Double? = null
        var fbsCommission: Double? = null
        var price: ProductDetailPriceDTO? = null
        var barcodes: List<Barcode>? = null
        var fbsSku: String? = null
        var fboSku: String? = null
        var weight: String? = null
        var width: String? = null
        var height: String? = null
        var depth: String? = null
        var attributes: List<AttributeDTO>? = null
        var hints: List<HintDTO>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName matches the next key against options and returns its index, or -1 for a
            // key not in the list. An explicit null on a required key throws unexpectedNull,
            // naming both the Kotlin property and the JSON key.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                1 -> offerId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("offerId", "offer_id", reader)
                2 -> state = stringAdapter.fromJson(reader) ?: throw unexpectedNull("state", "state", reader)
                // No null check here, so a JSON null is stored as null.
                3 -> stateDescription = stateDescriptionAdapter.fromJson(reader)
                4 -> title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title", reader)
                5 -> categoryId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("categoryId", "commercial_category_id", reader)
                6 -> moderationDescriptions = moderationDescriptionsAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "moderationDescriptions",
                    "moderation_descriptions",
                    reader
                )
                7 -> siteUrl = stringAdapter.fromJson(reader) ?: throw unexpectedNull("siteUrl", "site_url", reader)
                8 -> media = mediaAdapter.fromJson(reader) ?: throw unexpectedNull("media", "media", reader)
                // JSON "stock" (index 9) fills fboLeftovers, and "seller_stock" (index 10) fills
                // fbsLeftovers.
                9 -> fboLeftovers = fboLeftoversAdapter.fromJson(reader) ?: throw unexpectedNull("fboLeftovers", "stock", reader)
                10 -> fbsLeftovers = fboLeftoversAdapter.fromJson(reader) ?: throw unexpectedNull("fbsLeftovers", "seller_stock", reader)
                11 -> isFboVisible = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isFboVisible", "is_fbo_visible", reader)
                12 -> isFbsVisible = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isFbsVisible", "is_fbs_visible", reader)
                13 -> hiddenReasonFbo = hiddenReasonsAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "hiddenReasonFbo",
                    "hidden_reasons_fbo",
                    reader
                )
                14 -> hiddenReasonFbs = hiddenReasonsAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "hiddenReasonFbs",
                    "hidden_reasons_fbs",
                    reader
                )
                15 -> fboCommission = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("fboCommission", "fbo_commission", reader)
                16 -> fbsCommission = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("fbsCommission", "fbs_commission", reader)
                17 -> price = priceAdapter.fromJson(reader) ?: throw unexpectedNull("price", "price", reader)
                18 -> barcodes = barcodesAdapter.fromJson(reader) ?: throw unexpectedNull("barcodes", "barcodes", reader)
                19 -> fbsSku = stringAdapter.fromJson(reader) ?: throw unexpectedNull("fbsSku", "fbs_sku", reader)
                20 -> fboSku = stringAdapter.fromJson(reader) ?: throw unexpectedNull("fboSku", "fbo_sku", reader)
                21 -> weight = stringAdapter.fromJson(reader) ?: throw unexpectedNull("weight", "weight", reader)
                22 -> width = stringAdapter.fromJson(reader) ?: throw unexpectedNull("width", "width", reader)
                23 -> height = stringAdapter.fromJson(reader) ?: throw unexpectedNull("height", "height", reader)
                24 -> depth = stringAdapter.fromJson(reader) ?: throw unexpectedNull("depth", "depth", reader)
                25 -> attributes = attributesAdapter.fromJson(reader) ?: throw unexpectedNull("attributes", "attributes", reader)
                26 -> hints = hintsAdapter.fromJson(reader) ?: throw unexpectedNull("hints", "hints", reader)
                -1 -> {
                    // For an unknown key, both the name and its whole value (nested objects or
                    // arrays included) must be consumed. Otherwise the next iteration would read
                    // the value as if it were a key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace. Only after this is the set of seen keys final, so the
        // missing-key checks below come after it.
        reader.endObject()

        // Required values are checked in argument order, so when several keys are absent, the
        // first one in this list (id first) is the one reported by missingProperty.
        return ProductDetailResponse(
            id = id ?: throw missingProperty("id", "id", reader),
            offerId = offerId ?: throw missingProperty("offerId", "offer_id", reader),
            state = state ?: throw missingProperty("state", "state", reader),
            stateDescription = stateDescription,
            title = title ?: throw missingProperty("title", "title", reader),
            categoryId = categoryId ?: throw missingProperty("categoryId", "commercial_category_id", reader),
            moderationDescriptions = moderationDescriptions ?: throw missingProperty(
                "moderationDescriptions",
                "moderation_descriptions",
                reader
            ),
            siteUrl = siteUrl ?: throw missingProperty("siteUrl", "site_url", reader),
            media = media ?: throw missingProperty("media", "media", reader),
            fboLeftovers = fboLeftovers ?: throw missingProperty("fboLeftovers", "stock", reader),
            fbsLeftovers = fbsLeftovers ?: throw missingProperty("fbsLeftovers", "seller_stock", reader),
            isFboVisible = isFboVisible ?: throw missingProperty("isFboVisible", "is_fbo_visible", reader),
            isFbsVisible = isFbsVisible ?: throw missingProperty("isFbsVisible", "is_fbs_visible", reader),
            hiddenReasonFbo = hiddenReasonFbo ?: throw missingProperty("hiddenReasonFbo", "hidden_reasons_fbo", reader),
            hiddenReasonFbs = hiddenReasonFbs ?: throw missingProperty("hiddenReasonFbs", "hidden_reasons_fbs", reader),
            fboCommission = fboCommission ?: throw missingProperty("fboCommission", "fbo_commission", reader),
            fbsCommission = fbsCommission ?: throw missingProperty("fbsCommission", "fbs_commission", reader),
            price = price ?: throw missingProperty("price", "price", reader),
            barcodes = barcodes ?: throw missingProperty("barcodes", "barcodes", reader),
            fbsSku = fbsSku ?: throw missingProperty("fbsSku", "fbs_sku", reader),
            fboSku = fboSku ?: throw missingProperty("fboSku", "fbo_sku", reader),
            weight = weight ?: throw missingProperty("weight", "weight", reader),
            width = width ?: throw missingProperty("width", "width", reader),
            height = height ?: throw missingProperty("height", "height", reader),
            depth = depth ?: throw missingProperty("depth", "depth", reader),
            attributes = attributes ?: throw missingProperty("attributes", "attributes", reader),
            hints = hints ?: throw missingProperty("hints", "hints", reader)
        )
    }

    /**
     * Writes all 27 keys in options order, each through the same delegate fromJson uses, so the
     * output keys match the ones fromJson reads. Passing null throws; callers that must write
     * nullable values need the adapter wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: ProductDetailResponse?) {
        val item = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, item.id)
        writer.name("offer_id")
        stringAdapter.toJson(writer, item.offerId)
        writer.name("state")
        stringAdapter.toJson(writer, item.state)
        writer.name("state_description")
        // stateDescription may be null and is passed unchanged to its nullable adapter.
        stateDescriptionAdapter.toJson(writer, item.stateDescription)
        writer.name("title")
        stringAdapter.toJson(writer, item.title)
        writer.name("commercial_category_id")
        stringAdapter.toJson(writer, item.categoryId)
        writer.name("moderation_descriptions")
        moderationDescriptionsAdapter.toJson(writer, item.moderationDescriptions)
        writer.name("site_url")
        stringAdapter.toJson(writer, item.siteUrl)
        writer.name("media")
        mediaAdapter.toJson(writer, item.media)
        writer.name("stock")
        // fboLeftovers is written under "stock" and fbsLeftovers under "seller_stock", mirroring
        // fromJson.
        fboLeftoversAdapter.toJson(writer, item.fboLeftovers)
        writer.name("seller_stock")
        fboLeftoversAdapter.toJson(writer, item.fbsLeftovers)
        writer.name("is_fbo_visible")
        booleanAdapter.toJson(writer, item.isFboVisible)
        writer.name("is_fbs_visible")
        booleanAdapter.toJson(writer, item.isFbsVisible)
        writer.name("hidden_reasons_fbo")
        hiddenReasonsAdapter.toJson(writer, item.hiddenReasonFbo)
        writer.name("hidden_reasons_fbs")
        hiddenReasonsAdapter.toJson(writer, item.hiddenReasonFbs)
        writer.name("fbo_commission")
        doubleAdapter.toJson(writer, item.fboCommission)
        writer.name("fbs_commission")
        doubleAdapter.toJson(writer, item.fbsCommission)
        writer.name("price")
        priceAdapter.toJson(writer, item.price)
        writer.name("barcodes")
        barcodesAdapter.toJson(writer, item.barcodes)
        writer.name("fbs_sku")
        stringAdapter.toJson(writer, item.fbsSku)
        writer.name("fbo_sku")
        stringAdapter.toJson(writer, item.fboSku)
        writer.name("weight")
        stringAdapter.toJson(writer, item.weight)
        writer.name("width")
        stringAdapter.toJson(writer, item.width)
        writer.name("height")
        stringAdapter.toJson(writer, item.height)
        writer.name("depth")
        stringAdapter.toJson(writer, item.depth)
        writer.name("attributes")
        attributesAdapter.toJson(writer, item.attributes)
        writer.name("hints")
        hintsAdapter.toJson(writer, item.hints)
        writer.endObject()
    }

    /**
     * Fixed text shown wherever this adapter is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(ProductDetailResponse)"
}
