// Stand-in for the seller backend's products paths (test code, part of BackendStandIn): the signed-in user's
// products kept in memory, answers computed from the request and that state. Serves the product list
// (ProductListApi: v4/product/search, v1/product/count-by-status), archive/restore and the creation limit
// (ProductsApi), a product's card (v3/product/get, by id or sku), stocks per warehouse and commissions (ProductDetailApi: v2/item/stock/list, item/stock/set,
// v2/product/commissions), the price index summary (GarmeZoApi: v1/analytics/price-defect-rate) and a
// product's attributes (ProductEditCreateApi: v1/product/additional-attr/list).
package stubs.server

import com.squareup.moshi.Moshi
import java.math.BigDecimal
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicLong
import okhttp3.mockwebserver.RecordedRequest

/** One product of the stand-in's catalogue. */
data class StandInProduct(
    val id: String,
    val ownerId: String,
    /** The marketplace's numeric item code, by which stocks are listed and set. */
    val sku: Long,
    var offerId: String,
    var title: String,
    var price: BigDecimal,
    var currency: String = "RUB",
    /** READY_FOR_SALE, MODERATION, NOT_FOR_SALE, DID_NOT_PASS_MODERATION, NOT_CREATED, ALMOST_DONE, FOR_SALE, OTHER */
    var state: String = "FOR_SALE",
    var priceColorIndex: String = "WITHOUT_INDEX",
    var thumbnail: String = "",
    var archived: Boolean = false,
    var isFbsAvailable: Boolean = true,
    /** FBS stock per seller warehouse id. */
    val fbsStocks: MutableMap<Long, Int> = linkedMapOf(),
    var fboPresent: Int = 0,
    val created: Long = createdCounter.incrementAndGet(),
    /** The product's attribute values by attribute id (see [ProductsStandInState.attributes]). */
    val attributes: MutableMap<String, String> = linkedMapOf(),
)

/** An attribute of the catalogue's one description category: id, name, display type, required or not. */
data class StandInAttribute(val id: String, val name: String, val displayType: String, val required: Boolean)

private val createdCounter = AtomicLong()

/** The products state of one [BackendStandIn]. */
class ProductsStandInState {
    val products = java.util.concurrent.ConcurrentHashMap<String, StandInProduct>()
    /** Products a company may hold; creation is refused at this number. */
    var creationLimit = 1000
    /** Seller warehouses: id to name. */
    val warehouses = linkedMapOf(1L to "Main warehouse", 2L to "Second warehouse")
    /** The attributes every product of the catalogue's description category has. */
    val attributes = mutableListOf(
        StandInAttribute("85", "Brand", "DROP_DOWN", required = true),
        StandInAttribute("10096", "Colour", "TEXT_BOX", required = true),
        StandInAttribute("4191", "Description", "TEXT_AREA", required = false),
    )
}

private val productsStates = WeakHashMap<BackendStandIn, ProductsStandInState>()

/** The products state of this server (created on first use). */
val BackendStandIn.productsState: ProductsStandInState
    get() = synchronized(productsStates) { productsStates.getOrPut(this) { ProductsStandInState() } }

private val routesMoshi = Moshi.Builder().build()
private val bodyAdapter = routesMoshi.adapter<Any>(Any::class.java)

@Suppress("UNCHECKED_CAST")
private fun jsonBody(request: RecordedRequest): Any? {
    val text = request.body.clone().readUtf8()
    return if (text.isBlank()) null else bodyAdapter.fromJson(text)
}

@Suppress("UNCHECKED_CAST")
private fun mapBody(request: RecordedRequest): Map<String, Any?> = jsonBody(request) as? Map<String, Any?> ?: emptyMap()

/** Whether [p] is counted under the list's visibility [status] (ProductRequest.Status names). */
private fun matchesStatus(p: StandInProduct, status: String): Boolean = when (status) {
    "ARCHIVED" -> p.archived
    "ALL" -> !p.archived
    "IN_SALE" -> !p.archived && p.state == "FOR_SALE"
    "TO_SUPPLY" -> !p.archived && p.state == "READY_FOR_SALE"
    "PARTIAL_APPROVED" -> !p.archived && p.state == "ALMOST_DONE"
    "VALIDATION_STATE_FAIL" -> !p.archived && p.state == "DID_NOT_PASS_MODERATION"
    "IMAGE_ABSENT" -> !p.archived && p.thumbnail.isEmpty()
    "REMOVED_FROM_SALE" -> !p.archived && p.state == "NOT_FOR_SALE"
    else -> false
}

private fun leftovers(present: Int) =
    mapOf("present" to present, "coming" to 0, "require" to 0, "reserved" to 0, "transfer" to 0)

/** A product as ProductDTO reads it. */
private fun productJson(p: StandInProduct): Map<String, Any?> = mapOf(
    "id" to p.id,
    "offer_id" to p.offerId,
    "price" to p.price.toPlainString(),
    "currency" to p.currency,
    "price_color_index" to p.priceColorIndex,
    "price_index" to 0,
    "seller_stock" to leftovers(p.fbsStocks.values.sum()),
    "stock" to leftovers(p.fboPresent),
    "state" to p.state,
    "thumbnail" to p.thumbnail,
    "title" to p.title,
    "archived" to p.archived,
    "is_discount" to false,
    "is_fbs_available" to p.isFbsAvailable,
    "is_copying_available" to !p.archived,
)

/** A product's card as ProductDetailResponse reads it: state, stocks by scheme, price and attributes. */
private fun BackendStandIn.productDetailJson(p: StandInProduct): Map<String, Any?> = mapOf(
    "id" to p.id,
    "offer_id" to p.offerId,
    "state" to p.state,
    "state_description" to null,
    "title" to p.title,
    // The category a creation set (EditCreateRoutes), else the catalogue's one description category.
    "description_category_id" to (editCreateState.info[p.id]?.descriptionCategoryId ?: "17028922"),
    "description_type_id" to editCreateState.info[p.id]?.descriptionTypeId,
    "commercial_category_id" to (editCreateState.info[p.id]?.commercialCategoryId ?: "0"),
    "moderation_descriptions" to emptyList<Any>(),
    // The product's page on the marketplace's site, by its sku.
    "site_url" to "https://marketplace.example/product/${p.sku}",
    "media" to mapOf(
        // The photos a media edit saved (EditCreateRoutes), else the main picture.
        "content" to (editCreateState.media[p.id]?.images?.takeIf { it.isNotEmpty() } ?: listOf(p.thumbnail)).filter { it.isNotEmpty() }
            .map { mapOf("url" to it, "preview_url" to it) },
        // The rich content a media edit or creation saved (EditCreateRoutes), else none.
        "rich_content" to (editCreateState.media[p.id]?.richContent ?: ""), "is_color_sample_visible" to false, "color_sample_url" to null,
    ),
    "stock" to leftovers(p.fboPresent),
    "seller_stock" to leftovers(p.fbsStocks.values.sum()),
    "is_fbo_visible" to (p.fboPresent > 0),
    "is_fbs_visible" to p.isFbsAvailable,
    "is_fbo_available" to true,
    "is_fbs_available" to p.isFbsAvailable,
    "hidden_reasons_fbo" to emptyList<String>(),
    "hidden_reasons_fbs" to emptyList<String>(),
    "fbo_cost" to null,
    "fbs_cost" to null,
    "price" to mapOf(
        "old_price" to (priceExtras[p.id]?.oldPrice?.toPlainString() ?: "0"), "price" to p.price.toPlainString(),
        "currency" to p.currency, "vat" to (priceExtras[p.id]?.vat ?: 0),
        "marketing_seller_price" to null, "marketing_price" to null,
    ),
    "price_index_data" to null,
    // The barcodes kept for the product (EditCreateRoutes), with their statuses.
    "barcodes" to editCreateState.barcodes[p.id].orEmpty().map { mapOf("barcode" to it.barcode, "status" to it.status, "error" to null) },
    "is_barcodes_visible" to true,
    "fbs_sku" to p.sku.toString(),
    "fbo_sku" to p.sku.toString(),
    // The sizes and weight a creation or an info edit set (EditCreateRoutes).
    "weight" to (editCreateState.info[p.id]?.weight ?: ""), "width" to (editCreateState.info[p.id]?.width ?: ""),
    "height" to (editCreateState.info[p.id]?.height ?: ""), "depth" to (editCreateState.info[p.id]?.depth ?: ""),
    "attributes" to productsState.attributes.filter { it.id in p.attributes }.map {
        mapOf("id" to it.id, "key" to it.id, "label" to it.name, "values" to listOf(p.attributes[it.id]),
            "is_required" to it.required)
    },
    "hints" to emptyList<Any>(),
    // A required attribute of the category the product has no value for is an error of that attribute.
    "additional_attr_errors" to productsState.attributes.filter { it.required && it.id !in p.attributes }.map {
        mapOf("id" to it.id, "description" to "${it.name} is required", "level" to "error")
    },
    "common_attr_errors" to emptyList<Any>(),
    "is_discount" to false,
    "archived" to p.archived,
    "is_copying_available" to !p.archived,
)

private fun BackendStandIn.unauthorized() = json(401, mapOf("code" to 16, "message" to "unauthenticated"))

private fun BackendStandIn.ownProducts(userId: String) = productsState.products.values.filter { it.ownerId == userId }

/** Registers the products paths on this server. */
fun BackendStandIn.installProductsRoutes() {
    route("POST v4/product/search") { request, _, user ->
        if (user == null) return@route unauthorized()
        val body = mapBody(request)
        val status = body["visibility"] as? String ?: "ALL"
        val search = (body["search"] as? String).orEmpty().trim()
        val colours = (body["price_color_index"] as? List<*>).orEmpty().map { it.toString() }
        val limit = (body["limit"] as? Number)?.toInt() ?: 50
        val lastId = body["last_id"] as? String
        // Newest first (sort_by created_at, sort_dir DESC), then paged after last_id.
        val matching = ownProducts(user.id)
            .filter { matchesStatus(it, status) }
            .filter { search.isEmpty() || it.title.contains(search, true) || it.offerId.contains(search, true) }
            .filter { colours.isEmpty() || it.priceColorIndex in colours }
            .sortedByDescending { it.created }
        val start = lastId?.let { id -> matching.indexOfFirst { it.id == id } + 1 } ?: 0
        val page = matching.drop(start).take(limit)
        json(
            200,
            mapOf(
                "items" to page.map(::productJson),
                "last_id" to page.lastOrNull()?.id,
                "has_next" to (start + page.size < matching.size),
            )
        )
    }
    route("GET v1/product/count-by-status") { _, _, user ->
        if (user == null) return@route unauthorized()
        val own = ownProducts(user.id)
        fun count(status: String) = own.count { matchesStatus(it, status) }
        json(
            200,
            mapOf(
                "status_all" to count("ALL"),
                "status_in_sale" to count("IN_SALE"),
                "status_to_supply" to count("TO_SUPPLY"),
                "status_archived" to count("ARCHIVED"),
                "status_partial_approved" to count("PARTIAL_APPROVED"),
                "status_validation_state_fail" to count("VALIDATION_STATE_FAIL"),
                "status_image_absent" to count("IMAGE_ABSENT"),
                "status_removed_from_sale" to count("REMOVED_FROM_SALE"),
            )
        )
    }
    fun archiveRoute(path: String, archived: Boolean) = route("POST $path") { request, _, user ->
        if (user == null) return@route unauthorized()
        val ids = (mapBody(request)["item_ids"] as? List<*>).orEmpty().map { it.toString() }
        val products = ids.map { id -> productsState.products[id]?.takeIf { it.ownerId == user.id } }
        when {
            ids.isEmpty() -> json(400, mapOf("code" to 3, "message" to "item_ids is required"))
            products.any { it == null } -> json(404, mapOf("code" to 5, "message" to "product not found"))
            // A product with stock on the marketplace's (FBO) warehouses can't be archived.
            archived && products.any { it!!.fboPresent > 0 } ->
                json(400, mapOf("code" to 9, "message" to "product has FBO stock"))
            else -> {
                products.forEach { it!!.archived = archived }
                json(200, emptyMap<String, Any>())
            }
        }
    }
    archiveRoute("v1/product/archive", archived = true)
    archiveRoute("v1/product/restore", archived = false)
    route("GET v1/product/creation/status") { request, _, user ->
        if (user == null) return@route unauthorized()
        val copied = request.requestUrl?.queryParameter("copied_product_id").orEmpty()
        val own = ownProducts(user.id)
        val copyable = copied.isEmpty() || own.any { it.id == copied && !it.archived }
        val available = own.count { !it.archived } < productsState.creationLimit && copyable
        json(
            200,
            mapOf(
                "is_available" to available,
                "state_message" to when {
                    !copyable -> "This product can't be copied"
                    !available -> "The limit of ${productsState.creationLimit} products is reached"
                    else -> ""
                },
                "state_url" to if (available) "" else "${rootUrl}help/products/limits",
            )
        )
    }
    route("GET v3/product/get") { request, _, user ->
        if (user == null) return@route unauthorized()
        val url = request.requestUrl!!
        val id = url.queryParameter("product_id")
        val sku = url.queryParameter("sku")?.toLongOrNull()
        val p = ownProducts(user.id).firstOrNull { (id != null && it.id == id) || (sku != null && it.sku == sku) }
            ?: return@route json(404, mapOf("code" to 5, "message" to "product not found"))
        json(200, productDetailJson(p))
    }
    route("POST v2/item/stock/list") { request, _, user ->
        if (user == null) return@route unauthorized()
        val skus = (mapBody(request)["sku"] as? List<*>).orEmpty().map { (it as Number).toLong() }
        val stocks = skus.mapNotNull { sku -> ownProducts(user.id).firstOrNull { it.sku == sku } }
            .flatMap { p ->
                productsState.warehouses.map { (id, name) ->
                    mapOf("item_id" to p.sku, "present" to (p.fbsStocks[id] ?: 0), "reserved" to 0,
                        "sku" to p.sku, "warehouse_id" to id, "warehouse_name" to name)
                }
            }
        json(200, stocks)
    }
    route("POST item/stock/set") { request, _, user ->
        if (user == null) return@route unauthorized()
        val body = mapBody(request)
        val sku = (body["sku"] as? Number)?.toLong()
        val warehouse = (body["warehouse_id"] as? Number)?.toLong()
        val stock = (body["stock"] as? Number)?.toInt()
        val product = ownProducts(user.id).firstOrNull { it.sku == sku }
        when {
            product == null -> json(404, mapOf("code" to 5, "message" to "product not found"))
            warehouse == null || warehouse !in productsState.warehouses ->
                json(404, mapOf("code" to 5, "message" to "warehouse not found"))
            stock == null || stock < 0 -> json(400, mapOf("code" to 3, "message" to "stock must be a number >= 0"))
            else -> {
                product.fbsStocks[warehouse] = stock
                json(200, emptyMap<String, Any>())
            }
        }
    }
    route("POST v1/product/additional-attr/list") { request, _, user ->
        if (user == null) return@route unauthorized()
        val body = mapBody(request)
        val id = body["product_id"] as? String
        // A product being created (no id, or the app's "0") gets the category's attributes, all empty.
        val product = id?.takeIf { it.isNotEmpty() && it != "0" }?.let { pid ->
            ownProducts(user.id).firstOrNull { it.id == pid } ?: return@route json(404, mapOf("code" to 5, "message" to "product not found"))
        }
        val values = product?.attributes.orEmpty()
        val attrs = productsState.attributes.mapIndexed { index, attr ->
            val state = if (values[attr.id].isNullOrBlank()) (if (attr.required) "ERROR_EMPTY" else "WARNING_EMPTY") else "OK"
            mapOf(
                "dictionary_id" to if (attr.displayType == "DROP_DOWN") "dict-${attr.id}" else "0",
                // A drop-down's values, those the stand-in keeps for the attribute (editCreateState.attrValues).
                "dictionary_values" to editCreateState.attrValues[attr.id].orEmpty().map {
                    mapOf("id" to it.id, "info" to it.info, "picture" to it.picture, "value" to it.value)
                },
                "display_type" to attr.displayType, "id" to attr.id,
                "input_note" to "", "is_collection" to false, "is_oversized" to false, "is_required" to attr.required,
                "is_uneditable" to false, "key" to attr.name.lowercase(), "merging_role" to "",
                "group_type" to if (attr.required) "REQUIRED" else "ADDITIONAL", "name" to attr.name,
                "sort_order" to index.toString(), "tooltip" to "", "validation_state" to state,
                "validation_state_when_empty" to if (attr.required) "ERROR_EMPTY" else "WARNING_EMPTY",
                "wrong_dictionary_values" to emptyList<Any>(), "max_value_count" to null,
            )
        }
        // The form's one group holds a field for every attribute, an unfilled one without values.
        val fields = productsState.attributes.map { attr ->
            mapOf("attribute_id" to attr.id, "values" to values[attr.id]?.takeIf { it.isNotBlank() }?.let { listOf(mapOf("id" to "0", "value" to it)) }.orEmpty())
        }
        val messages = productsState.attributes.filter { it.required && values[it.id].isNullOrBlank() }
            .map { mapOf("level" to "error", "message" to "${it.name} is required", "state" to "ERROR_EMPTY") }
        json(
            200,
            mapOf(
                "complexes" to listOf(mapOf("id" to "0", "name" to "Attributes", "attributes" to attrs, "sequences" to listOf(mapOf("fields" to fields)))),
                "description_category_id" to (body["description_category_id"] as? String ?: "17028922"),
                "validation_state_messages" to messages,
            )
        )
    }
    route("GET v2/product/commissions") { request, _, user ->
        if (user == null) return@route unauthorized()
        val id = request.requestUrl?.queryParameter("product_id")
        val fbo = request.requestUrl?.queryParameter("sale_scheme") == "FBO"
        val product = ownProducts(user.id).firstOrNull { it.id == id }
            ?: return@route json(404, mapOf("code" to 5, "message" to "product not found"))
        // The sale commission is a share of the price (FBO 15 %, FBS 12 %); delivery is a flat fee
        // per scheme, split into the last mile and the rest; the total is their sum.
        fun money(v: BigDecimal) = v.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString()
        val percent = if (fbo) 15 else 12
        val sale = product.price.multiply(BigDecimal(percent)).divide(BigDecimal(100))
        val lastMile = BigDecimal(if (fbo) 25 else 20)
        val logistics = BigDecimal(if (fbo) 40 else 55)
        val delivery = lastMile + logistics
        json(
            200,
            mapOf(
                "currency" to product.currency,
                "sub_title" to if (fbo) "Fulfilment by the marketplace" else "Fulfilment by the seller",
                "title" to mapOf("min" to money(sale + delivery), "max" to null),
                "services" to listOf(
                    mapOf("name" to "Sale commission", "percent" to percent, "cost" to mapOf("min" to money(sale))),
                    mapOf(
                        "name" to "Delivery", "cost" to mapOf("min" to money(delivery)),
                        "services" to listOf(
                            mapOf("name" to "Logistics", "cost" to mapOf("min" to money(logistics))),
                            mapOf("name" to "Last mile", "cost" to mapOf("min" to money(lastMile))),
                        ),
                    ),
                ),
            )
        )
    }
    route("GET v1/analytics/price-defect-rate") { _, _, user ->
        if (user == null) return@route unauthorized()
        // Shares of the products on sale by price colour, in whole percent.
        val onSale = ownProducts(user.id).filter { matchesStatus(it, "IN_SALE") }
        fun percent(n: Int) = if (onSale.isEmpty()) 0 else n * 100 / onSale.size
        val withIndex = listOf("RED", "YELLOW", "GREEN").map { colour ->
            val n = onSale.count { it.priceColorIndex == colour }
            mapOf(
                "color_index" to colour, "color_index_title" to colour.lowercase().replaceFirstChar { it.uppercase() },
                "color_index_tooltip" to "Products with a ${colour.lowercase()} price index",
                "is_quantity_shown" to true, "quantity" to n.toString(), "percentage_prefix" to "",
                "percentage" to percent(n), "daily_percentage_change" to 0,
                "recommendation_prefix" to "", "recommendation_percentage" to 0,
            )
        }
        val without = onSale.count { it.priceColorIndex == "WITHOUT_INDEX" }
        json(
            200,
            mapOf(
                "documentation_url" to "${rootUrl}help/price-index",
                "products_with_index" to mapOf(
                    "title" to "With a price index", "subtitle" to "", "sort_order" to 1, "indexes" to withIndex,
                ),
                "products_without_index" to mapOf(
                    "title" to "Without a price index", "subtitle" to "", "color_index_title" to "No index",
                    "color_index_tooltip" to "", "percentage_prefix" to "", "percentage" to percent(without),
                    "quantity" to without.toString(), "total_quantity_in_sale" to onSale.size.toString(),
                    "sort_order" to 2,
                ),
                "faq_items" to listOf(
                    mapOf(
                        "title" to "What is the price index?",
                        "contents" to listOf(
                            mapOf("type" to "PARAGRAPH", "text" to "It compares your price with other sellers' prices."),
                            mapOf("type" to "BUTTON", "text" to "Read more", "url" to "${rootUrl}help/price-index"),
                        ),
                    )
                ),
            )
        )
    }
}
