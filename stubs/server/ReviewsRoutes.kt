// Stand-in for the seller backend's reviews, product questions and returns paths (ReviewsAndQuestionsApi,
// ReturnsApi). Test code, like BackendStandIn: keeps each company's reviews with their comments, questions with
// their answers, and returns in memory, and computes every answer from the request and that state.
// BackendStandIn.installReviewsRoutes() registers the paths; [reviewsState] gives the state to the tests.
package stubs.server

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicLong
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

class ReviewsStandIn {

    data class Comment(val id: Long, val parentId: Long, val text: String, val official: Boolean, val at: LocalDateTime)

    data class Review(
        val uuid: String,
        val companyId: String,
        val author: String,
        val rating: Int,
        val text: String,
        val sku: String,
        val title: String,
        val at: LocalDateTime,
        var status: String = "NOT_VIEWED",
        var likes: Int = 0,
        val comments: MutableList<Comment> = mutableListOf(),
        /** The photos the buyer added to the review. */
        val photos: List<String> = emptyList(),
    )

    data class Answer(val id: Long, val text: String, val at: LocalDateTime)

    data class Question(
        val id: Int,
        val companyId: String,
        val text: String,
        val sku: String,
        val title: String,
        val at: LocalDateTime,
        var status: String = "NEW",
        val answers: MutableList<Answer> = mutableListOf(),
    )

    data class Return(
        val id: String,
        val companyId: String,
        val schema: String,
        val postingNumber: String,
        val product: String,
        val sku: String,
        val price: Int,
        val reason: String,
        val at: LocalDateTime,
        var statusName: String = "Awaiting decision",
        var color: String = "ON_APPROVAL",
        var unseen: Boolean = true,
        val buyerPhone: String = "+70000000002",
        /** The decision the seller last sent (the process-return-action request), null before one. */
        var decision: Map<String, Any?>? = null,
        /** When that decision was taken (the return's history lists it under the status it gave). */
        var decidedAt: LocalDateTime? = null,
        /** The photos the buyer sent of the returned item. */
        val photos: List<String> = emptyList(),
    )

    val reviews = LinkedHashMap<String, Review>()
    val questions = LinkedHashMap<Int, Question>()
    val returns = LinkedHashMap<String, Return>()
    private val seeded = HashSet<String>()
    private val ids = AtomicLong(100)

    fun nextId() = ids.incrementAndGet()

    /** Gives a company its first reviews (every rating), questions and returns of both schemas. */
    @Synchronized
    fun seed(companyId: String) {
        if (!seeded.add(companyId)) return
        val now = LocalDateTime.now().withNano(0)
        for (i in 1..12) {
            val uuid = "r-$companyId-$i"
            reviews[uuid] = Review(
                uuid, companyId, "Buyer $i", rating = (i - 1) % 5 + 1, text = "Review text $i",
                sku = "${7000 + i % 3}", title = "Product ${i % 3}", at = now.minusHours(i.toLong()), likes = i % 4,
                status = if (i % 4 == 0) "PROCESSED" else if (i % 3 == 0) "VIEWED" else "NOT_VIEWED",
                photos = if (i % 2 == 1) (1..2).map { "https://images.example/reviews/$uuid/$it.jpg" } else emptyList(),
            )
        }
        for (i in 1..7) {
            val id = nextId().toInt()
            questions[id] = Question(
                id, companyId, "Question $i?", sku = "${7000 + i % 3}", title = "Product ${i % 3}",
                at = now.minusHours(i.toLong()), status = if (i % 3 == 0) "SEEN" else "NEW",
            )
        }
        for (i in 1..9) {
            val id = "${nextId()}"
            returns[id] = Return(
                id, companyId, schema = if (i % 3 == 0) "RFBS" else "FBS", postingNumber = "${9000 + i}-0001-1",
                product = "Product ${i % 3}", sku = "${7000 + i % 3}", price = 100 * i, reason = "Did not fit",
                at = now.minusHours(i.toLong()),
                photos = if (i == 2) (1..3).map { "https://images.example/returns/$id/$it.jpg" } else emptyList(),
            )
        }
    }
}

private val states = WeakHashMap<BackendStandIn, ReviewsStandIn>()

/** The reviews, questions and returns the stand-in keeps. */
val BackendStandIn.reviewsState: ReviewsStandIn
    get() = synchronized(states) { states.getOrPut(this) { ReviewsStandIn() } }

private val moshi = Moshi.Builder().build()
private val mapAdapter = moshi.adapter<Map<String, Any?>>(
    Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
)
private val dateTime = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")

private fun RecordedRequest.json(): Map<String, Any?> {
    val text = body.readUtf8()
    return if (text.isBlank()) emptyMap() else mapAdapter.fromJson(text) ?: emptyMap()
}

private fun Any?.asMap(): Map<String, Any?> = (this as? Map<*, *>)?.entries?.associate { it.key.toString() to it.value } ?: emptyMap()
private fun Any?.asInt(): Int? = (this as? Number)?.toInt() ?: (this as? String)?.toIntOrNull()
private fun Any?.asList(): List<Any?> = this as? List<Any?> ?: emptyList()

private fun BackendStandIn.error(code: Int, message: String) = json(code, mapOf("code" to code, "message" to message))

fun BackendStandIn.installReviewsRoutes() {
    val state = reviewsState

    fun authorized(handler: (RecordedRequest, Map<String, Any?>, String) -> MockResponse) =
        BackendStandIn.Handler { request, _, user ->
            // The company the request names (the app's company header), else the user's first.
            val company = companyId(request, user)?.takeIf { id -> user?.companies?.any { it.id == id } == true }
            when {
                user == null -> error(401, "unauthenticated")
                company == null -> error(403, "no company")
                else -> synchronized(state) { state.seed(company); handler(request, request.json(), company) }
            }
        }

    fun reviewJson(r: ReviewsStandIn.Review) = mapOf(
        "author_name" to r.author, "dislikes_amount" to 0, "rating" to r.rating, "created_at" to r.at.format(dateTime),
        "has_unread_comment" to false, "comments_amount" to r.comments.size, "comments_count" to r.comments.size,
        "likes_amount" to r.likes, "videos_count" to 0, "uuid" to r.uuid, "status" to r.status,
        "text" to mapOf("negative" to "", "comment" to r.text, "positive" to ""), "photos_count" to r.photos.size,
        "product" to mapOf(
            "item_sku" to r.sku, "item_url" to "https://cdn.example.test/${r.sku}.jpg",
            "item_article" to "art-${r.sku}", "item_title" to r.title,
        ),
    )

    fun commentJson(c: ReviewsStandIn.Comment, all: List<ReviewsStandIn.Comment>): Map<String, Any?> = mapOf(
        "author" to mapOf("avatar_uri" to "", "guid" to if (c.official) "seller" else "buyer", "name" to if (c.official) "Seller" else "Buyer"),
        "created_at" to c.at.format(dateTime), "dislikes_amount" to 0, "id" to c.id, "parent_comment_id" to c.parentId,
        "likes_amount" to 0, "text" to c.text, "is_owner" to c.official, "is_official" to c.official,
        "is_published" to true, "is_rejected" to false,
        "comments" to all.filter { it.parentId == c.id }.map { commentJson(it, all) },
    )

    fun questionJson(q: ReviewsStandIn.Question) = mapOf(
        "answers_total_count" to q.answers.size, "author" to mapOf("name" to "Buyer"), "id" to q.id,
        "is_answerable" to true,
        "product" to mapOf("offer_id" to "art-${q.sku}", "photo_link" to "https://cdn.example.test/${q.sku}.jpg", "title" to q.title, "url" to ""),
        "published_at" to q.at.format(dateTime), "question_status" to q.status, "share_url" to "",
        "sku" to q.sku.toInt(), "text" to q.text, "usefulness" to mapOf("useful" to 0),
    )

    // An answer the seller sent is the company's own: its author is the partner, the owner.
    fun answerJson(q: ReviewsStandIn.Question, a: ReviewsStandIn.Answer) = mapOf(
        "id" to a.id, "author" to mapOf("partner" to mapOf("avatar_uri" to "", "is_owner" to true, "name" to "Shop")), "is_published" to true, "is_rejected" to false,
        "published_at" to a.at.format(dateTime), "question_id" to q.id, "sku" to q.sku.toInt(), "text" to a.text,
        "usefulness" to mapOf("useful" to 0, "unuseful" to 0),
    )

    fun returnJson(r: ReviewsStandIn.Return) = mapOf(
        "id" to r.id, "return_number" to "${r.postingNumber}-R", "is_unseen" to r.unseen,
        "return_status" to mapOf("name" to r.statusName, "color" to r.color),
        "product" to mapOf("id" to r.sku, "price" to r.price, "name" to r.product, "currency" to "RUB", "sku" to r.sku, "offer_id" to "art-${r.sku}",
                "client_price" to mapOf("value" to r.price.toDouble(), "currency_code" to "RUB")),
        "return_reason_name" to r.reason, "change_moment" to r.at.format(dateTime), "posting_number" to r.postingNumber,
    )

    // --- reviews ---
    route("POST review/list", authorized { _, body, company ->
        val filter = body["filter"].asMap()
        val query = (filter["query"] as? String).orEmpty().trim()
        val ratings = filter["rating"].asList().mapNotNull { it.asInt() }
        val statuses = filter["status"].asList().map { it.toString() }.filter { it != "ALL" }
        val sort = body["sort"].asMap()
        val page = body["page"].asInt()?.coerceAtLeast(1) ?: 1
        val limit = body["limit"].asInt()?.coerceAtLeast(1) ?: 10
        var list = state.reviews.values.filter { r ->
            r.companyId == company && (ratings.isEmpty() || r.rating in ratings) &&
                (statuses.isEmpty() || r.status in statuses) &&
                (query.isEmpty() || r.text.contains(query, true) || r.title.contains(query, true) || r.sku == query)
        }
        list = when (sort["sort_by"]) {
            "RATING" -> list.sortedBy { it.rating }
            "LIKES_AMOUNT" -> list.sortedBy { it.likes }
            else -> list.sortedBy { it.at }
        }
        if (sort["sort_direction"] != "ASC") list = list.reversed()
        val from = (page - 1) * limit
        json(200, mapOf("reviews" to list.drop(from).take(limit).map(::reviewJson), "has_next" to (list.size > from + limit)))
    })
    route("GET review/counter", authorized { _, _, company ->
        val mine = state.reviews.values.filter { it.companyId == company }
        json(200, mapOf(
            "not_viewed_count" to mine.count { it.status == "NOT_VIEWED" },
            "viewed_count" to mine.count { it.status == "VIEWED" },
            "processed_count" to mine.count { it.status == "PROCESSED" },
        ))
    })
    route("POST v2/review/change-interaction-status", authorized { _, body, company ->
        val items = body["interaction_status_list"].asList().map { it.asMap() }
        val unknown = items.firstOrNull { state.reviews[it["review_uuid"]]?.companyId != company }
        val badStatus = items.firstOrNull { it["interaction_status"] !in listOf("NOT_VIEWED", "VIEWED", "PROCESSED") }
        when {
            items.isEmpty() -> error(400, "interaction_status_list is empty")
            unknown != null -> error(404, "review ${unknown["review_uuid"]} not found")
            badStatus != null -> error(400, "unknown status ${badStatus["interaction_status"]}")
            else -> {
                items.forEach { state.reviews.getValue(it["review_uuid"] as String).status = it["interaction_status"] as String }
                json(200, items.map { emptyMap<String, Any>() })
            }
        }
    })
    route("POST v2/review/detail", authorized { _, body, company ->
        val r = state.reviews[body["review_uuid"]]?.takeIf { it.companyId == company }
        if (r == null) error(404, "review not found") else json(200, mapOf(
            "author" to mapOf("avatar_uri" to "", "guid" to "buyer", "name" to r.author),
            "context_question_answers" to emptyList<Any>(), "created_at" to r.at.format(dateTime),
            "dislikes_amount" to 0, "uuid" to r.uuid, "is_commentable" to true, "likes_amount" to r.likes,
            "photos" to r.photos.map { mapOf("height" to 600, "width" to 800, "url" to it) },
            "product" to mapOf("item_article" to "art-${r.sku}", "item_sku" to r.sku, "item_title" to r.title, "item_url" to "", "item_id" to r.sku.toLong()),
            // The review on the product's page of the storefront.
            "rating" to r.rating, "review_url" to "https://www.marketplace.example/product/${r.sku}/reviews?review=${r.uuid}", "status" to r.status,
            "text" to mapOf("negative" to "", "comment" to r.text, "positive" to ""), "videos" to emptyList<Any>(),
        ))
    })
    route("POST v2/review/comment/list", authorized { _, body, company ->
        val r = state.reviews[body["review_uuid"]]?.takeIf { it.companyId == company }
        if (r == null) error(404, "review not found") else json(200, r.comments.filter { it.parentId == 0L }.map { commentJson(it, r.comments) })
    })
    route("POST v2/review/comment/create", authorized { _, body, company ->
        val r = state.reviews[body["review_uuid"]]?.takeIf { it.companyId == company }
        val text = (body["text"] as? String).orEmpty().trim()
        val parent = (body["parent_comment_id"] as? Number)?.toLong() ?: 0L
        when {
            r == null -> error(404, "review not found")
            text.isEmpty() -> error(400, "text is empty")
            parent != 0L && r.comments.none { it.id == parent } -> error(404, "comment not found")
            else -> {
                r.comments += ReviewsStandIn.Comment(state.nextId(), parent, text, true, LocalDateTime.now().withNano(0))
                r.status = "PROCESSED"
                json(200, true)
            }
        }
    })

    // --- product questions ---
    route("POST v1/product/question/list", authorized { _, body, company ->
        val filter = body["filter"].asMap()
        val query = (filter["query"] as? String).orEmpty().trim()
        val statuses = filter["question_statuses"].asList().map { it.toString() }.filter { it != "ALL" }
        val skus = filter["skus"].asList().map { it.toString() }
        val lastId = body["pagination_last_id"].asInt()
        val list = state.questions.values.filter { q ->
            q.companyId == company && (statuses.isEmpty() || q.status in statuses) && (skus.isEmpty() || q.sku in skus) &&
                (query.isEmpty() || q.text.contains(query, true) || q.title.contains(query, true))
        }.sortedByDescending { it.at }
        val from = if (lastId == null) 0 else list.indexOfFirst { it.id == lastId } + 1
        val page = list.drop(from).take(QUESTIONS_PAGE)
        json(200, mapOf(
            "has_next" to (list.size > from + QUESTIONS_PAGE),
            "pagination_last_id" to (page.lastOrNull()?.id?.toString() ?: ""),
            "questions" to page.map(::questionJson),
        ))
    })
    route("POST question/counter", authorized { _, _, company ->
        val mine = state.questions.values.filter { it.companyId == company }
        json(200, mapOf(
            "ALL" to mine.size, "ANSWERED" to mine.count { it.status == "ANSWERED" },
            "NEW" to mine.count { it.status == "NEW" }, "SEEN" to mine.count { it.status == "SEEN" },
        ))
    })
    route("GET v1/product/question/detail", authorized { request, _, company ->
        val id = request.requestUrl?.queryParameter("question_id")?.toIntOrNull()
        val q = state.questions[id]?.takeIf { it.companyId == company }
        if (q == null) error(404, "question not found") else json(200, mapOf("questions" to questionJson(q)))
    })
    route("POST question/mark-as-seen", authorized { _, body, company ->
        val mine = body["id"].asList().mapNotNull { state.questions[it.asInt()]?.takeIf { q -> q.companyId == company } }
        mine.filter { it.status == "NEW" }.forEach { it.status = "SEEN" }
        json(200, mine.isNotEmpty())
    })
    route("POST v1/product/question/answer/list", authorized { _, body, company ->
        val q = state.questions[body["question_id"].asInt()]?.takeIf { it.companyId == company }
        if (q == null) error(404, "question not found") else json(200, mapOf(
            "answers" to q.answers.map { answerJson(q, it) }, "has_next" to false,
            "pagination_last_id" to (q.answers.lastOrNull()?.id?.toString() ?: ""),
        ))
    })
    route("POST answer/create", authorized { _, body, company ->
        val q = state.questions[body["question_id"].asInt()]?.takeIf { it.companyId == company }
        val text = (body["text"] as? String).orEmpty().trim()
        when {
            q == null -> error(404, "question not found")
            text.isEmpty() -> error(400, "text is empty")
            else -> {
                val answer = ReviewsStandIn.Answer(state.nextId(), text, LocalDateTime.now().withNano(0))
                q.answers += answer
                q.status = "ANSWERED"
                json(200, answerJson(q, answer))
            }
        }
    })
    route("POST answer/delete", authorized { _, body, company ->
        val id = body["answer_id"].asInt()?.toLong()
        val q = state.questions.values.firstOrNull { it.companyId == company && it.answers.any { a -> a.id == id } }
        if (q == null) error(404, "answer not found") else {
            q.answers.removeAll { it.id == id }
            if (q.answers.isEmpty()) q.status = "SEEN"
            json(200, emptyMap<String, Any>())
        }
    })

    // --- returns ---
    route("POST v1/return/list", authorized { _, body, company ->
        val schema = body["delivery_schema"] as? String
        val search = (body["search"] as? String).orEmpty().trim()
        val afterId = body["pagination"].asMap()["id"] as? String
        val limit = body["pagination"].asMap()["limit"].asInt() ?: RETURNS_PAGE
        val mine = state.returns.values.filter { it.companyId == company }
        // Pre-filters: all returns (id 0), then one per status the scheme's returns are in, by name.
        val ofSchema = mine.filter { schema == null || it.schema == schema }
        val statuses = ofSchema.map { it.statusName }.distinct().sorted()
        val statusFilter = body["pre_filter_id"].asInt()?.takeIf { it > 0 }?.let { statuses.getOrNull(it - 1) }
        val list = ofSchema.filter { r ->
            (statusFilter == null || r.statusName == statusFilter) &&
                (search.isEmpty() || r.postingNumber.contains(search) || r.product.contains(search, true))
        }.sortedByDescending { it.at }
        val from = if (afterId == null) 0 else list.indexOfFirst { it.id == afterId } + 1
        val page = list.drop(from).take(limit)
        val last = page.lastOrNull()
        json(200, mapOf(
            "has_any_returns" to mine.isNotEmpty(), "has_next" to (list.size > from + limit),
            "items" to page.map(::returnJson),
            "pre_filters" to (listOf("All returns" to ofSchema) + statuses.map { name -> name to ofSchema.filter { it.statusName == name } })
                .mapIndexed { i, (name, of) -> mapOf("id" to i, "name" to name, "visual_index" to i, "unseen_count" to "${of.count { it.unseen }}") },
            "pagination" to mapOf("value" to last?.at?.format(dateTime), "id" to last?.id),
        ))
    })
    // A return's details: the seller has to decide within 48 hours of the return (danger after 36) while it awaits
    // a decision; the buyer's phone is shown only on request (external_phone).
    route("POST v1/return", authorized { _, body, company ->
        val r = state.returns[body["id"] as? String]?.takeIf { it.companyId == company && it.schema == body["delivery_schema"] }
        if (r == null) return@authorized error(404, "return not found")
        r.unseen = false
        val waiting = r.color == "ON_APPROVAL"
        json(200, mapOf(
            "id" to r.id, "return_number" to "${r.postingNumber}-R", "posting_number" to r.postingNumber,
            "return_status" to mapOf("name" to r.statusName, "color" to r.color), "return_reason_name" to r.reason,
            "is_needs_seller_decision" to waiting, "actions_bottom" to if (waiting) decisionActions(r) else emptyList(),
            "additional_info" to mapOf("title" to "About return ${r.postingNumber}-R", "values" to listOf(
                mapOf("title" to "Return", "values" to listOf(mapOf("key" to "Reason", "value" to r.reason),
                    mapOf("key" to "Posting", "value" to r.postingNumber), mapOf("key" to "Scheme", "value" to r.schema))),
                mapOf("title" to "Product", "values" to listOf(mapOf("key" to "Name", "value" to r.product),
                    mapOf("key" to "SKU", "value" to r.sku), mapOf("key" to "Price", "value" to "${r.price} RUB"))),
            )),
            "client" to mapOf("is_premium" to false, "is_show_phone_number" to true, "name" to "Buyer ${r.id}"),
            "client_return" to mapOf("created_at" to r.at.format(dateTime), "history" to listOfNotNull(
                mapOf("moment" to r.at.format(dateTime), "name" to "Return created"),
                r.decidedAt?.let { mapOf("moment" to it.format(dateTime), "name" to r.statusName) },
            ), "item_photos" to r.photos),
            "product" to mapOf("id" to r.sku, "price" to r.price, "name" to r.product, "currency" to "RUB", "sku" to r.sku, "offer_id" to "art-${r.sku}",
                "client_price" to mapOf("value" to r.price.toDouble(), "currency_code" to "RUB")),
            "timer" to if (waiting) mapOf("end_time" to r.at.plusHours(48).format(dateTime), "danger_time" to r.at.plusHours(36).format(dateTime)) else emptyMap(),
        ))
    })
    // The seller's decision on a return awaiting one: a partial compensation (1020) up to the price, a
    // rejection (-1) with the reason picked in the stepper, or the approval (1600) with a comment and the
    // return shipping refunded (return_for_back_way, the form's amount as the app formats it: "1 234,50"),
    // from 0 up to the price.
    route("POST v1/return/process-return-action", authorized { _, body, company ->
        val r = state.returns[body["return_item_id"] as? String]?.takeIf { it.companyId == company }
        val action = body["action"] as? String
        val amount = (body["partial_compensation"] as? String)?.toBigDecimalOrNull()
        val reason = body["parameters"].asList().map { it.asMap() }.firstOrNull { it["key"] == "reason" }?.get("value") as? String
        val comment = (body["comment"] as? String).orEmpty().trim()
        val backWay = body["return_for_back_way"] as? String
        val backWayAmount = backWay?.filterNot { it.isWhitespace() }?.replace(',', '.')?.toBigDecimalOrNull()
        when {
            r == null -> error(404, "return not found")
            r.color != "ON_APPROVAL" -> error(400, "the return awaits no decision")
            action == "1020" && (amount == null || amount.signum() <= 0 || amount > r.price.toBigDecimal()) ->
                error(400, "compensation must be above 0 and at most ${r.price}")
            action == "1020" -> {
                r.decision = body; r.decidedAt = now(); r.statusName = "Compensation offered"; r.color = "IN_PROGRESS"
                json(200, mapOf("message" to "Compensation of ${amount!!.toPlainString()} offered"))
            }
            action == "-1" && REJECTION_REASONS[reason?.toIntOrNull()] == null -> error(400, "no rejection reason")
            action == "-1" -> {
                r.decision = body; r.decidedAt = now(); r.statusName = "Rejected"; r.color = "REJECTED"
                json(200, mapOf("message" to "Return rejected: ${REJECTION_REASONS[reason!!.toInt()]}"))
            }
            action == "1600" && comment.length < COMMENT_MIN -> error(400, "comment too short")
            action == "1600" && backWay != null &&
                (backWayAmount == null || backWayAmount.signum() < 0 || backWayAmount > r.price.toBigDecimal()) ->
                error(400, "return shipping must be from 0 to ${r.price}")
            action == "1600" -> {
                r.decision = body; r.decidedAt = now(); r.statusName = "Approved"; r.color = "SUCCESS"
                json(200, mapOf("message" to if (backWayAmount == null) "Return approved"
                    else "Return approved, ${backWayAmount.toPlainString()} refunded for return shipping"))
            }
            else -> error(400, "unknown action $action")
        }
    })
    // The rejection stepper: the reason (a radio group), then a comment; "next" on a step whose field is
    // empty shows it again with the error, "next" on the last step completes it; a next_step_key goes back.
    // The reason's step shows, above its field, the return (html), the product's picture and the help on rejecting.
    route("POST v1/return/stepper-process", authorized { _, body, company ->
        val r = state.returns[body["object_id"] as? String]?.takeIf { it.companyId == company }
        if (r == null || r.color != "ON_APPROVAL") return@authorized error(404, "no stepper for this return")
        val values = body["values"].asList().map { it.asMap() }.associate { it["key"] as? String to it["value"] as? String }
        val active = STEPS.indexOf(body["active_step_key"] as? String).coerceAtLeast(0)
        val back = STEPS.indexOf(body["next_step_key"] as? String)
        val filled = !values[STEPS[active]].isNullOrBlank()
        val step = when {
            back >= 0 -> back
            body["action"] == "next" && filled -> active + 1
            else -> active
        }
        if (step == STEPS.size) return@authorized json(200, mapOf("result_case" to "complete", "stepper" to null))
        val error = body["action"] == "next" && !filled
        val field = if (step == 0) mapOf("item_case" to "radio_group", "radio_group" to mapOf(
            "buttons" to REJECTION_REASONS.map { (id, label) -> mapOf("id" to id, "label" to label, "value" to "$id") },
            "disabled" to false, "field_name" to "reason", "has_error" to error, "hint" to "Reason",
            "checked_value" to values["reason"]?.toIntOrNull(),
        )) else mapOf("item_case" to "text_area", "text_area" to mapOf(
            "hint" to "Comment for the buyer", "field_name" to "comment", "value" to values["comment"], "limit" to 500,
            "has_error" to error, "min_length" to COMMENT_MIN,
        ))
        json(200, mapOf("result_case" to "stepper", "stepper" to mapOf(
            "key" to body["stepper_key"],
            "steps" to STEPS.mapIndexed { i, key -> mapOf(
                "active" to (i == step), "disabled" to (i > step), "label" to key.replaceFirstChar { it.uppercase() },
                "state" to if (i < step) "success" else "default", "key" to key,
            ) },
            "visual_layout" to mapOf("title" to mapOf("value" to "Rejecting return ${r.postingNumber}"),
                "content" to if (step == 0) returnSummary(r) + field else listOf(field)),
            "actions" to listOf(mapOf("display_name" to if (step == STEPS.lastIndex) "Reject" else "Next", "variant" to "primary", "type" to "next")),
        )))
    })
    route("POST v1/return/external_phone", authorized { request, _, company ->
        val id = request.requestUrl?.queryParameter("id")
        val r = state.returns[id]?.takeIf { it.companyId == company }
        if (r == null) error(404, "return not found") else json(200, mapOf("phone" to r.buyerPhone))
    })
}

/** The return being decided on, as a layout's items: its product and reason, the product's picture, the help link. */
private fun returnSummary(r: ReviewsStandIn.Return): List<Map<String, Any?>> = listOf(
    mapOf("item_case" to "html", "html" to mapOf("value" to "<b>${r.product}</b> returned: ${r.reason}")),
    mapOf("item_case" to "image", "image" to mapOf("url" to "https://images.example/products/${r.sku}.jpg")),
    mapOf("item_case" to "help_link", "help_link" to mapOf("type" to "return_rejection_description", "value" to "How to reject a return")),
)

/** The decisions offered on a return awaiting one, each with the layout its screen shows. */
private fun decisionActions(r: ReviewsStandIn.Return): List<Map<String, Any?>> {
    fun action(id: String, name: String, variant: String, index: Int, content: List<Map<String, Any?>>) = mapOf(
        "variant" to variant, "visual_index" to index, "action" to mapOf("id" to id, "name" to name),
        "type" to mapOf("open_modal" to mapOf("hide_default_buttons" to false), "confirm" to null, "value_case" to "open_modal"),
        "visual_layout" to mapOf("title" to mapOf("value" to name), "content" to content),
    )
    fun rub(amount: Int) = mapOf("amount" to amount, "currency" to "RUB")
    return listOf(
        action("1600", "Approve", "primary", 0, listOf(
            mapOf("item_case" to "text", "text" to mapOf("value" to "The buyer gets ${r.price} back for ${r.product}.")),
            mapOf("item_case" to "text_area", "text_area" to mapOf("hint" to "Comment", "field_name" to "Comment",
                "limit" to 500, "has_error" to false, "min_length" to COMMENT_MIN)),
            // The return shipping refunded to the buyer, up to the price (the form sends it as return_for_back_way).
            mapOf("item_case" to "money_input", "money_input" to mapOf("field_name" to "return_for_back_way",
                "hint" to "Return shipping refund", "min_value" to rub(0), "max_value" to rub(r.price), "value" to rub(0))),
        )),
        action("1020", "Offer compensation", "secondary", 1, emptyList()),
        action("-1", "Reject", "secondary", 2, listOf(mapOf("item_case" to "stepper_header", "stepper_header" to mapOf("key" to "rejection")))),
    )
}

private fun now() = LocalDateTime.now().withNano(0)

private val STEPS = listOf("reason", "comment")
private val REJECTION_REASONS = mapOf(1 to "Used item", 2 to "Incomplete set", 3 to "Other product")
private const val COMMENT_MIN = 5
private const val QUESTIONS_PAGE = 5
private const val RETURNS_PAGE = 5
