// Stand-in routes of the backend (stubs/server/BackendStandIn.kt) for the promotions list, a promotion's detail and its
// products (PromosApi: POST v2/action/list, GET v2/action, GET v1/action/product/list, POST v1/action/product/candidate,
// v1/action/product/activate, v1/action/product/deactivate, v1/action/product). Test code: keeps each company's
// promotions (dates, type, whether the company takes part and with how many products), its products and which of them
// take part in which promotion (at what price and quantity) in memory, and computes each page from the request's filter,
// search, page number or last id and page size.
package stubs.server

import java.time.LocalDateTime
import java.util.concurrent.ConcurrentHashMap

/** What the promotion paths answer from, per company id. */
class PromosData {

    /** A promotion; [type] is the wire value of its kind (DISCOUNT, STOCK_DISCOUNT, ...). */
    data class Promo(
        val id: Int, val title: String, val type: String, val startAt: LocalDateTime, val endAt: LocalDateTime,
        val isParticipated: Boolean = false, val participatedProductCount: Int = 0,
        val description: String = "", val freezeAt: LocalDateTime? = null, val isStockRequired: Boolean = false,
        val highlights: List<Highlight> = emptyList(),
    )

    /** A term of a promotion: the categories it covers, its minimal discount and its (label, value) parameters. */
    data class Highlight(val category: String, val minDiscount: Int, val parameters: List<Pair<String, String>>)

    /**
     * A product of the company a promotion may take: [price] its price now, [maxDiscountPrice] the highest
     * price at which a promotion takes it.
     */
    data class Product(
        val id: Long, val name: String, val offerId: String, val price: Double, val maxDiscountPrice: Double,
        val fboStock: Int = 0, val fbsStock: Int = 0, val currency: String = "RUB",
    )

    /** A product's part in a promotion: its promo price and the quantity it is offered in. */
    data class Joined(val actionPrice: Double, val quantity: Int)

    class Company {
        val promos = mutableListOf<Promo>()
        val products = mutableListOf<Product>()

        /** Per promotion id: the products taking part, by product id. */
        val joined = ConcurrentHashMap<Int, MutableMap<Long, Joined>>()

        fun joined(promoId: Int): MutableMap<Long, Joined> = joined.getOrPut(promoId) { java.util.LinkedHashMap() }
    }

    val companies = ConcurrentHashMap<String, Company>()

    fun company(id: String): Company = companies.getOrPut(id) { Company() }
}

/** Registers the promotion paths; returns the state they answer from. */
fun BackendStandIn.installPromosRoutes(data: PromosData = PromosData()): PromosData {
    route("POST v2/action/list") { request, _, user ->
        if (user == null) return@route unauthorized()
        val query = body(request)
        val filter = query["filter"] as? Map<*, *> ?: emptyMap<String, Any?>()
        val page = (query["page"] as? Number)?.toInt() ?: return@route badRequest("page is required")
        val limit = (query["limit"] as? Number)?.toInt() ?: return@route badRequest("limit is required")
        if (page < 1 || limit < 1) return@route badRequest("page and limit must be positive")
        val now = LocalDateTime.now()
        val matching = data.company(companyId(request, user)!!).promos.filter { promo ->
            (filter["is_ended"] as? Boolean)?.let { it == promo.endAt.isBefore(now) } ?: true &&
                (filter["is_participated"] as? Boolean)?.let { it == promo.isParticipated } ?: true &&
                (filter["action_type"] as? String)?.let { it == promo.type } ?: true
        }
        val pageItems = matching.drop((page - 1) * limit).take(limit)
        json(200, mapOf(
            "actions" to pageItems.map { promo ->
                mapOf(
                    "id" to promo.id, "title" to promo.title, "can_edit_product_range" to !promo.endAt.isBefore(now),
                    "start_at" to promo.startAt.toString(), "end_at" to promo.endAt.toString(),
                    "is_participated" to promo.isParticipated,
                    "participated_product_count" to promo.participatedProductCount, "labels" to emptyList<Any>(),
                )
            },
            "has_next" to (page * limit < matching.size),
        ))
    }
    // One promotion of the company; its product range can be edited until it ends or its freeze date passes.
    route("GET v2/action") { request, _, user ->
        if (user == null) return@route unauthorized()
        val id = request.requestUrl?.queryParameter("action_id")?.toIntOrNull()
            ?: return@route badRequest("action_id is required")
        val promo = data.company(companyId(request, user)!!).promos.firstOrNull { it.id == id }
            ?: return@route json(404, mapOf("code" to 5, "message" to "action $id not found"))
        val now = LocalDateTime.now()
        json(200, mapOf("action" to mapOf(
            "id" to promo.id, "title" to promo.title, "action_type" to promo.type, "labels" to emptyList<Any>(),
            "start_at" to promo.startAt.toString(), "end_at" to promo.endAt.toString(),
            "freeze_at" to promo.freezeAt?.toString(), "description" to promo.description,
            "can_edit_product_range" to (!promo.endAt.isBefore(now) && promo.freezeAt?.isBefore(now) != true),
            "is_participated" to promo.isParticipated, "is_stock_required" to promo.isStockRequired,
            "participated_product_count" to promo.participatedProductCount,
            "highlights" to promo.highlights.mapIndexed { i, h ->
                mapOf("category" to h.category, "id" to "${promo.id}-$i", "min_discount" to h.minDiscount,
                    "parameters" to h.parameters.map { (label, value) -> mapOf("label" to label, "value" to value) })
            },
        )))
    }
    installPromoProductRoutes(data)
    return data
}

/** The paths of a promotion's products: listed, candidates, added (activate), taken out (deactivate), one product. */
private fun BackendStandIn.installPromoProductRoutes(data: PromosData) {
    fun productJson(product: PromosData.Product, joined: PromosData.Joined?): Map<String, Any?> {
        val actionPrice = joined?.actionPrice ?: product.maxDiscountPrice
        return mapOf(
            "id" to product.id, "name" to product.name, "thumbnail" to "https://images.example/${product.id}.jpg",
            "currency" to product.currency, "action_price" to actionPrice, "quantity" to joined?.quantity?.toString(),
            "fbs_stock" to product.fbsStock, "fbo_stock" to product.fboStock, "price" to product.price,
            "max_discount_price" to product.maxDiscountPrice,
            "discount_percent" to Math.round((product.price - actionPrice) * 10000 / product.price) / 100.0,
            "offer_id" to product.offerId, "skus" to listOf(product.id.toString()),
        )
    }
    // One page of [products]: after the product [lastId] when it is given, otherwise page [page] (from 1).
    fun page(products: List<PromosData.Product>, find: String?, page: Int?, lastId: String?, limit: Int,
             joined: Map<Long, PromosData.Joined>): Map<String, Any?> {
        val matching = products.filter {
            find.isNullOrBlank() || it.name.contains(find, ignoreCase = true) || it.offerId.contains(find, ignoreCase = true)
        }
        val from = lastId?.toLongOrNull()?.let { id -> matching.indexOfFirst { it.id == id } + 1 }
            ?: ((page ?: 1).coerceAtLeast(1) - 1) * limit
        val items = matching.drop(from).take(limit)
        return mapOf(
            "products" to items.map { productJson(it, joined[it.id]) },
            "last_id" to items.lastOrNull()?.id?.toString(), "has_next" to (from + items.size < matching.size),
            "total" to matching.size.toString(),
        )
    }
    fun promoOf(company: PromosData.Company, id: Int?) = company.promos.firstOrNull { it.id == id }
    fun notFound(id: Any?) = json(404, mapOf("code" to 5, "message" to "action $id not found"))

    route("GET v1/action/product/list") { request, _, user ->
        if (user == null) return@route unauthorized()
        val url = request.requestUrl!!
        val company = data.company(companyId(request, user)!!)
        val promo = promoOf(company, url.queryParameter("action_id")?.toIntOrNull())
            ?: return@route notFound(url.queryParameter("action_id"))
        val limit = url.queryParameter("limit")?.toIntOrNull()?.takeIf { it > 0 } ?: return@route badRequest("limit is required")
        val joined = company.joined(promo.id)
        json(200, page(company.products.filter { it.id in joined }, url.queryParameter("find"),
            url.queryParameter("page")?.toIntOrNull(), url.queryParameter("last_id")?.takeIf { it.isNotEmpty() }, limit, joined))
    }
    // The company's products not yet in the promotion.
    route("POST v1/action/product/candidate") { request, _, user ->
        if (user == null) return@route unauthorized()
        val query = body(request)
        val company = data.company(companyId(request, user)!!)
        val promo = promoOf(company, (query["action_id"] as? String)?.toIntOrNull()) ?: return@route notFound(query["action_id"])
        val limit = (query["limit"] as? Number)?.toInt()?.takeIf { it > 0 } ?: return@route badRequest("limit is required")
        val joined = company.joined(promo.id)
        json(200, page(company.products.filter { it.id !in joined }, query["find"] as? String,
            (query["page"] as? String)?.toIntOrNull(), (query["last_id"] as? String)?.takeIf { it.isNotEmpty() }, limit, joined))
    }
    // Adds products to the promotion or changes their price and quantity; a product priced above its maximum, one the
    // company has not, or (where the promotion needs stock) offered in no quantity is rejected with its reason.
    route("POST v1/action/product/activate") { request, _, user ->
        if (user == null) return@route unauthorized()
        val query = body(request)
        val company = data.company(companyId(request, user)!!)
        val promo = promoOf(company, (query["action_id"] as? String)?.toIntOrNull()) ?: return@route notFound(query["action_id"])
        val joined = company.joined(promo.id)
        val accepted = mutableListOf<String>()
        val rejected = mutableListOf<Map<String, String>>()
        (query["products"] as? List<*>).orEmpty().filterIsInstance<Map<*, *>>().forEach { item ->
            val id = item["id"]?.toString().orEmpty()
            val product = company.products.firstOrNull { it.id.toString() == id }
            val price = (item["action_price"] as? Number)?.toDouble() ?: 0.0
            val quantity = item["quantity"]?.toString()?.toIntOrNull() ?: 0
            val reason = when {
                product == null -> "product not found"
                price <= 0.0 -> "action price must be positive"
                price > product.maxDiscountPrice -> "action price is above the maximum ${product.maxDiscountPrice}"
                promo.isStockRequired && quantity < 1 -> "quantity is required"
                else -> null
            }
            if (reason != null) {
                rejected += mapOf("id" to id, "reason" to reason)
            } else {
                joined[product!!.id] = PromosData.Joined(price, quantity)
                accepted += id
            }
        }
        val index = company.promos.indexOf(promo)
        company.promos[index] = promo.copy(isParticipated = joined.isNotEmpty(), participatedProductCount = joined.size)
        json(200, mapOf("product_ids" to accepted, "rejected" to rejected))
    }
    route("POST v1/action/product/deactivate") { request, _, user ->
        if (user == null) return@route unauthorized()
        val query = body(request)
        val company = data.company(companyId(request, user)!!)
        val promo = promoOf(company, (query["action_id"] as? String)?.toIntOrNull()) ?: return@route notFound(query["action_id"])
        val joined = company.joined(promo.id)
        val ids = (query["product_ids"] as? List<*>).orEmpty().map { it.toString() }
        val removed = ids.filter { id -> joined.keys.removeIf { it.toString() == id } }
        val index = company.promos.indexOf(promo)
        company.promos[index] = promo.copy(isParticipated = joined.isNotEmpty(), participatedProductCount = joined.size)
        json(200, mapOf("product_ids" to removed,
            "rejected" to (ids - removed.toSet()).map { mapOf("id" to it, "reason" to "product is not in the action") }))
    }
    // One product of the promotion, with its promo price and quantity.
    route("POST v1/action/product") { request, _, user ->
        if (user == null) return@route unauthorized()
        val query = body(request)
        val company = data.company(companyId(request, user)!!)
        val promo = promoOf(company, (query["action_id"] as? String)?.toIntOrNull()) ?: return@route notFound(query["action_id"])
        val product = company.products.firstOrNull { it.id.toString() == query["product_id"]?.toString() }
            ?: return@route json(404, mapOf("code" to 5, "message" to "product ${query["product_id"]} not found"))
        val joined = company.joined(promo.id)[product.id]
        val actionPrice = joined?.actionPrice ?: product.maxDiscountPrice
        json(200, mapOf("product" to mapOf(
            "id" to product.id.toString(), "action_price" to actionPrice, "base_price" to product.price,
            "currency" to product.currency,
            "discount_percent" to Math.round((product.price - actionPrice) * 10000 / product.price) / 100.0,
            "fbo_stock" to product.fboStock.toString(), "fbs_stock" to product.fbsStock.toString(),
            "max_discount_price" to product.maxDiscountPrice, "min_action_quantity" to (if (promo.isStockRequired) "1" else "0"),
            "multi_participating" to (company.joined.count { (_, products) -> product.id in products } > 1),
            "name" to product.name, "offer_id" to product.offerId, "price" to product.price,
            "quantity" to (joined?.quantity ?: 0).toString(), "skus" to listOf(product.id.toString()),
            "thumbnail" to "https://images.example/${product.id}.jpg",
        )))
    }
}
