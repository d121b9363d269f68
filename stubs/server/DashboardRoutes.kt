// Stand-in routes of the backend (stubs/server/BackendStandIn.kt) for the dashboard, finance report, in-app
// update and advertising campaign list paths (DashboardApi, InAppUpdateApi, EvdaLiaApi). Test code: keeps each
// company's orders, postings, notices, promo banners, ratings, categories, finance operations and campaigns in
// memory and computes every answer from the request and that state.
package stubs.server

import java.time.LocalDate
import java.time.LocalDateTime
import java.util.concurrent.ConcurrentHashMap

/** What the dashboard paths answer from, per company id. */
class DashboardData {

    /** One order: the day it was placed, its sum, item count, and whether it was bought out. */
    data class Order(val date: LocalDate, val sum: Double, val quantity: Int, val boughtOut: Boolean)

    /** One posting on a warehouse: its scheme ("fbs" or "fbo"), status, day, and whether it is in arbitration. */
    data class Posting(
        val scheme: String,
        val status: String,
        val date: LocalDate,
        val shipDate: LocalDate = date,
        val arbitration: Boolean = false,
    )

    data class Notice(val id: String, val title: String, val text: String)

    data class PromoBanner(val id: String, val imageUrl: String, val url: String)

    data class Rating(
        val type: String,
        val title: String,
        val value: Double?,
        val warnAt: Double,
        val banAt: Double,
        val fbo: Boolean = true,
        val fbs: Boolean = true,
    )

    data class Category(val id: String, val name: String, val nodes: List<Category> = emptyList(), val disabled: Boolean = false)

    /** A sale of [categoryId] by one seller ([sellerId]); positions are computed from all sellers' sales. */
    data class Sale(val categoryId: String, val sellerId: String, val amount: Long)

    /** One finance operation: its time, the report indicator it counts in and its value (kopecks). */
    data class Operation(val time: LocalDateTime, val indicator: String, val value: Long, val group: String? = null)

    /** A finance period the report is cut into. */
    data class Period(val id: Long, val from: LocalDateTime, val to: LocalDateTime)

    /** An advertising campaign: its payment method ("CPM"/"CPC") and serving state ("SERVING_STATE_RUNNING" ...). */
    data class Campaign(
        val id: String, val title: String, val paymentMethod: String, val status: String, val clicks: Int? = null,
        /** Spent on the campaign on [day], in millionths of a rouble, and the orders and revenue (millionths) it brought. */
        val expense: Long = 0, val orders: Int = 0, val revenue: Long = 0,
        val day: LocalDate = LocalDate.now(),
        /** The products the campaign advertises. */
        val products: Int = 0,
    )

    class Company {
        val orders = mutableListOf<Order>()
        val postings = mutableListOf<Posting>()
        val notices = mutableListOf<Notice>()
        val promoBanners = mutableListOf<PromoBanner>()
        /** While set, the promo banner list fails (503), as a banner service that is down does. */
        var promoBannersDown = false
        val ratings = mutableListOf<Rating>()
        val operations = mutableListOf<Operation>()
        val periods = mutableListOf<Period>()
        val campaigns = mutableListOf<Campaign>()
        var advertisingSuspended = false
        var paidOut = 0L
    }

    val companies = ConcurrentHashMap<String, Company>()
    val categories = mutableListOf<Category>()
    val sales = mutableListOf<Sale>()

    /** The app versions GET app-version/android answers with. */
    var requiredVersion = "1.0.0"
    var warningVersion = "1.0.0"

    fun company(id: String): Company = companies.getOrPut(id) { Company() }
}

/** Registers the dashboard, finance and in-app update paths; returns the state they answer from. */
fun BackendStandIn.installDashboardRoutes(data: DashboardData = DashboardData()): DashboardData {
    fun delta(now: Double, before: Double): Double? = if (before == 0.0) null else (now - before) * 100.0 / before

    route("POST v1/notice/list") { request, _, user ->
        if (user == null) return@route unauthorized()
        val id = body(request)["company_id"] as? String ?: companyId(request, user)
        if (user.companies.none { it.id == id }) return@route json(403, mapOf("code" to 7, "message" to "no such company"))
        json(200, data.company(id!!).notices.map { mapOf("id" to it.id, "title" to it.title, "text" to it.text) })
    }

    route("POST v2/dashboard/orders-stats") { request, _, user ->
        if (user == null) return@route unauthorized()
        val fields = body(request)
        val from = (fields["date_from"] as? String)?.let(LocalDate::parse) ?: return@route badRequest("date_from")
        val to = (fields["date_to"] as? String)?.let(LocalDate::parse) ?: return@route badRequest("date_to")
        if (to.isBefore(from)) return@route badRequest("date_to before date_from")
        val orders = data.company(companyId(request, user)!!).orders
        fun dayOf(day: LocalDate) = orders.filter { it.date == day }
        val days = generateSequence(from) { it.plusDays(1) }.takeWhile { !it.isAfter(to) }.map { day ->
            val now = dayOf(day)
            // Deltas compare the day with the same weekday a week before, in percent.
            val before = dayOf(day.minusWeeks(1))
            val sum = now.sumOf { it.sum }
            val delivered = now.filter { it.boughtOut }
            mapOf(
                "date" to day.toString(),
                "present" to now.isNotEmpty(),
                "sum" to sum,
                "sum_delta" to delta(sum, before.sumOf { it.sum }),
                "sum_delivered" to delivered.sumOf { it.sum },
                "sum_delivered_delta" to delta(delivered.sumOf { it.sum }, before.filter { it.boughtOut }.sumOf { it.sum }),
                "quantity_ordered" to now.sumOf { it.quantity },
                "quantity_ordered_delta" to delta(now.sumOf { it.quantity }.toDouble(), before.sumOf { it.quantity }.toDouble()),
                "quantity_bought_out" to delivered.sumOf { it.quantity },
                "quantity_bought_out_delta" to delta(
                    delivered.sumOf { it.quantity }.toDouble(),
                    before.filter { it.boughtOut }.sumOf { it.quantity }.toDouble()
                ),
            )
        }.toList()
        json(200, days)
    }

    route("POST v2/orders/posting-stats") { request, _, user ->
        if (user == null) return@route unauthorized()
        val fields = body(request)
        val id = fields["company_id"] as? String ?: return@route badRequest("company_id")
        val from = (fields["date_from"] as? String)?.let(LocalDate::parse) ?: return@route badRequest("date_from")
        val to = (fields["date_to"] as? String)?.let(LocalDate::parse) ?: return@route badRequest("date_to")
        val company = data.company(id)
        val inRange = company.postings.filter { !it.date.isBefore(from) && !it.date.isAfter(to) }
        fun stats(scheme: String): Map<String, Int> {
            val postings = inRange.filter { it.scheme == scheme }
            fun count(status: String) = postings.count { it.status == status }
            return mapOf(
                "awaiting_packaging" to count("awaiting_packaging"),
                "awaiting_deliver" to count("awaiting_deliver"),
                "cancelled" to count("cancelled"),
                "delivered" to count("delivered"),
                "delivering" to count("delivering"),
            )
        }
        val fbsEnabled = fields["fbs_enabled"] == true
        val fboEnabled = fields["fbo_enabled"] == true
        val today = LocalDate.now()
        val fbs = company.postings.filter { it.scheme == "fbs" }
        json(
            200,
            mapOf(
                "fbs_widget" to if (!fbsEnabled) null else mapOf(
                    "arbitration" to fbs.count { it.arbitration },
                    "awaiting_deliver_today" to fbs.count { it.status == "awaiting_deliver" && it.shipDate == today },
                    "awaiting_packaging_today" to fbs.count { it.status == "awaiting_packaging" && it.shipDate == today },
                ),
                "fbs" to if (fbsEnabled) stats("fbs") else null,
                "fbo" to if (fboEnabled) stats("fbo") else null,
            )
        )
    }

    route("GET v1/banner/list") { request, _, user ->
        if (user == null) return@route unauthorized()
        val company = data.company(companyId(request, user)!!)
        if (company.promoBannersDown) return@route json(503, mapOf("code" to 14, "message" to "banners unavailable"))
        val banners = company.promoBanners
        json(200, mapOf("banners" to banners.map { mapOf("id" to it.id, "image_url" to it.imageUrl, "url" to it.url) }))
    }

    route("GET v1/rating/products") { request, _, user ->
        if (user == null) return@route unauthorized()
        val ratings = data.company(companyId(request, user)!!).ratings.map { rating ->
            val value = rating.value
            // The higher the value, the worse: past warnAt the seller is warned, past banAt products are hidden.
            val status = when {
                value == null -> "NO_DATA"
                value >= rating.banAt -> "BAN"
                value >= rating.warnAt -> "WARNING"
                else -> null
            }
            mapOf(
                "hint" to mapOf(
                    "title" to rating.title,
                    "description" to "${rating.title}: warning from ${rating.warnAt}, blocking from ${rating.banAt}",
                    "url" to "https://docs.example/ratings/${rating.type}",
                ),
                "observation_end_at" to LocalDate.now().atStartOfDay().toString(),
                "status" to status,
                "title" to rating.title,
                "value" to value?.toString(),
                "visibility_fbo" to rating.fbo,
                "visibility_fbs" to rating.fbs,
                "widget_type" to rating.type,
            )
        }
        json(200, mapOf("ratings" to ratings))
    }

    fun categoryJson(category: DashboardData.Category): Map<String, Any?> = mapOf(
        "disabled" to category.disabled,
        "id" to category.id,
        "name" to category.name,
        "nodes" to category.nodes.map { categoryJson(it) },
    )

    fun levelOf(id: String, nodes: List<DashboardData.Category>, level: Int = 1): Pair<DashboardData.Category, Int>? {
        for (node in nodes) {
            if (node.id == id) return node to level
            levelOf(id, node.nodes, level + 1)?.let { return it }
        }
        return null
    }

    fun idsUnder(category: DashboardData.Category): Set<String> = setOf(category.id) + category.nodes.flatMap { idsUnder(it) }

    route("GET v1/analytics/category/sold/tree") { request, _, user ->
        if (user == null) return@route unauthorized()
        val seller = companyId(request, user)
        // Only the top categories the company sold in, with their whole subtrees.
        val sold = data.categories.filter { top -> data.sales.any { it.sellerId == seller && it.categoryId in idsUnder(top) } }
        json(200, sold.map { categoryJson(it) })
    }

    route("POST v1/analytics/competitive_position/tabs") { request, _, user ->
        if (user == null) return@route unauthorized()
        val seller = companyId(request, user)!!
        @Suppress("UNCHECKED_CAST")
        val filter = (body(request)["filter"] as? Map<String, Any?>)?.get("category") as? Map<String, Any?>
        val wanted = filter?.get("id") as? String
        // Without a filter: every top category the company sold in.
        val categories = if (wanted != null) {
            listOfNotNull(levelOf(wanted, data.categories))
        } else {
            data.categories.filter { top -> data.sales.any { it.sellerId == seller && it.categoryId in idsUnder(top) } }
                .map { it to 1 }
        }
        json(200, categories.map { (category, level) ->
            val ids = idsUnder(category)
            val bySeller = data.sales.filter { it.categoryId in ids }.groupBy { it.sellerId }
                .mapValues { (_, sales) -> sales.sumOf { it.amount } }
            val ranking = bySeller.entries.sortedByDescending { it.value }.map { it.key }
            val place = ranking.indexOf(seller)
            mapOf(
                "category_id" to category.id,
                "category_level" to level.toString(),
                "name" to category.name,
                "position" to if (place < 0) "0" else (place + 1).toString(),
                "top_percent_among_sellers" to if (place < 0) 100 else (place + 1) * 100 / ranking.size,
            )
        })
    }

    route("GET v1/finance/periods") { request, _, user ->
        if (user == null) return@route unauthorized()
        val periods = data.company(companyId(request, user)!!).periods.sortedByDescending { it.from }
        json(200, periods.map { mapOf("id" to it.id, "from" to it.from.toString(), "to" to it.to.toString()) })
    }

    route("GET v2/finance/period/detailed") { request, _, user ->
        if (user == null) return@route unauthorized()
        val company = data.company(companyId(request, user)!!)
        val periodId = request.requestUrl?.queryParameter("period_id")?.toLongOrNull()
        // Without an id: the latest period.
        val period = (if (periodId == null) company.periods.maxByOrNull { it.from } else company.periods.firstOrNull { it.id == periodId })
            ?: return@route json(404, mapOf("code" to 5, "message" to "no such period"))
        fun inPeriod(op: DashboardData.Operation) = !op.time.isBefore(period.from) && op.time.isBefore(period.to)
        val before = company.operations.filter { it.time.isBefore(period.from) }.sumOf { it.value }
        val during = company.operations.filter(::inPeriod)
        val indicators = during.groupBy { it.group ?: it.indicator }.map { (name, ops) ->
            val subs = ops.filter { it.group != null }.groupBy { it.indicator }
            mapOf(
                "name" to name,
                "value" to ops.sumOf { it.value },
                "is_empty_value_shown" to false,
                "indicators" to subs.map { (sub, subOps) ->
                    mapOf("name" to sub, "value" to subOps.sumOf { it.value }, "is_empty_value_shown" to false, "indicators" to emptyList<Any>())
                },
            )
        }
        val turnovers = during.sumOf { it.value }
        json(
            200,
            mapOf(
                "balance_sheet" to mapOf(
                    "initial_balance" to before,
                    "end_balance" to before + turnovers - company.paidOut,
                    "invoice_transfer" to 0L,
                    "paid_amount" to company.paidOut,
                    "turnovers" to turnovers,
                ),
                "indicators" to indicators,
                "period" to mapOf("id" to period.id, "from" to period.from.toString(), "to" to period.to.toString()),
            )
        )
    }

    route("POST v1/adv/list") { request, _, user ->
        if (user == null) return@route unauthorized()
        val company = data.company(companyId(request, user)!!)
        val query = body(request)
        val page = (query["page"] as? Number)?.toInt() ?: return@route badRequest("page is required")
        val size = (query["page_size"] as? Number)?.toInt() ?: return@route badRequest("page_size is required")
        val search = query["search"] as? String ?: ""
        val statuses = (query["statuses"] as? List<*>)?.toSet()
        val methods = (query["payment_methods"] as? List<*>)?.toSet()
        val found = company.campaigns.filter {
            it.title.contains(search, ignoreCase = true) &&
                (statuses == null || it.status in statuses) && (methods == null || it.paymentMethod in methods)
        }
        val pageItems = found.drop((page - 1) * size).take(size)
        json(200, mapOf(
            "has_next" to (found.size > page * size),
            "campaigns" to pageItems.map {
                mapOf(
                    "id" to it.id, "title" to it.title, "payment_method" to it.paymentMethod, "status" to it.status,
                    "metrics" to mapOf("clicks" to it.clicks),
                )
            },
            "organisation" to mapOf("currency_sell" to "RUB", "is_suspended" to company.advertisingSuspended),
        ))
    }

    route("GET v1/marketing-campaign/campaign/overall_statistics") { request, _, user ->
        if (user == null) return@route unauthorized()
        val company = data.company(companyId(request, user)!!)
        val from = request.requestUrl?.queryParameter("reporting_period.from")
            ?: return@route badRequest("reporting_period.from is required")
        val to = request.requestUrl?.queryParameter("reporting_period.to")
            ?: return@route badRequest("reporting_period.to is required")
        val start = java.time.ZonedDateTime.parse(from).toLocalDateTime()
        val end = java.time.ZonedDateTime.parse(to).toLocalDateTime()
        val running = company.campaigns.filter { it.status == "SERVING_STATE_RUNNING" }
        // The money and orders of the days in the requested period only.
        val inPeriod = company.campaigns.filter { it.day in start.toLocalDate()..end.toLocalDate() }
        json(200, mapOf(
            "request" to mapOf("reporting_period" to mapOf("from" to start.toString(), "to" to end.toString())),
            "statistics" to mapOf(
                "active_campaign_count" to running.size.toString(),
                "active_product_count" to running.sumOf { it.products }.toString(),
                "expense" to mapOf("currency" to "RUB", "value" to inPeriod.sumOf { it.expense }.toString()),
                "order_count" to inPeriod.sumOf { it.orders }.toString(),
                "revenue" to mapOf("currency" to "RUB", "value" to inPeriod.sumOf { it.revenue }.toString()),
            ),
        ))
    }

    route("GET app-version/android") { _, _, _ ->
        json(200, mapOf("required" to data.requiredVersion, "warning" to data.warningVersion))
    }

    return data
}
