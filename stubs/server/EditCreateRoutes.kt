// Stand-in for the seller backend's product creation and editing paths (test code, part of BackendStandIn):
// each product's barcodes kept in memory beside the products catalogue (ProductsRoutes), answers computed
// from the request and that state. Serves the barcode list (ProductEditCreateApi: v1/product/barcode/list), adds and
// removes a product's barcodes (v1/product/barcode/update: one another product holds is refused), generates the
// marketplace's own barcode for a product (v1/product/barcode/generate), the
// commercial category tree the create flow picks from (ProductsApi: v1/product/commercial-category/list), the
// values of a dictionary attribute for the attribute picker (v1/product/additional-attr/value/list, by search, and
// .../by-ids), checks YouTube links for the media step (v1/youtube/validate-link), the media limits and hints of a
// category (v1/product/media/info), takes a photo file (v1/product/image/upload), a video file (v1/product/video/upload) and a cloud-disk folder's files by its link (v1/product/media/upload-from-link),
// saves a product's media (v2/product/media/update) and creates a product
// (v2/product/create); the product category tree (ProductsApi: v1/product/category-tree, the same tree), the common
// attributes' hints, VAT rates and currency (v1/product/common-attr/info), checks and saves a product's info (name,
// article, prices, VAT, sizes and weight: v1/product/common-attr/validate and /update) and answers a product as the
// template of a copy (v1/product/copy/get); saves a product's attributes (v2/product/additional-attr/update: a required
// one left empty or an unknown one refuses the save, each at its attribute); prints a barcode's labels as a PDF (v1/product/barcode-pdf).
package stubs.server

import java.util.WeakHashMap
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/** One barcode of a product: its value, status (Accepted, Failed, Pending), the error of a failed one, editable or not. */
data class StandInBarcode(
    val barcode: String,
    var status: String = "Accepted",
    var errorCode: String? = null,
    var errorMessage: String? = null,
    var editable: Boolean = false,
)

/** A commercial category: its id, the description category and type it stands for, name, children, disabled or not. */
data class StandInCommercialCategory(
    val id: String,
    val name: String,
    val nodes: List<StandInCommercialCategory> = emptyList(),
    val descriptionCategoryId: String? = null,
    val descriptionTypeId: String? = null,
    val disabled: Boolean = false,
)

/** One value of a dictionary attribute: its id, the text shown, a note and a picture link. */
data class StandInAttrValue(val id: String, val value: String, val info: String = "", val picture: String = "")

/** A product's saved media: photo links, video links and its rich content JSON. */
data class StandInMedia(val images: List<String>, val videos: List<String>, val richContent: String)

/** What a product holds beyond the catalogue's product: its category, sizes (mm) and weight (g) as typed. */
data class StandInProductInfo(
    var commercialCategoryId: String = "0",
    var descriptionCategoryId: String = "",
    var descriptionTypeId: String? = null,
    var weight: String = "",
    var width: String = "",
    var height: String = "",
    var depth: String = "",
)

/** The product creation and editing state of one [BackendStandIn]. */
class EditCreateStandInState {
    /** The commercial category tree products are created in (the same for every seller). */
    val commercialCategories = java.util.concurrent.CopyOnWriteArrayList<StandInCommercialCategory>()

    /** Barcodes by product id; a product gets the marketplace's own barcode, OZN and its sku, when first asked for. */
    val barcodes = java.util.concurrent.ConcurrentHashMap<String, MutableList<StandInBarcode>>()

    /** The dictionary values by attribute id (the same for every description category). */
    val attrValues = java.util.concurrent.ConcurrentHashMap<String, List<StandInAttrValue>>()

    /** Commercial categories whose products show a colour sample; the media hint of rich content by category. */
    val colorSampleCategories: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet()
    val richContentHints = java.util.concurrent.ConcurrentHashMap<String, String>()

    /** The file names in the public cloud-disk folder behind each link. */
    val diskFolders = java.util.concurrent.ConcurrentHashMap<String, List<String>>()

    /** The names of the photo files sent up (v1/product/image/upload), in order. */
    val uploadedImages = java.util.concurrent.CopyOnWriteArrayList<String>()

    /** The names of the video files sent up (v1/product/video/upload), in order. */
    val uploadedVideos = java.util.concurrent.CopyOnWriteArrayList<String>()

    /** The saved media by product id. */
    val media = java.util.concurrent.ConcurrentHashMap<String, StandInMedia>()

    /** The category, sizes and weight by product id. */
    val info = java.util.concurrent.ConcurrentHashMap<String, StandInProductInfo>()

    /** The VAT rates sellers choose from (titles and shares). */
    val vatRates = java.util.concurrent.CopyOnWriteArrayList(listOf("0%" to 0.0, "10%" to 0.1, "20%" to 0.2))

    /** The label PDFs asked for: barcode, sku, count, media type and label size (mm), in order. */
    val printedLabels = java.util.concurrent.CopyOnWriteArrayList<Map<String, Any?>>()

    fun infoOf(product: StandInProduct): StandInProductInfo = info.getOrPut(product.id) { StandInProductInfo() }

    fun barcodesOf(product: StandInProduct): MutableList<StandInBarcode> =
        barcodes.getOrPut(product.id) { mutableListOf(StandInBarcode("OZN${product.sku}")) }
}

private val editCreateStates = WeakHashMap<BackendStandIn, EditCreateStandInState>()

/** The product creation and editing state of this server (created on first use). */
val BackendStandIn.editCreateState: EditCreateStandInState
    get() = synchronized(editCreateStates) { editCreateStates.getOrPut(this) { EditCreateStandInState() } }

/** A barcode as BarcodeItemDTO reads it. */
private fun barcodeJson(b: StandInBarcode): Map<String, Any?> = mapOf(
    "editable" to b.editable,
    "error" to b.errorCode?.let { mapOf("code" to it, "message" to b.errorMessage.orEmpty()) },
    "barcode" to b.barcode,
    "status" to b.status,
)

/** A dictionary value as ValueDTO reads it. */
private fun attrValueJson(v: StandInAttrValue): Map<String, Any?> =
    mapOf("id" to v.id, "info" to v.info, "picture" to v.picture, "value" to v.value)

/** A category and its subtree as CommercialCategoryResponse reads it. */
private fun categoryJson(c: StandInCommercialCategory): Map<String, Any?> = mapOf(
    "disabled" to c.disabled,
    "id" to c.id,
    "description_category_id" to c.descriptionCategoryId,
    "description_type_id" to c.descriptionTypeId,
    "name" to c.name,
    "nodes" to c.nodes.map(::categoryJson),
)

/** Registers the product creation and editing paths on this server. */
fun BackendStandIn.installEditCreateRoutes() {
    installProductCreateRoute()
    route("GET v1/product/barcode/list") { request, _, user ->
        if (user == null) return@route json(401, mapOf("code" to 16, "message" to "unauthenticated"))
        val id = request.requestUrl?.queryParameter("product_id")
        val sku = request.requestUrl?.queryParameter("sku")
        // The product is found by its id, or by its sku when no id is given.
        val product = productsState.products.values.firstOrNull {
            it.ownerId == user.id && (if (id.isNullOrEmpty()) it.sku.toString() == sku else it.id == id)
        } ?: return@route json(404, mapOf("code" to 5, "message" to "product not found"))
        json(200, mapOf("barcodes" to editCreateState.barcodesOf(product).map(::barcodeJson)))
    }

    route("POST v1/product/barcode/update") { request, _, user ->
        if (user == null) return@route unauthorized()
        val body = body(request)
        val product = productsState.products[text(body, "product_id")]?.takeIf { it.ownerId == user.id }
            ?: return@route json(404, mapOf("code" to 5, "message" to "product not found"))
        val barcodes = editCreateState.barcodesOf(product)
        val added = (body["to_be_added"] as? List<*>).orEmpty().map { it.toString() }
        val removed = (body["to_be_removed"] as? List<*>).orEmpty().map { it.toString() }
        // A barcode another of the seller's products holds is refused; the answer lists only the refused ones.
        val refused = added.filter { value ->
            productsState.products.values.any { it.ownerId == user.id && it.id != product.id && editCreateState.barcodesOf(it).any { b -> b.barcode == value } }
        }
        barcodes.removeAll { it.barcode in removed }
        (added - refused.toSet()).filter { value -> barcodes.none { it.barcode == value } }
            .forEach { barcodes += StandInBarcode(it, status = "Pending", editable = true) }
        json(200, refused.map {
            mapOf("barcode" to it, "operation" to "ADDITION", "errors" to listOf(mapOf("code" to "BARCODE_ALREADY_USED", "message" to "Another product has this barcode")))
        })
    }

    route("POST v1/product/barcode/generate") { request, _, user ->
        if (user == null) return@route unauthorized()
        val product = productsState.products[text(body(request), "product_id")]?.takeIf { it.ownerId == user.id }
            ?: return@route json(404, mapOf("code" to 5, "message" to "product not found"))
        // The marketplace's own barcode: OZN, the sku and the number of the product's barcodes.
        val barcodes = editCreateState.barcodesOf(product)
        json(200, mapOf("barcode" to "OZN${product.sku}${barcodes.size}"))
    }

    route("GET v1/product/commercial-category/list") { _, _, user ->
        if (user == null) return@route json(401, mapOf("code" to 16, "message" to "unauthenticated"))
        json(200, editCreateState.commercialCategories.map(::categoryJson))
    }

    route("GET v1/product/category-tree") { _, _, user ->
        if (user == null) return@route unauthorized()
        json(200, editCreateState.commercialCategories.map(::categoryJson))
    }

    route("GET v1/product/common-attr/info") { _, _, user ->
        if (user == null) return@route unauthorized()
        // The currency is the one of the seller's first company (roubles when it has none).
        json(200, mapOf(
            "hints" to emptyList<Any>(),
            "vat_rates" to editCreateState.vatRates.map { (title, value) -> mapOf("title" to title, "value" to value) },
            "currency" to (user.companies.firstOrNull()?.currency ?: "RUB"),
        ))
    }

    route("POST v1/product/common-attr/validate") { request, _, user ->
        if (user == null) return@route unauthorized()
        val body = body(request)
        val details = priceAndSizeErrors(body)
        if (findCategory(editCreateState.commercialCategories, text(body, "commercial_category_id")) == null &&
            text(body, "commercial_category_id") != "0"
        ) {
            details += fieldError("COMMON_FIELD_ERROR", "CATEGORY_NOT_FOUND", "Unknown category", text(body, "commercial_category_id"))
        }
        json(200, attrErrors(details))
    }

    route("POST v1/product/common-attr/update") { request, _, user ->
        if (user == null) return@route unauthorized()
        val body = body(request)
        val product = productsState.products[text(body, "product_id")]?.takeIf { it.ownerId == user.id }
            ?: return@route json(404, mapOf("code" to 5, "message" to "product not found"))
        val name = text(body, "name")
        val offerId = text(body, "offer_id")
        val details = priceAndSizeErrors(body)
        if (name.isBlank()) details += fieldError("name", "required", "Enter the product's name", name)
        if (offerId.isBlank()) {
            details += fieldError("offer_id", "required", "Enter the article", offerId)
        } else if (productsState.products.values.any { it.ownerId == user.id && it.offerId == offerId && it.id != product.id }) {
            details += fieldError("offer_id", "duplicate", "A product with this article already exists", offerId)
        }
        val vat = text(body, "vat").toBigDecimalOrNull()
        if (vat == null || editCreateState.vatRates.none { it.second.toBigDecimal().compareTo(vat) == 0 }) {
            details += fieldError("vat", "invalid", "Choose a VAT rate", text(body, "vat"))
        }
        // Saved only when every field passes.
        if (details.isEmpty()) {
            product.title = name
            product.offerId = offerId
            product.price = text(body, "price").toBigDecimal()
            priceExtras.getOrPut(product.id) { StandInPriceExtras() }.apply {
                oldPrice = text(body, "old_price").toBigDecimal()
                this.vat = vat!!.movePointRight(2).toLong()
            }
            editCreateState.infoOf(product).apply {
                weight = text(body, "weight"); width = text(body, "width"); height = text(body, "height"); depth = text(body, "depth")
            }
        }
        json(200, attrErrors(details))
    }

    route("GET v1/product/copy/get") { request, _, user ->
        if (user == null) return@route unauthorized()
        val product = productsState.products[request.requestUrl?.queryParameter("product_id")]?.takeIf { it.ownerId == user.id }
            ?: return@route json(404, mapOf("code" to 5, "message" to "product not found"))
        val info = editCreateState.infoOf(product)
        val extras = priceExtras[product.id]
        val media = editCreateState.media[product.id]
        json(200, mapOf(
            "id" to product.id, "offer_id" to product.offerId, "title" to product.title,
            "commercial_category_id" to info.commercialCategoryId, "description_category_id" to info.descriptionCategoryId,
            "description_type_id" to info.descriptionTypeId,
            "barcodes" to editCreateState.barcodesOf(product).map { it.barcode },
            "depth" to info.depth, "height" to info.height, "weight" to info.weight, "width" to info.width,
            "media" to media?.let { m ->
                mapOf("color_sample_url" to null, "rich_content" to m.richContent,
                    "images" to m.images.map { mapOf("preview_url" to it, "url" to it) })
            },
            "price" to mapOf(
                "currency" to product.currency, "price" to product.price.toPlainString(),
                "old_price" to (extras?.oldPrice ?: java.math.BigDecimal.ZERO).toPlainString(), "vat" to (extras?.vat ?: 0L),
            ),
        ))
    }

    route("POST v1/product/barcode-pdf") { request, _, user ->
        if (user == null) return@route unauthorized()
        val body = body(request)
        val sku = text(body, "sku").toLongOrNull()
        val barcode = text(body, "barcode")
        // The product's own barcode only; a tape prints one label, A4 the count asked for.
        val product = productsState.products.values.firstOrNull { it.ownerId == user.id && it.sku == sku }
            ?: return@route json(404, mapOf("code" to 5, "message" to "product not found"))
        if (editCreateState.barcodesOf(product).none { it.barcode == barcode }) return@route badRequest("unknown barcode")
        val count = if (text(body, "media_type") == "A4") text(body, "count").toInt() else 1
        editCreateState.printedLabels += body
        val pdf = "%PDF-1.4\n% " + List(count) { "$barcode ${text(body, "width")}x${text(body, "height")}" }.joinToString(", ") + "\n%%EOF\n"
        okhttp3.mockwebserver.MockResponse().setHeader("Content-Type", "application/pdf").setBody(pdf)
    }

    route("POST v1/product/additional-attr/value/list") { request, _, user ->
        if (user == null) return@route unauthorized()
        val body = body(request)
        val attributeId = body["attribute_id"] as? String ?: return@route badRequest("attribute_id is required")
        val search = (body["search"] as? String).orEmpty()
        val limit = (body["limit"] as? String)?.toIntOrNull() ?: Int.MAX_VALUE
        // The attribute's values whose text holds the query (any case), at most limit of them.
        val found = editCreateState.attrValues[attributeId].orEmpty()
            .filter { it.value.contains(search, ignoreCase = true) }.take(limit)
        json(200, mapOf("values" to found.map(::attrValueJson)))
    }

    route("POST v1/product/additional-attr/value/list/by-ids") { request, _, user ->
        if (user == null) return@route unauthorized()
        val ids = (body(request)["dictionary_value_ids"] as? List<*>).orEmpty().map { it.toString() }
        val all = editCreateState.attrValues.values.flatten()
        json(200, mapOf("values" to ids.mapNotNull { id -> all.firstOrNull { it.id == id } }.map(::attrValueJson)))
    }

    route("POST v2/product/additional-attr/update") { request, _, user ->
        if (user == null) return@route unauthorized()
        val body = body(request)
        val product = productsState.products[text(body, "product_id")]?.takeIf { it.ownerId == user.id }
            ?: return@route json(404, mapOf("code" to 5, "message" to "product not found"))
        // Each attribute's text: its values (of every group) joined by ", ".
        val sent = (body["attributes"] as? List<*>).orEmpty().filterIsInstance<Map<String, Any?>>().associate { attr ->
            attr["id"].toString() to (attr["values"] as? List<*>).orEmpty().filterIsInstance<Map<String, Any?>>()
                .mapNotNull { (it["value"] as? String)?.takeIf(String::isNotBlank) }.joinToString(", ")
        }
        val details = mutableListOf<Map<String, Any?>>()
        sent.keys.filter { id -> productsState.attributes.none { it.id == id } }
            .forEach { details += fieldError(it, "ATTRIBUTE_NOT_FOUND", "Unknown attribute", sent.getValue(it)) }
        productsState.attributes.filter { it.required && sent[it.id].isNullOrBlank() }
            .forEach { details += fieldError(it.id, "REQUIRED", "${it.name} must be filled in", "") }
        // Saved only when every attribute passes; an attribute sent empty is cleared.
        if (details.isEmpty()) {
            sent.forEach { (id, value) -> if (value.isBlank()) product.attributes.remove(id) else product.attributes[id] = value }
        }
        json(200, attrErrors(details))
    }

    route("POST v1/youtube/validate-link") { request, _, user ->
        if (user == null) return@route unauthorized()
        val urls = body(request)["urls"] as? List<*> ?: return@route badRequest("urls is required")
        // One answer per link, in order: a YouTube video link gives its video, anything else an error message.
        json(200, urls.map { url ->
            val videoId = youTubeVideoId(url as? String ?: "")
            if (videoId == null) {
                mapOf("error_message" to "Not a YouTube video link", "video" to null)
            } else {
                mapOf(
                    "error_message" to "",
                    "video" to mapOf(
                        "preview_url" to "https://img.youtube.com/vi/$videoId/0.jpg",
                        "url" to "https://www.youtube.com/watch?v=$videoId",
                    ),
                )
            }
        })
    }

    route("GET v1/product/media/info") { request, _, user ->
        if (user == null) return@route unauthorized()
        val categoryId = request.requestUrl?.queryParameter("commercial_category_id").orEmpty()
        // The marketplace's limits (file sizes in megabytes) are the same for every category; the colour sample and the rich content hint
        // are the category's own.
        val richHint = editCreateState.richContentHints[categoryId]
        json(200, mapOf(
            "image_file_extensions" to listOf("jpg", "jpeg", "png"),
            "video_file_extensions" to listOf("mp4", "mov"),
            "hints" to listOfNotNull(richHint?.let { mapOf("hint" to it, "key" to "rich_content_json") }),
            "is_color_sample_visible" to (categoryId in editCreateState.colorSampleCategories),
            "max_video_file_size" to "5120",
            "max_video_cover_file_size" to "20",
            "max_image_file_size" to 10,
            "max_image_height" to 10000,
            "min_image_height" to 200,
            "max_image_width" to 10000,
            "min_image_width" to 200,
            "max_images_count" to 30,
            "max_videos_count" to 5,
            "max_video_covers_count" to 1,
            "max_color_samples_count" to 1,
        ))
    }

    route("POST v1/product/image/upload") { request, _, user ->
        if (user == null) return@route unauthorized()
        // A multipart body whose file part is named "image": kept by its file name, answered with the link it now has.
        val name = Regex("name=\"image\"; filename=\"([^\"]*)\"").find(request.body.clone().readString(Charsets.ISO_8859_1))?.groupValues?.get(1)
            ?: return@route badRequest("image is required")
        editCreateState.uploadedImages += name
        json(200, mapOf("image" to mapOf("name" to name, "url" to "https://cdn.example/images/${editCreateState.uploadedImages.size}/$name", "validation_error" to null)))
    }

    route("POST v1/product/video/upload") { request, _, user ->
        if (user == null) return@route unauthorized()
        // As the photo: a multipart body whose file part is named "video", kept by its file name, answered with its link.
        val name = Regex("name=\"video\"; filename=\"([^\"]*)\"").find(request.body.clone().readString(Charsets.ISO_8859_1))?.groupValues?.get(1)
            ?: return@route badRequest("video is required")
        editCreateState.uploadedVideos += name
        json(200, mapOf("name" to name, "url" to "https://cdn.example/videos/${editCreateState.uploadedVideos.size}/$name"))
    }

    route("POST v1/product/media/upload-from-link") { request, _, user ->
        if (user == null) return@route unauthorized()
        val body = body(request)
        val link = body["link"] as? String ?: return@route badRequest("link is required")
        val limit = (body["limit"] as? Number)?.toInt() ?: return@route badRequest("limit is required")
        val videos = body["type"] == "VIDEOS"
        val files = editCreateState.diskFolders[link]
            ?: return@route json(200, mapOf("errors" to listOf(mapOf("code" to "INVALID_URL", "level" to "error", "message" to "Not a public folder link")), "items" to emptyList<Any>()))
        // The folder's photos (or videos) up to the limit; the rest are left with a warning.
        val found = files.filter { name -> name.substringAfterLast('.').lowercase() in (if (videos) listOf("mp4", "mov") else listOf("jpg", "jpeg", "png")) }
        val errors = when {
            found.isEmpty() -> listOf(mapOf("code" to if (videos) "VIDEOS_NOT_FOUND" else "PICS_NOT_FOUND", "level" to "error", "message" to "No files of this kind in the folder"))
            found.size > limit -> listOf(mapOf("code" to if (videos) "VIDEOS_MORE_THAN_LIMIT" else "PICS_MORE_THAN_LIMIT", "level" to "warning", "message" to "Only $limit of ${found.size} files were taken"))
            else -> emptyList()
        }
        json(200, mapOf("errors" to errors, "items" to found.take(limit.coerceAtLeast(0)).map { name ->
            mapOf("name" to name, "url" to "https://cdn.example/disk/${link.hashCode().toUInt()}/$name", "validation_error" to null)
        }))
    }

    route("POST v2/product/media/update") { request, _, user ->
        if (user == null) return@route unauthorized()
        val body = body(request)
        val productId = body["product_id"] as? String ?: return@route badRequest("product_id is required")
        val product = productsState.products[productId]?.takeIf { it.ownerId == user.id }
            ?: return@route json(404, mapOf("code" to 5, "message" to "product not found"))
        val richContent = body["rich_content_json"] as? String ?: ""
        // Rich content must be a JSON object; the media are saved only when it is.
        val richContentValid = richContent.isEmpty() || runCatching {
            com.squareup.moshi.Moshi.Builder().build().adapter(Map::class.java).fromJson(richContent)
        }.getOrNull() != null
        if (!richContentValid) {
            return@route json(200, mapOf("errors" to listOf(mapOf(
                "code" to "VALIDATION_ERROR",
                "message" to "Rich content is not valid JSON",
                "details" to listOf(mapOf("code" to "invalid_rich_content_json", "message" to "Rich content is not valid JSON", "name" to "rich_content_json", "value" to richContent)),
            ))))
        }
        fun urls(key: String): List<String> =
            ((body[key] as? Map<*, *>)?.get("values") as? List<*>).orEmpty().mapNotNull { v ->
                (v as? Map<*, *>)?.get("src_url") as? String ?: v as? String
            }
        editCreateState.media[productId] = StandInMedia(urls("images"), urls("videos"), richContent)
        // The first photo is the product's main picture.
        product.thumbnail = editCreateState.media[productId]!!.images.firstOrNull().orEmpty()
        json(200, mapOf("errors" to emptyList<Any>()))
    }
}

/** A leaf of the commercial category tree by its id, or null. */
private fun findCategory(nodes: List<StandInCommercialCategory>, id: String): StandInCommercialCategory? =
    nodes.firstNotNullOfOrNull { if (it.id == id) it else findCategory(it.nodes, id) }

/** A body value as text (numbers without trailing zeros). */
private fun text(body: Map<String, Any?>, key: String): String = when (val v = body[key]) {
    null -> ""
    is Double -> java.math.BigDecimal.valueOf(v).stripTrailingZeros().toPlainString()
    else -> v.toString()
}

/** The price, old price, sizes and weight checks of a product's info: one field error per failed check. */
private fun priceAndSizeErrors(body: Map<String, Any?>): MutableList<Map<String, Any?>> {
    val details = mutableListOf<Map<String, Any?>>()
    val price = text(body, "price").toBigDecimalOrNull()
    val oldPrice = text(body, "old_price").toBigDecimalOrNull()
    if (price == null || price.signum() <= 0) details += fieldError("price", "invalid", "The price must be above zero", text(body, "price"))
    // An old price (zero: none) must be above the price.
    if (oldPrice == null || (oldPrice.signum() != 0 && price != null && oldPrice <= price)) {
        details += fieldError("old_price", "invalid", "The price before the discount must be above the price", text(body, "old_price"))
    }
    for (key in listOf("weight", "width", "depth", "height")) {
        if ((text(body, key).toBigDecimalOrNull()?.signum() ?: 0) <= 0) details += fieldError(key, "invalid", "Must be above zero", text(body, key))
    }
    return details
}

/** A common attributes check or update's answer (EditProductAttrsResponse): one error holding every field's. */
private fun attrErrors(details: List<Map<String, Any?>>): Map<String, Any?> = mapOf(
    "errors" to if (details.isEmpty()) emptyList() else listOf(
        mapOf("code" to "VALIDATION_ERROR", "message" to "The product has errors", "details" to details),
    ),
)

/** One field's error of a refused creation, as CreateProductErrorDetailDTO reads it. */
private fun fieldError(name: String, code: String, message: String, value: String): Map<String, Any?> =
    mapOf("code" to code, "message" to message, "name" to name, "value" to value)

/** Registers the product creation path (v2/product/create): checks the request and adds the product to the catalogue. */
fun BackendStandIn.installProductCreateRoute() {
    route("POST v2/product/create") { request, _, user ->
        if (user == null) return@route unauthorized()
        val body = body(request)
        fun text(key: String): String = when (val v = body[key]) {
            null -> ""
            is Double -> java.math.BigDecimal.valueOf(v).stripTrailingZeros().toPlainString()
            else -> v.toString()
        }
        val name = text("name")
        val offerId = text("offer_id")
        val categoryId = text("commercial_category_id")
        val price = text("price").toBigDecimalOrNull()
        // Each field the marketplace requires is checked on its own; every failed check is one detail of the answer's error.
        val details = mutableListOf<Map<String, Any?>>()
        if (name.isBlank()) details += fieldError("name", "required", "Enter the product's name", name)
        if (offerId.isBlank()) {
            details += fieldError("offer_id", "required", "Enter the article", offerId)
        } else if (productsState.products.values.any { it.ownerId == user.id && it.offerId == offerId }) {
            details += fieldError("offer_id", "duplicate", "A product with this article already exists", offerId)
        }
        if (price == null || price.signum() <= 0) details += fieldError("price", "invalid", "The price must be above zero", text("price"))
        for (key in listOf("weight", "width", "depth", "height")) {
            if ((text(key).toBigDecimalOrNull()?.signum() ?: 0) <= 0) details += fieldError(key, "invalid", "Must be above zero", text(key))
        }
        if (findCategory(editCreateState.commercialCategories, categoryId) == null) {
            return@route json(200, mapOf("product_id" to null, "errors" to listOf(
                mapOf("code" to "CATEGORY_NOT_FOUND", "message" to "Unknown category", "details" to emptyList<Any>()),
            )))
        }
        if (details.isNotEmpty()) {
            return@route json(200, mapOf("product_id" to null, "errors" to listOf(
                mapOf("code" to "VALIDATION_ERROR", "message" to "The product has errors", "details" to details),
            )))
        }
        // A new product gets the next free sku, its id being the sku's text; it waits for moderation.
        val sku = (productsState.products.values.maxOfOrNull { it.sku } ?: 100_000L) + 1
        val images = (body["images"] as? List<*>).orEmpty().mapNotNull { it as? String }
        val product = StandInProduct(
            id = sku.toString(), ownerId = user.id, sku = sku, offerId = offerId, title = name, price = price!!,
            currency = text("currency").ifEmpty { "RUB" }, state = "MODERATION", thumbnail = images.firstOrNull().orEmpty(),
        )
        productsState.products[product.id] = product
        // The barcodes sent; "OZN" asks for the marketplace's own one.
        val barcodes = (body["barcodes"] as? List<*>).orEmpty().mapNotNull { it as? String }
            .map { StandInBarcode(if (it == "OZN") "OZN$sku" else it) }
        editCreateState.barcodes[product.id] = barcodes.ifEmpty { listOf(StandInBarcode("OZN$sku")) }.toMutableList()
        editCreateState.media[product.id] = StandInMedia(images, emptyList(), text("rich_content_json"))
        val category = findCategory(editCreateState.commercialCategories, categoryId)!!
        editCreateState.info[product.id] = StandInProductInfo(
            categoryId, category.descriptionCategoryId.orEmpty(), category.descriptionTypeId,
            text("weight"), text("width"), text("height"), text("depth"),
        )
        json(200, mapOf("product_id" to product.id, "errors" to emptyList<Any>()))
    }
}

/** The video id of a YouTube link (youtube.com/watch?v=ID, youtu.be/ID, youtube.com/shorts/ID), or null. */
private fun youTubeVideoId(link: String): String? {
    val url = link.trim().toHttpUrlOrNull() ?: return null
    val host = url.host.removePrefix("www.").removePrefix("m.")
    val id = when {
        host == "youtu.be" -> url.pathSegments.firstOrNull()
        host == "youtube.com" && url.encodedPath == "/watch" -> url.queryParameter("v")
        host == "youtube.com" && url.pathSegments.firstOrNull() == "shorts" -> url.pathSegments.getOrNull(1)
        else -> null
    }
    return id?.takeIf { it.matches(Regex("[A-Za-z0-9_-]{6,}")) }
}
