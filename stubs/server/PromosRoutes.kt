// Stand-in routes of the backend (stubs/server/BackendStandIn.kt) for the promotions list and a promotion's detail
// (PromosApi: POST v2/action/list, GET v2/action). Test code: keeps each company's promotions (dates, type, whether the company takes part and
// with how many products) in memory and computes the page from the request's filter (ended, taken part in, type),
// page number and page size.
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

    class Company {
        val promos = mutableListOf<Promo>()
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
    return data
}
