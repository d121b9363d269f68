// Stand-in for the seller backend's discount-request paths (the task list GoldenApi reads,
// POST v2/seller-price/tasks/list, and DiscountRequestsApi: seller-price/task/get-by-id, /approve, /decline).
// Test code, like BackendStandIn: keeps each company's buyers' discount requests in memory, seeded on the
// company's first request, and computes every answer from the request and that state: the list newest first
// and paged, a request opened (a NEW one becomes SEEN), approved at the buyer's price or a counter-offer (up to
// the buyer's price; APPROVED, editable for an hour), or declined. BackendStandIn.installDiscountRequestsRoutes()
// registers the paths; [discountRequestsState] gives the state to the tests.
package stubs.server

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.WeakHashMap

class DiscountRequestsStandIn {

    data class Request(
        val id: String,
        val companyId: String,
        val product: String,
        val sku: String,
        val buyer: String,
        val createdAt: LocalDateTime,
        val requestedPrice: Long,
        val buyerPrice: Long,
        val currentPrice: Long,
        val minPrice: Long?,
        val message: String?,
        val replyDeadline: LocalDateTime,
        var status: String = "NEW",
        /** The price the seller approved, null before an approval. */
        var approvedPrice: Long? = null,
        var comment: String? = null,
        /** Until when the seller may change an approval. */
        var editDeadline: LocalDateTime? = null,
    )

    val requests = LinkedHashMap<String, Request>()
    private val seeded = HashSet<String>()

    /** Gives a company its buyers' first requests: three awaiting a reply, one answered, one expired. */
    @Synchronized
    fun seed(companyId: String) {
        if (!seeded.add(companyId)) return
        val now = LocalDateTime.now().withNano(0)
        for (i in 1..5) {
            val current = 1000L * i
            val request = Request(
                id = "dr-$companyId-$i", companyId = companyId, product = "Product $i", sku = "${8000 + i}",
                buyer = "Buyer $i", createdAt = now.minusHours(i.toLong()), requestedPrice = current * 85 / 100,
                buyerPrice = current * 95 / 100, currentPrice = current, minPrice = if (i % 2 == 0) current * 80 / 100 else null,
                message = if (i == 1) "Would buy two at this price" else null,
                replyDeadline = if (i == 5) now.minusHours(1) else now.plusHours(24L - i),
            )
            if (i == 4) {
                request.status = "DECLINED"
                request.comment = "The price is final"
            }
            requests[request.id] = request
        }
    }

    fun ofCompany(companyId: String): List<Request> =
        requests.values.filter { it.companyId == companyId }.sortedByDescending { it.createdAt }
}

private val states = WeakHashMap<BackendStandIn, DiscountRequestsStandIn>()

/** The discount requests this server keeps. */
val BackendStandIn.discountRequestsState: DiscountRequestsStandIn
    get() = synchronized(states) { states.getOrPut(this) { DiscountRequestsStandIn() } }

private val dateTime = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")

fun BackendStandIn.installDiscountRequestsRoutes() {
    val state = discountRequestsState

    fun failure(code: Int, message: String) = json(code, mapOf("code" to code, "message" to message))

    /** Runs [handler] for the company the request names (one of the user's), the state seeded for it. */
    fun forCompany(handler: (Map<String, Any?>, String) -> okhttp3.mockwebserver.MockResponse) =
        BackendStandIn.Handler { request, _, user ->
            val company = companyId(request, user)?.takeIf { id -> user?.companies?.any { it.id == id } == true }
            when {
                user == null -> unauthorized()
                company == null -> failure(403, "no company")
                else -> synchronized(state) {
                    state.seed(company)
                    handler(body(request), company)
                }
            }
        }

    fun requestJson(r: DiscountRequestsStandIn.Request) = mapOf(
        "id" to r.id, "status" to r.status, "product_name" to r.product,
        "product_url" to "https://www.shop.example/product/${r.sku}", "image_url" to "https://cdn.example.test/${r.sku}.jpg",
        "vendor_code" to "art-${r.sku}", "buyer_name" to r.buyer, "created_at" to r.createdAt.format(dateTime),
        "currency" to "RUB", "requested_price" to r.requestedPrice, "buyer_price" to r.buyerPrice,
        "current_price" to r.currentPrice, "min_price" to r.minPrice, "message" to r.message, "link" to null,
        "reply_deadline" to r.replyDeadline.format(dateTime), "edit_deadline" to r.editDeadline?.format(dateTime),
        "response" to r.approvedPrice?.let { mapOf("status" to r.status, "approved_price" to it) },
    )

    fun answerable(r: DiscountRequestsStandIn.Request, now: LocalDateTime) =
        (r.status in listOf("NEW", "SEEN") && r.replyDeadline.isAfter(now)) ||
            (r.status == "APPROVED" && r.editDeadline?.isAfter(now) == true)

    route("POST v2/seller-price/tasks/list", forCompany { body, company ->
        val limit = (body["limit"] as? Number)?.toInt()?.takeIf { it > 0 } ?: 20
        val page = (body["page"] as? Number)?.toInt()?.takeIf { it > 0 } ?: 1
        val all = state.ofCompany(company)
        val items = all.drop((page - 1) * limit).take(limit)
        json(200, mapOf("tasks" to items.map { requestJson(it) }, "has_next" to (page * limit < all.size)))
    })
    route("POST seller-price/task/get-by-id", forCompany { body, company ->
        val r = state.requests[body["id"] as? String]?.takeIf { it.companyId == company }
        if (r == null) failure(404, "discount request not found") else {
            if (r.status == "NEW") r.status = "SEEN"
            json(200, requestJson(r))
        }
    })
    route("POST seller-price/task/approve", forCompany { body, company ->
        val r = state.requests[body["id"] as? String]?.takeIf { it.companyId == company }
        val price = (body["price"] as? Number)?.toLong()
        val now = LocalDateTime.now()
        when {
            r == null -> failure(404, "discount request not found")
            !answerable(r, now) -> failure(400, "the request can no longer be answered")
            price == null || price < 1 || price > r.buyerPrice -> failure(400, "the price must be from 1 to the buyer's price")
            else -> {
                r.status = "APPROVED"
                r.approvedPrice = price
                r.comment = body["comment"] as? String
                r.editDeadline = now.withNano(0).plusHours(1)
                json(200, requestJson(r))
            }
        }
    })
    route("POST seller-price/task/decline", forCompany { body, company ->
        val r = state.requests[body["id"] as? String]?.takeIf { it.companyId == company }
        when {
            r == null -> failure(404, "discount request not found")
            !answerable(r, LocalDateTime.now()) -> failure(400, "the request can no longer be answered")
            else -> {
                r.status = "DECLINED"
                r.approvedPrice = null
                r.editDeadline = null
                r.comment = body["comment"] as? String
                json(200, requestJson(r))
            }
        }
    })
}
