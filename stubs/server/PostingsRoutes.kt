// Stand-in for the seller backend's postings (orders), carriages (acts and their documents) and scanner paths
// (PostingsApi, ScannerApi, PostingsSupportApi). Test code, like BackendStandIn: keeps each company's postings,
// acts and label tasks in memory and computes every answer from the request and that state.
// BackendStandIn.installPostingsRoutes() registers the paths; [postingsState] gives the state to the tests.
package stubs.server

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Base64
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

class PostingsStandIn {

    data class Product(
        val id: String,
        val offerId: String,
        val name: String,
        val price: Double,
        var quantity: Int,
        /** The codes each exemplar (unit) needs, and the exemplars the seller set (mark, GTD, RNPT and the absent flags). */
        var markNeeded: Boolean = false,
        var gtdNeeded: Boolean = false,
        var rnptNeeded: Boolean = false,
        var exemplars: List<Map<String, Any?>> = emptyList(),
        /** Whether the seller must name the country of manufacture, and the one named (a value of dictionary 4389). */
        var countryNeeded: Boolean = false,
        var countryId: String? = null,
    ) {
        val needsCodes get() = markNeeded || gtdNeeded || rnptNeeded
    }

    data class DeliveryMethod(
        val id: String,
        val name: String,
        val warehouseId: String,
        val warehouseName: String,
        val tplProvider: String = "Courier",
        val tplProviderId: String = "24",
    ) {
        /** Whether the carrier takes the act's cargo places on trust (the act then asks for their number before approval). */
        var entrustedAcceptance: Boolean = false
    }

    data class Posting(
        val id: String,
        val companyId: String,
        val schema: String,
        var status: String,
        val acceptedAt: LocalDateTime,
        val cutoff: LocalDateTime?,
        val products: MutableList<Product>,
        val deliveryMethod: DeliveryMethod,
        var carriageId: String? = null,
        var cancelReason: String? = null,
        val customerPhone: String = "79990001122",
        /** The status code and delivery scheme the labels' eligibility reads (the status name and no integration unless set). */
        var statusId: String? = null,
        var tplIntegrationType: String = "non_integrated",
    )

    data class Carriage(
        val id: String,
        val companyId: String,
        val deliveryMethod: DeliveryMethod,
        val departureDate: LocalDate,
        var status: String = "new",
        var containersCount: Int? = null,
        /** "printed" (a paper act) or "ozon_digital" (the marketplace's digital act, which has a barcode once shipped). */
        var actType: String = "printed",
    )

    val postings = LinkedHashMap<String, Posting>()
    val carriages = LinkedHashMap<String, Carriage>()
    /** A label task: the company that asked for it and the postings it prints. */
    data class LabelTask(val companyId: String, val postings: List<String>)

    val labelTasks = LinkedHashMap<String, LabelTask>()
    /** The act documents handed out, as "kind-carriage id" (act, digital-act, container-labels). */
    val documentsServed = mutableListOf<String>()
    private val seeded = HashSet<String>()
    private val ids = AtomicInteger(1000)

    val warehouse = DeliveryMethod(id = "1", name = "Courier pickup", warehouseId = "77", warehouseName = "Main warehouse")

    /** A file sent to support (v2/support/upload), kept under the uri it was answered with. */
    data class Upload(val name: String, val mime: String, val size: Int)

    /** A dispute opened (v2/mailbox/issue/create-typical): its type, the reason, the postings' numbers and the files' uris. */
    data class Issue(val companyId: String, val type: String, val description: String, val postings: List<String>, val files: List<String>)

    val uploads = LinkedHashMap<String, Upload>()
    val issues = mutableListOf<Issue>()

    /** Product attribute dictionaries by attribute id (4389: the country of manufacture), as id to value. */
    val dictionaries = linkedMapOf(
        "4389" to linkedMapOf("90296" to "Россия", "90297" to "Китай", "90298" to "Беларусь", "90299" to "Казахстан", "90300" to "Кения"),
    )

    /** Gives a company its first orders: some to assemble, some shipped, one delivered, and FBO ones. */
    @Synchronized
    fun seed(companyId: String) {
        // The first call for a company gives it nine postings (seven FBS, two FBO), accepted 0, 5,
        // 10 and so on up to 40 hours before now. The real backend has no such seeding and lists
        // only the orders buyers placed.
        if (!seeded.add(companyId)) return
        val now = LocalDateTime.now().withNano(0)
        val plan = listOf(
            "FBS" to "AWAITING_PACKAGING", "FBS" to "AWAITING_PACKAGING", "FBS" to "AWAITING_PACKAGING",
            "FBS" to "AWAITING_DELIVER", "FBS" to "AWAITING_DELIVER", "FBS" to "DELIVERING",
            "FBS" to "DELIVERED", "FBO" to "DELIVERING", "FBO" to "DELIVERED",
        )
        plan.forEachIndexed { i, (schema, status) -> add(companyId, schema, status, now.minusHours(i * 5L)) }
    }

    @Synchronized
    fun add(companyId: String, schema: String, status: String, acceptedAt: LocalDateTime): Posting {
        val n = ids.incrementAndGet()
        val posting = Posting(
            id = "$n-0001-1", companyId = companyId, schema = schema, status = status, acceptedAt = acceptedAt,
            cutoff = if (schema == "FBS") acceptedAt.plusDays(1) else null,
            products = mutableListOf(
                Product("${n}01", "ART-$n-A", "Item $n A", 100.0 + n % 100, 1),
                Product("${n}02", "ART-$n-B", "Item $n B", 50.0, 2),
            ),
            deliveryMethod = warehouse,
        )
        postings[posting.id] = posting
        return posting
    }

    fun nextId(prefix: String) = prefix + ids.incrementAndGet()
}

private val states = WeakHashMap<BackendStandIn, PostingsStandIn>()

/** The postings, acts and label tasks this server keeps. */
val BackendStandIn.postingsState: PostingsStandIn
    get() = synchronized(states) { states.getOrPut(this) { PostingsStandIn() } }

private val moshi = Moshi.Builder().build()
private val mapAdapter = moshi.adapter<Map<String, Any?>>(
    Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
)
private val dateTime = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")

private fun RecordedRequest.json(): Map<String, Any?> {
    val text = body.clone().readUtf8()
    return if (text.isBlank()) emptyMap() else mapAdapter.fromJson(text) ?: emptyMap()
}

@Suppress("UNCHECKED_CAST")
private fun Map<String, Any?>.strings(key: String): List<String>? = (this[key] as? List<Any?>)?.map { it.toString() }

private fun BackendStandIn.error(code: Int, message: String) = json(code, mapOf("code" to code, "message" to message))

/** The company a request acts for: the body's company_id, the company header, or the user's first company. */
private fun companyOf(request: RecordedRequest, body: Map<String, Any?>, user: BackendStandIn.User): String? {
    val id = body["company_id"]?.toString() ?: request.getHeader("x-o3-company-id")
    return if (id != null) user.companies.firstOrNull { it.id == id }?.id else user.companies.firstOrNull()?.id
}

fun BackendStandIn.installPostingsRoutes() {
    val state = postingsState

    fun authorized(handler: (RecordedRequest, Map<String, Any?>, String) -> MockResponse) =
        BackendStandIn.Handler { request, _, user ->
            val body = request.json()
            val company = user?.let { companyOf(request, body, it) }
            when {
                user == null -> error(401, "unauthenticated")
                company == null -> error(403, "no access to the company")
                else -> synchronized(state) { state.seed(company); handler(request, body, company) }
            }
        }

    fun posting(company: String, number: String?): PostingsStandIn.Posting? =
        number?.let { state.postings[it] }?.takeIf { it.companyId == company }

    fun postingJson(p: PostingsStandIn.Posting) = mapOf(
        "available_actions" to when (p.status) {
            "AWAITING_PACKAGING" -> listOf("ship", "cancel")
            "AWAITING_DELIVER" -> listOf("cancel", "ARBITRATION")
            else -> emptyList()
        },
        "cutoff" to p.cutoff?.format(dateTime),
        "in_process_at" to p.acceptedAt.format(dateTime),
        "delivery_method" to mapOf(
            "id" to p.deliveryMethod.id, "name" to p.deliveryMethod.name, "tpl_provider" to p.deliveryMethod.tplProvider,
            "tpl_provider_id" to p.deliveryMethod.tplProviderId, "warehouse" to p.deliveryMethod.warehouseName,
            "warehouse_id" to p.deliveryMethod.warehouseId,
        ),
        "id" to p.id,
        "products" to p.products.map {
            mapOf(
                "offer_id" to it.offerId, "id" to it.id, "is_country_needed" to (it.countryNeeded && it.countryId == null), "is_gtd_needed" to it.gtdNeeded,
                "is_mandatory_mark_needed" to it.markNeeded, "is_rnpt_needed" to it.rnptNeeded, "price" to it.price,
                "exemplar_info" to it.exemplars,
                "quantity" to it.quantity, "name" to it.name, "marketplace_seller_price_currency_code" to "RUB",
            )
        },
        "order_id" to p.id.substringBeforeLast('-'),
        "price" to p.products.sumOf { it.price * it.quantity },
        "status_alias" to p.status,
        "status_id" to (p.statusId ?: p.status),
        "tpl_integration_type" to p.tplIntegrationType,
        "delivery_schema" to p.schema,
        "is_express" to false,
    )

    fun inRange(date: LocalDate, from: Any?, to: Any?) =
        (from == null || !date.isBefore(LocalDate.parse(from.toString()))) &&
            (to == null || !date.isAfter(LocalDate.parse(to.toString())))

    // --- postings ---
    for (schema in listOf("fbs", "fbo")) {
        route("POST v1/posting/$schema/list", authorized { _, body, company ->
            val statuses = body.strings("status_alias").orEmpty()
            val search = (body["search"] as? String).orEmpty()
            val warehouses = body.strings("warehouse_ids").orEmpty()
            val method = body["delivery_method_id"]?.toString()
            // FBS orders to assemble and disputes are picked by the day they must ship (cutoff), the others by acceptance.
            val byCutoff = schema == "fbs" && statuses.firstOrNull() in setOf("AWAITING_PACKAGING", "ARBITRATION")
            val found = state.postings.values.filter {
                it.companyId == company && it.schema.equals(schema, true) &&
                    (statuses.isEmpty() || it.status in statuses) &&
                    (search.isEmpty() || it.id.contains(search) || it.products.any { p -> p.offerId.contains(search) }) &&
                    (warehouses.isEmpty() || it.deliveryMethod.warehouseId in warehouses) &&
                    (method == null || it.deliveryMethod.id == method) &&
                    inRange(((if (byCutoff) it.cutoff else null) ?: it.acceptedAt).toLocalDate(), body["date_from"], body["date_to"])
            }.sortedByDescending { it.acceptedAt }
            val offset = (body["cursor"] as? String)?.toIntOrNull() ?: 0
            val limit = (body["limit"] as? Number)?.toInt() ?: 50
            val page = found.drop(offset).take(limit)
            val next = if (offset + limit < found.size) (offset + limit).toString() else ""
            json(200, mapOf("postings" to page.map(::postingJson), "cursor" to next))
        })
        route("POST v1/posting/$schema/get", authorized { _, body, company ->
            val p = posting(company, body["posting_number"]?.toString())
            if (p == null || !p.schema.equals(schema, true)) error(404, "posting not found") else json(200, postingJson(p))
        })
    }
    route("POST v1/posting/count/by-status-alias", authorized { _, body, company ->
        val schema = body["delivery_schema"]?.toString() ?: "FBS"
        val counts = state.postings.values.filter {
            it.companyId == company && it.schema == schema &&
                inRange(it.acceptedAt.toLocalDate(), body["processed_at_from"], body["processed_at_to"])
        }.groupingBy { it.status }.eachCount()
        json(200, mapOf("postings_count" to counts.map { mapOf("count" to it.value, "status_alias" to it.key) }))
    })
    route("POST v1/fbs/posting/count/by-delivery-method", authorized { _, body, company ->
        val statuses = body.strings("status_alias").orEmpty()
        val groups = state.postings.values.filter {
            it.companyId == company && it.schema == "FBS" && (statuses.isEmpty() || it.status in statuses)
        }.groupBy { it.deliveryMethod }
        json(200, mapOf("postings_count" to groups.map { (m, list) ->
            mapOf(
                "count" to list.size, "delivery_method" to m.name, "delivery_method_id" to m.id, "is_express" to false,
                "tpl_integration_type" to "non_integrated", "tpl_provider" to m.tplProvider,
                "tpl_provider_id" to m.tplProviderId, "warehouse" to m.warehouseName, "warehouse_id" to m.warehouseId,
            )
        }))
    })
    // Exemplar codes: a mark is checked by its length, a GTD and an RNPT by their digits (21 and 23); a
    // posting can ship once every unit of a product that needs codes has a valid mark and a valid (or absent) GTD/RNPT.
    fun codeErrors(kind: String, value: String?): List<String> {
        val v = value.orEmpty()
        val digits = v.count { it.isDigit() }
        return when {
            v.isBlank() -> emptyList()
            kind == "mark" && v.length < 20 -> listOf("MANDATORY_MARK_HAS_INVALID_LENGTH")
            kind == "gtd" && (digits != 21 || v.any { !it.isDigit() && it != '/' }) -> listOf("GTD_IS_NOT_VALID")
            kind == "rnpt" && (digits != 23 || v.any { !it.isDigit() && it != '/' }) -> listOf("RNPT_IS_NOT_VALID")
            else -> emptyList()
        }
    }
    fun checkStatus(errors: List<String>, value: String?, absent: Boolean) = when {
        errors.isNotEmpty() -> "failed"
        !value.isNullOrBlank() || absent -> "passed"
        else -> "processing"
    }
    fun exemplarJson(e: Map<String, Any?>): Map<String, Any?> {
        val mark = e["mandatory_mark"]?.toString().orEmpty()
        val gtd = e["gtd"]?.toString().orEmpty()
        val rnpt = e["rnpt"]?.toString().orEmpty()
        val gtdAbsent = e["is_gtd_absent"] == true
        val rnptAbsent = e["is_rnpt_absent"] == true
        return mapOf(
            "mandatory_mark" to mark, "gtd" to gtd, "rnpt" to rnpt, "is_gtd_absent" to gtdAbsent, "is_rnpt_absent" to rnptAbsent,
            "mandatory_mark_error_codes" to codeErrors("mark", mark), "gtd_error_codes" to codeErrors("gtd", gtd),
            "rnpt_error_codes" to codeErrors("rnpt", rnpt),
            "mandatory_mark_check_status" to checkStatus(codeErrors("mark", mark), mark, false),
            "gtd_check_status" to checkStatus(codeErrors("gtd", gtd), gtd, gtdAbsent),
            "rnpt_check_status" to checkStatus(codeErrors("rnpt", rnpt), rnpt, rnptAbsent),
        )
    }
    fun shipAvailable(p: PostingsStandIn.Posting) = p.products.filter { it.needsCodes }.all { product ->
        product.exemplars.size >= product.quantity && product.exemplars.map { exemplarJson(it) }.all {
            (!product.markNeeded || it["mandatory_mark_check_status"] == "passed") &&
                (!product.gtdNeeded || it["gtd_check_status"] == "passed") &&
                (!product.rnptNeeded || it["rnpt_check_status"] == "passed")
        }
    }
    route("POST v3/posting/fbs-ship", authorized { _, body, company ->
        val p = posting(company, body["posting_number"]?.toString())
        @Suppress("UNCHECKED_CAST")
        val packages = (body["packages"] as? List<Map<String, Any?>>).orEmpty().map { pack ->
            (pack["products"] as? List<Map<String, Any?>>).orEmpty()
                .associate { it["product_id"].toString() to (it["quantity"] as Number).toInt() }
        }
        val shipped = packages.flatMap { it.entries }.groupBy({ it.key }, { it.value }).mapValues { it.value.sum() }
        when {
            p == null -> error(404, "posting not found")
            p.status != "AWAITING_PACKAGING" -> error(400, "posting ${p.id} is not awaiting packaging")
            packages.isEmpty() || shipped != p.products.associate { it.id to it.quantity } ->
                error(400, "packages do not hold the posting's products")
            // The codes its products need are not all set and checked (exemplar/status reports ship_not_available).
            !shipAvailable(p) -> error(400, "ship_not_available")
            else -> {
                // Each package after the first becomes a posting of its own, as a split does.
                packages.drop(1).forEachIndexed { i, pack ->
                    val part = p.copy(
                        id = "${p.id.substringBeforeLast('-')}-${i + 2}", status = "AWAITING_DELIVER",
                        products = p.products.filter { it.id in pack }.map { it.copy(quantity = pack.getValue(it.id)) }
                            .toMutableList(),
                    )
                    state.postings[part.id] = part
                }
                val first = packages.first()
                p.products.retainAll { it.id in first }
                p.products.forEach { it.quantity = first.getValue(it.id) }
                p.status = "AWAITING_DELIVER"
                json(200, emptyMap<String, Any>())
            }
        }
    })
    route("GET v1/posting/fbs/product/exemplar/status", authorized { request, _, company ->
        val p = posting(company, request.requestUrl?.queryParameter("posting_number"))
        if (p == null) {
            error(404, "posting not found")
        } else {
            json(200, mapOf(
                "posting_number" to p.id,
                "status" to if (shipAvailable(p)) "ship_available" else "ship_not_available",
                "products" to p.products.filter { it.needsCodes }.map { product ->
                    mapOf("product_id" to product.id, "exemplars" to product.exemplars.map { exemplarJson(it) })
                },
            ))
        }
    })
    route("POST v1/posting/fbs/product/exemplar/set", authorized { _, body, company ->
        val p = posting(company, body["posting_number"]?.toString())
        @Suppress("UNCHECKED_CAST")
        val products = (body["products"] as? List<Map<String, Any?>>).orEmpty()
        val unknown = products.map { it["product_id"].toString() } - p?.products.orEmpty().map { it.id }.toSet()
        when {
            p == null -> error(404, "posting not found")
            p.status != "AWAITING_PACKAGING" -> error(400, "posting ${p.id} is not awaiting packaging")
            unknown.isNotEmpty() -> error(400, "products $unknown are not in the posting")
            else -> {
                products.forEach { set ->
                    @Suppress("UNCHECKED_CAST")
                    p.products.first { it.id == set["product_id"].toString() }.exemplars =
                        (set["exemplars"] as? List<Map<String, Any?>>).orEmpty()
                }
                json(200, true)
            }
        }
    })
    route("POST v1/posting/fbs/product/exemplar/validate", authorized { _, body, company ->
        val p = posting(company, body["posting_number"]?.toString())
        when {
            p == null -> error(404, "posting not found")
            p.products.none { it.id == body["product_id"]?.toString() } -> error(400, "product not in the posting")
            else -> json(200, mapOf(
                "mandatory_mark_error_codes" to codeErrors("mark", body["mandatory_mark"]?.toString()),
                "gtd_error_codes" to codeErrors("gtd", body["gtd"]?.toString()),
                "rnpt_error_codes" to codeErrors("rnpt", body["rnpt"]?.toString()),
            ))
        }
    })
    // The country of manufacture of a posting's product (a value of dictionary 4389); goods made outside Russia then
    // need their customs declaration (GTD).
    route("POST v1/posting/fbs/product/country/set", authorized { _, body, company ->
        val p = posting(company, body["posting_number"]?.toString())
        val product = p?.products?.firstOrNull { it.id == body["product_id"]?.toString() }
        val country = (body["country_id"] as? Number)?.toLong()?.toString()
        when {
            p == null -> error(404, "posting not found")
            product == null -> error(400, "product not in the posting")
            p.status != "AWAITING_PACKAGING" -> error(400, "posting ${p.id} is not awaiting packaging")
            country == null || country !in state.dictionaries.getValue("4389") -> error(400, "unknown country")
            else -> {
                product.countryId = country
                product.gtdNeeded = country != "90296"
                json(200, mapOf("product_id" to product.id, "is_gtd_needed" to product.gtdNeeded, "is_rnpt_needed" to product.rnptNeeded))
            }
        }
    })
    val transitions = mapOf(
        "delivering" to setOf("AWAITING_DELIVER"),
        "last-mile" to setOf("DELIVERING"),
        "delivered" to setOf("DELIVERING", "DRIVER_PICKUP"),
    )
    for ((path, from) in transitions) {
        route("POST v1/posting/fbs/$path", authorized { _, body, company ->
            val results = body.strings("posting_number").orEmpty().map { number ->
                val p = posting(company, number)
                val error = when {
                    p == null -> "NOT_FOUND"
                    p.status !in from -> "INVALID_STATUS"
                    else -> {
                        p.status = if (path == "last-mile") "DRIVER_PICKUP" else path.uppercase()
                        ""
                    }
                }
                mapOf("posting_number" to number, "result" to error.isEmpty(), "error" to error)
            }
            json(200, mapOf("statuses" to results))
        })
    }
    route("POST v3/cancel-reason/list", authorized { _, body, company ->
        json(200, body.strings("posting_number").orEmpty().mapNotNull { posting(company, it) }.map {
            val reasons = if (it.status == "AWAITING_PACKAGING") listOf(352 to "Product is out of stock", 400 to "Other")
            else listOf(400 to "Other")
            mapOf("posting_number" to it.id, "reasons" to reasons.map { (id, name) -> mapOf("id" to id, "name" to name) })
        })
    })
    route("POST v1/posting/cancel", authorized { _, body, company ->
        val p = posting(company, body["posting_id"]?.toString())
        when {
            p == null -> error(404, "posting not found")
            p.status !in setOf("AWAITING_PACKAGING", "AWAITING_DELIVER") -> error(400, "posting can't be cancelled")
            else -> {
                p.status = "CANCELLED"
                p.cancelReason = body["cancel_reason_message"]?.toString()
                json(200, true)
            }
        }
    })
    // A partial cancel: the units named are taken off the product (a product left with none leaves the posting).
    route("POST v1/posting/fbs/product/cancel", authorized { _, body, company ->
        val p = posting(company, body["posting_number"]?.toString())
        @Suppress("UNCHECKED_CAST")
        val units = (body["products"] as? List<Map<String, Any?>>).orEmpty()
            .associate { it["product_id"].toString() to (it["quantity"] as Number).toInt() }
        when {
            p == null -> error(404, "posting not found")
            p.status != "AWAITING_PACKAGING" -> error(400, "posting ${p.id} is not awaiting packaging")
            units.isEmpty() || units.any { (id, n) -> n < 1 || n > (p.products.firstOrNull { it.id == id }?.quantity ?: 0) } ->
                error(400, "products $units are not in the posting")
            else -> {
                p.products.forEach { it.quantity -= units[it.id] ?: 0 }
                p.products.removeAll { it.quantity == 0 }
                json(200, emptyMap<String, Any>())
            }
        }
    })
    route("POST fbs/posting/proxy/phone-number/get", authorized { _, body, company ->
        val p = posting(company, body["posting_number"]?.toString())
        // Every posting answers with the same fixed number, whoever its buyer is. The real backend
        // returns a number tied to the order.
        if (p == null) error(404, "posting not found")
        else json(200, mapOf("phone_number" to p.customerPhone, "is_proxy" to (p.status == "DELIVERING")))
    })

    // --- shipping labels ---
    route("POST task/label/batch/create", authorized { _, body, company ->
        val numbers = body.strings("posting_number").orEmpty()
        if (numbers.isEmpty() || numbers.any { posting(company, it) == null }) {
            error(400, "unknown posting")
        } else {
            val task = state.nextId("label-")
            state.labelTasks[task] = PostingsStandIn.LabelTask(company, numbers)
            json(200, mapOf("task_id" to task))
        }
    })
    route("POST task/label/batch/status", authorized { _, body, company ->
        val task = body["task_id"]?.toString()?.let { state.labelTasks[it] }?.takeIf { it.companyId == company }
        json(200, mapOf("error" to if (task == null) "task not found" else "", "status" to if (task == null) "failed" else "completed"))
    })
    route("POST task/label/batch/get", authorized { _, body, company ->
        val task = body["task_id"]?.toString()
        val numbers = task?.let { state.labelTasks[it] }?.takeIf { it.companyId == company }?.postings
        if (numbers == null) error(404, "task not found") else json(200, pdf("labels-$task.pdf", numbers))
    })

    // --- carriages (acts) ---
    fun carriage(company: String, body: Map<String, Any?>) =
        body["carriage_id"]?.toString()?.let { state.carriages[it] }?.takeIf { it.companyId == company }

    fun ready(company: String, method: PostingsStandIn.DeliveryMethod) = state.postings.values.filter {
        it.companyId == company && it.schema == "FBS" && it.deliveryMethod == method && it.status == "AWAITING_DELIVER"
    }

    route("POST carriage/available/list", authorized { _, body, company ->
        val methods = state.postings.values.filter { it.companyId == company && it.schema == "FBS" }
            .map { it.deliveryMethod }.distinct()
            .filter { body["delivery_method_id"] == null || it.id == body["delivery_method_id"].toString() }
        json(200, methods.map { m ->
            val act = state.carriages.values.lastOrNull { it.companyId == company && it.deliveryMethod == m }
            val count = ready(company, m).size
            mapOf<String, Any?>(
                "carriage_id" to (act?.id ?: "0"), "carriage_postings_count" to count, "delivery_method_id" to m.id,
                "mandatory_packaged_count" to count, "optional_packaged_count" to 0, "mandatory_postings_count" to count,
                "tpl_provider_name" to m.tplProvider, "tpl_provider_icon_url" to "", "first_mile_type" to "pickup",
                "warehouse_id" to m.warehouseId, "warehouse_name" to m.warehouseName,
                "errors" to if (count == 0) listOf(mapOf("code" to "no_postings", "description" to "No postings to ship", "status" to "critical")) else emptyList(),
                "carriage_status" to (act?.status ?: ""), "has_entrusted_acceptance" to m.entrustedAcceptance,
            )
        })
    })
    fun carriageJson(c: PostingsStandIn.Carriage) = mapOf(
        "act_type" to c.actType, "carriage_id" to c.id, "company_id" to c.companyId, "containers_count" to c.containersCount,
        "created_at" to c.departureDate.atStartOfDay().format(dateTime), "delivery_method_id" to c.deliveryMethod.id,
        "departure_date" to c.departureDate.toString(), "external_id" to c.id, "first_mile_type" to "pickup", "id" to c.id,
        "integration_type" to "non_integrated", "is_container_label_printed" to false, "retry_count" to 0,
        "status" to c.status, "tpl_provider_id" to c.deliveryMethod.tplProviderId,
        "updated_at" to LocalDateTime.now().withNano(0).format(dateTime), "warehouse_id" to c.deliveryMethod.warehouseId,
        "is_waybill_enabled" to true,
        "cancel_availability" to mapOf("is_cancel_available" to (c.status == "new"), "reason" to ""),
    )
    route("POST carriage/create_or_get", authorized { _, body, company ->
        val method = state.postings.values.map { it.deliveryMethod }.distinct()
            .firstOrNull { body["delivery_method_id"] == null || it.id == body["delivery_method_id"].toString() }
        val date = body["departure_date"]?.toString()?.let(LocalDate::parse) ?: LocalDate.now()
        val existing = state.carriages.values.firstOrNull {
            it.companyId == company && it.deliveryMethod == method && it.departureDate == date && it.status != "cancelation_enqueued"
        }
        when {
            method == null -> error(404, "delivery method not found")
            existing != null -> json(200, carriageJson(existing))
            ready(company, method).isEmpty() -> error(400, "no_postings")
            else -> {
                val act = PostingsStandIn.Carriage(state.nextId(""), company, method, date)
                state.carriages[act.id] = act
                ready(company, method).forEach { it.carriageId = act.id }
                json(200, carriageJson(act))
            }
        }
    })
    route("POST carriage/posting/list", authorized { _, body, company ->
        val c = body["carriage_id"]?.toString()?.let { state.carriages[it] }?.takeIf { it.companyId == company }
        val statuses = body.strings("status")
        json(200, state.postings.values.filter { it.carriageId == c?.id && c != null }
            .filter { statuses.isNullOrEmpty() || it.status in statuses }.map { p ->
                mapOf(
                    "carriage_id" to c!!.id, "created_at" to p.acceptedAt.format(dateTime), "id" to p.id,
                    "posting_number" to p.id, "status" to p.status, "support_error" to "",
                    // A posting cancelled after it joined the act can't be shipped with it.
                    "error" to if (p.status == "CANCELLED") "posting_cancelled" else "",
                    "seller_error" to if (p.status == "CANCELLED") "The posting was cancelled" else "",
                    "updated_at" to p.acceptedAt.format(dateTime),
                    "products" to p.products.map {
                        mapOf(
                            "price" to it.price.toString(), "product_offer_id" to it.offerId, "product_name" to it.name,
                            "product_id" to it.id, "quantity" to it.quantity,
                        )
                    },
                )
            })
    })
    route("POST carriage/status", authorized { _, body, company ->
        val c = carriage(company, body)
        if (c == null) error(404, "carriage not found") else json(200, mapOf("act_type" to c.actType, "status" to c.status))
    })
    route("POST carriage/approve", authorized { _, body, company ->
        val c = carriage(company, body)
        when {
            c == null -> error(404, "carriage not found")
            c.status != "new" -> error(400, "carriage can't be approved in status ${c.status}")
            else -> {
                // Approved, the act is formed and handed over with its postings.
                c.status = "formed"
                c.containersCount = (body["containers_count"] as? Number)?.toInt()
                state.postings.values.filter { it.carriageId == c.id }.forEach { it.status = "DELIVERING" }
                json(200, emptyMap<String, Any>())
            }
        }
    })
    route("POST carriage/cancel", authorized { _, body, company ->
        val c = carriage(company, body)
        when {
            c == null -> error(404, "carriage not found")
            c.status != "new" -> error(400, "carriage is ${c.status}")
            else -> {
                c.status = "cancelation_enqueued"
                state.postings.values.filter { it.carriageId == c.id }.forEach { it.carriageId = null }
                json(200, mapOf("carriage_status" to c.status))
            }
        }
    })
    val documents = mapOf(
        "carriage/document/get" to "act", "carriage/digital/document/get" to "digital-act",
        "container/labels/download" to "container-labels",
    )
    for ((path, kind) in documents) {
        route("POST $path", authorized { _, body, company ->
            val c = carriage(company, body)
            if (c == null) {
                error(404, "carriage not found")
            } else {
                state.documentsServed += "$kind-${c.id}"
                json(200, pdf("$kind-${c.id}.pdf", state.postings.values.filter { it.carriageId == c.id }.map { it.id }))
            }
        })
    }
    route("POST carriage/digital/document/status", authorized { _, body, company ->
        val c = carriage(company, body)
        if (c == null) error(404, "carriage not found")
        else json(200, mapOf("carriage_id" to c.id, "status" to if (c.status == "new") "FORMED" else "CONFIRMED"))
    })
    route("POST carriage/barcode/get", authorized { _, body, company ->
        val c = carriage(company, body)
        if (c == null) error(404, "carriage not found")
        else json(200, mapOf("barcode" to "ACT${c.id}", "file" to barcodePng("barcode-${c.id}.png", "ACT${c.id}")))
    })

    // --- disputes (arbitration) ---
    route("POST v2/support/upload") { request, _, user ->
        // A multipart body: the file part's name and type come from its headers, its size from what follows them.
        val boundary = request.getHeader("Content-Type").orEmpty().substringAfter("boundary=", "").trim('"')
        val part = request.body.clone().readString(Charsets.ISO_8859_1).split("--$boundary").firstOrNull { "filename=" in it }
        when {
            user == null -> error(401, "unauthenticated")
            boundary.isEmpty() || part == null -> error(400, "no file")
            else -> {
                val headers = part.substringBefore("\r\n\r\n")
                val name = Regex("filename=\"([^\"]*)\"").find(headers)!!.groupValues[1]
                val mime = Regex("(?i)content-type: *([^\r\n]+)").find(headers)?.groupValues?.get(1)?.trim() ?: "application/octet-stream"
                val size = part.substringAfter("\r\n\r\n").removeSuffix("\r\n").length
                if (size == 0) error(400, "empty file")
                else synchronized(state) {
                    val uri = "support/files/${state.nextId("f")}/$name"
                    state.uploads[uri] = PostingsStandIn.Upload(name, mime, size)
                    json(200, mapOf("file_name" to name, "mime" to mime, "uri" to uri))
                }
            }
        }
    }
    route("POST v2/mailbox/issue/create-typical", authorized { _, body, company ->
        @Suppress("UNCHECKED_CAST")
        val data = body["data"] as? Map<String, Any?>
        val description = data?.get("description")?.toString().orEmpty()
        @Suppress("UNCHECKED_CAST")
        val numbers = (data?.get("postings") as? List<Map<String, Any?>>).orEmpty().map { it["number"].toString() }
        @Suppress("UNCHECKED_CAST")
        val files = (body["files"] as? List<Map<String, Any?>>).orEmpty().map { it["uri"].toString() }
        when {
            description.isBlank() -> error(400, "no reason given")
            numbers.isEmpty() || numbers.any { posting(company, it) == null } -> error(400, "unknown posting")
            files.isEmpty() || files.any { it !in state.uploads } -> error(400, "unknown file")
            else -> {
                state.issues += PostingsStandIn.Issue(company, body["issue_type"].toString(), description, numbers, files)
                json(200, emptyMap<String, Any?>())
            }
        }
    })
    // A posting goes to arbitration once a dispute names it; to awaiting delivery from arbitration or not accepted.
    for (path in listOf("arbitration", "awaiting-delivery")) {
        route("POST fbs/posting/$path", authorized { _, body, company ->
            json(200, body.strings("posting_number").orEmpty().map { number ->
                val p = posting(company, number)
                val error = when {
                    p == null -> "POSTING_NOT_FOUND"
                    path == "arbitration" && p.status != "NOT_ACCEPTED" -> "INVALID_STATUS"
                    path == "arbitration" && state.issues.none { it.companyId == company && number in it.postings } -> "NO_ISSUE"
                    path == "awaiting-delivery" && p.status !in setOf("NOT_ACCEPTED", "ARBITRATION") -> "INVALID_STATUS"
                    else -> {
                        p.status = if (path == "arbitration") "ARBITRATION" else "AWAITING_DELIVER"
                        ""
                    }
                }
                mapOf("posting_number" to number, "result" to error.isEmpty(), "error" to error)
            })
        })
    }

    // --- scanner ---
    fun scanned(p: PostingsStandIn.Posting) = mapOf(
        "cutoff" to p.cutoff?.format(dateTime), "id" to p.id,
        "items" to p.products.map { mapOf("title" to it.name, "article" to it.offerId, "quantity" to it.quantity) },
        "log_barcode" to "L" + p.id.filter(Char::isDigit), "web_barcode" to "W" + p.id.filter(Char::isDigit),
        "scanner_status_alias" to when {
            p.status == "AWAITING_PACKAGING" -> "STATUS_NOT_ACCEPTED"
            p.status == "AWAITING_DELIVER" && p.cutoff?.toLocalDate()?.isAfter(LocalDate.now()) == true -> "STATUS_SHIP_LATER"
            p.status == "AWAITING_DELIVER" -> "STATUS_SHIP_TODAY"
            p.status == "ARBITRATION" -> "STATUS_ARBITRATION"
            p.status == "DELIVERING" || p.status == "DRIVER_PICKUP" -> "STATUS_DELIVERING"
            p.status == "DELIVERED" -> "STATUS_DELIVERED"
            p.status == "CANCELLED" -> "STATUS_CANCELLED_BY_BUYER"
            else -> "STATUS_ERROR"
        },
        "warehouse" to p.schema,
    )
    route("POST v2/scanner/posting-info", authorized { _, body, company ->
        val code = body["barcode"]?.toString().orEmpty()
        val p = state.postings.values.firstOrNull {
            it.companyId == company && (it.id == code || scanned(it)["log_barcode"] == code || scanned(it)["web_barcode"] == code)
        }
        json(200, p?.let(::scanned) ?: mapOf(
            "id" to code, "items" to emptyList<Any>(), "log_barcode" to code, "web_barcode" to code,
            "scanner_status_alias" to "STATUS_NOT_FOUND", "warehouse" to "FBS",
        ))
    })
    route("POST v1/product/dictionary/value/list", authorized { _, body, _ ->
        val values = state.dictionaries[body["attribute_id"]?.toString()].orEmpty()
        json(200, mapOf("values" to values.map { (id, value) -> mapOf("id" to id, "value" to value) }, "has_next" to false))
    })
    route("GET v2/scanner/postings-today", authorized { _, _, company ->
        json(200, state.postings.values.filter {
            it.companyId == company && it.schema == "FBS" && it.status == "AWAITING_DELIVER" &&
                it.cutoff?.toLocalDate()?.isAfter(LocalDate.now()) != true
        }.map(::scanned))
    })
}

/** A small PDF naming the given lines, as the document paths hand out (file name and Base64 content). */
private fun pdf(name: String, lines: List<String>): Map<String, Any> {
    // The content is only a PDF header, one comment line listing the postings and the end marker,
    // so a PDF reader finds no page in it. The real act, label and container paths return
    // printable PDF files.
    val text = "%PDF-1.4\n% " + lines.joinToString(", ") + "\n%%EOF\n"
    return mapOf("file_name" to name, "file_content" to Base64.getEncoder().encodeToString(text.toByteArray()))
}

/** A picture of [code] as the act's barcode: a PNG with one bar per set bit of its characters (file name and Base64 content). */
private fun barcodePng(name: String, code: String): Map<String, Any> {
    // Each character gives eight bars, one per bit from the highest, and each bar is two pixels
    // wide. For example, "ACT1005" gives 56 bars in a 112-pixel-wide image. This is no barcode
    // symbology a scanner reads, unlike the real act barcode.
    val bits = code.flatMap { c -> (7 downTo 0).map { (c.code shr it) and 1 == 1 } }
    val image = java.awt.image.BufferedImage(bits.size * 2, 40, java.awt.image.BufferedImage.TYPE_BYTE_GRAY)
    for (x in 0 until image.width) for (y in 0 until image.height) image.setRGB(x, y, if (bits[x / 2]) 0 else 0xFFFFFF)
    val out = java.io.ByteArrayOutputStream()
    javax.imageio.ImageIO.write(image, "png", out)
    return mapOf("file_name" to name, "file_content" to Base64.getEncoder().encodeToString(out.toByteArray()))
}
