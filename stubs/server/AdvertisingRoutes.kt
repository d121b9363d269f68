// Stand-in routes of the backend (stubs/server/BackendStandIn.kt) for creating an advertising campaign
// (EvdaLiaApi: the creation filters, the count of products a new campaign would take, the daily budget limits, the
// creation itself) and for a created campaign's info, activation, launch date and daily budget. Test code: keeps each
// company's products for sale (brand, category, price, whether another campaign already holds them), its daily budget
// limits and the campaigns created here in memory and computes every answer from the request and that state. The
// campaign list lives in DashboardRoutes.kt.
package stubs.server

import java.math.BigDecimal
import java.util.concurrent.ConcurrentHashMap

/** What the campaign creation paths answer from, per company id. */
class AdvertisingData {

    /** A category of products; [parentId] is null for a top category. Ids are numbers, as the filter sends them. */
    data class Category(val id: String, val name: String, val parentId: String? = null)

    /** A product that a campaign can take: its brand, category, price (roubles) and whether a campaign holds it. */
    data class Product(
        val id: String,
        val brandId: String,
        val brandName: String,
        val categoryId: String,
        val price: BigDecimal,
        val inOtherCampaign: Boolean = false,
    )

    /** A campaign created through the stand-in, as its info answers it; the daily budget in roubles. */
    data class Campaign(
        val id: String, val title: String, val type: String, val categoryId: String, val brandIds: List<String>,
        val skuAddMode: String, var dailyBudget: BigDecimal, var fromDate: String, var isActive: Boolean = true,
    )

    class Company {
        val products = mutableListOf<Product>()
        val campaigns = mutableListOf<Campaign>()
        /** The daily budget a campaign of the company may have, in roubles. */
        var dailyBudgetMin = BigDecimal("100")
        var dailyBudgetMax = BigDecimal("100000")
    }

    val companies = ConcurrentHashMap<String, Company>()
    val categories = mutableListOf<Category>()

    fun company(id: String): Company = companies.getOrPut(id) { Company() }
}

/** Registers the campaign creation paths; returns the state they answer from. */
fun BackendStandIn.installAdvertisingRoutes(data: AdvertisingData = AdvertisingData()): AdvertisingData {
    /** A category and every category under it. */
    fun withSubcategories(id: String): Set<String> =
        setOf(id) + data.categories.filter { it.parentId == id }.flatMap { withSubcategories(it.id) }

    route("GET v1/adv/campaign/filters") { request, _, user ->
        if (user == null) return@route unauthorized()
        val products = data.company(companyId(request, user)!!).products
        val used = products.map { it.categoryId }.toSet()
        // The top categories that hold a product of the company, each with its subcategories that do.
        val tops = data.categories.filter { top -> top.parentId == null && withSubcategories(top.id).any { it in used } }
        json(200, mapOf(
            "brands" to products.map { mapOf("id" to it.brandId, "name" to it.brandName) }.distinct(),
            "price" to mapOf(
                "min" to products.minOfOrNull { it.price }?.toPlainString(),
                "max" to products.maxOfOrNull { it.price }?.toPlainString(),
            ),
            "categories" to tops.map { top ->
                mapOf(
                    "id" to top.id,
                    "name" to top.name,
                    "categories" to data.categories.filter { it.parentId == top.id && withSubcategories(it.id).any { id -> id in used } }
                        .map { mapOf("id" to it.id, "name" to it.name) },
                )
            },
            "currency_sell" to "RUB",
        ))
    }

    route("POST v1/adv/campaign/product_count") { request, _, user ->
        if (user == null) return@route unauthorized()
        val filter = body(request)["filter"] as? Map<*, *> ?: return@route badRequest("filter is required")
        val brands = (filter["brands"] as? List<*>)?.map { it.toString() }?.toSet()
        val price = filter["price"] as? Map<*, *>
        val min = (price?.get("min") as? String)?.let(::BigDecimal)
        val max = (price?.get("max") as? String)?.let(::BigDecimal)
        val category = (filter["category"] as? Number)?.toLong()?.toString()?.let(::withSubcategories)
        val profitable = filter["profitable"] as? Boolean ?: false
        val count = data.company(companyId(request, user)!!).products.count {
            (brands.isNullOrEmpty() || it.brandId in brands) &&
                (min == null || it.price >= min) && (max == null || it.price <= max) &&
                (category == null || it.categoryId in category) &&
                (!profitable || !it.inOtherCampaign)
        }
        json(200, mapOf("count" to count))
    }

    route("GET v1/adv/campaign/budget") { request, _, user ->
        if (user == null) return@route unauthorized()
        val company = data.company(companyId(request, user)!!)
        json(200, mapOf(
            "currency_sell" to "RUB",
            "limits_by_placement" to mapOf(
                "CAMPAIGN_PLACEMENT_SEARCH_AND_CATEGORY" to mapOf(
                    "daily_min" to company.dailyBudgetMin.toPlainString(), "daily_max" to company.dailyBudgetMax.toPlainString(),
                ),
            ),
        ))
    }

    route("POST v1/adv/campaign") { request, _, user ->
        if (user == null) return@route unauthorized()
        val company = data.company(companyId(request, user)!!)
        val query = body(request)
        val autopilot = query["autopilot"] as? Map<*, *> ?: return@route badRequest("autopilot is required")
        val filters = autopilot["filters"] as? Map<*, *>
        val budget = (query["cpm_daily_budget"] as? Number)?.let { BigDecimal(it.toString()).stripTrailingZeros() }
            ?: return@route badRequest("cpm_daily_budget is required")
        if (budget < company.dailyBudgetMin || budget > company.dailyBudgetMax) return@route badRequest("cpm_daily_budget is out of limits")
        val campaign = AdvertisingData.Campaign(
            id = (company.campaigns.size + 1).toString(),
            title = query["title"] as? String ?: return@route badRequest("title is required"),
            type = query["type"] as? String ?: return@route badRequest("type is required"),
            categoryId = autopilot["category_id"] as? String ?: "",
            brandIds = (filters?.get("brands") as? List<*>)?.map { it.toString() }.orEmpty(),
            skuAddMode = autopilot["sku_add_mode"] as? String ?: "PRODUCT_CAMPAIGN_SKU_ADD_MODE_MANUAL",
            dailyBudget = budget,
            fromDate = query["from_date"] as? String ?: return@route badRequest("from_date is required"),
        )
        company.campaigns += campaign
        json(200, mapOf("id" to campaign.id))
    }

    /** The company's campaign the query's campaign_id names, or null. */
    fun campaign(request: okhttp3.mockwebserver.RecordedRequest, user: BackendStandIn.User): AdvertisingData.Campaign? {
        val id = request.requestUrl?.queryParameter("campaign_id")
        return data.company(companyId(request, user)!!).campaigns.firstOrNull { it.id == id }
    }

    route("GET v1/adv/campaign/info") { request, _, user ->
        if (user == null) return@route unauthorized()
        val campaign = campaign(request, user) ?: return@route badRequest("no such campaign")
        val products = data.company(companyId(request, user)!!).products
        json(200, mapOf(
            "brands" to products.filter { it.brandId in campaign.brandIds }.map { it.brandName }.distinct(),
            "category_name" to (data.categories.firstOrNull { it.id == campaign.categoryId }?.name ?: ""),
            "cpm_daily_budget" to campaign.dailyBudget.toPlainString(),
            "currency_sell" to "RUB",
            "from_date" to campaign.fromDate,
            "id" to campaign.id,
            "is_active" to campaign.isActive,
            "sku_add_mode" to campaign.skuAddMode,
            "status" to if (campaign.isActive) "SERVING_STATE_RUNNING" else "SERVING_STATE_INACTIVE",
            "title" to campaign.title,
            "type" to campaign.type,
        ))
    }

    route("PUT v1/adv/campaign/activate") { request, _, user ->
        if (user == null) return@route unauthorized()
        val campaign = campaign(request, user) ?: return@route badRequest("no such campaign")
        campaign.isActive = request.requestUrl?.queryParameter("status")?.toBooleanStrictOrNull()
            ?: return@route badRequest("status is required")
        json(200, emptyMap<String, Any>())
    }

    route("POST v1/adv/campaign/from_date") { request, _, user ->
        if (user == null) return@route unauthorized()
        val campaign = campaign(request, user) ?: return@route badRequest("no such campaign")
        val date = request.requestUrl?.queryParameter("from_date")
            ?.let { runCatching { java.time.LocalDate.parse(it) }.getOrNull() }
            ?: return@route badRequest("from_date is required")
        campaign.fromDate = date.toString()
        json(200, emptyMap<String, Any>())
    }

    route("POST v1/adv/campaign/daily_budget") { request, _, user ->
        if (user == null) return@route unauthorized()
        val company = data.company(companyId(request, user)!!)
        val campaign = campaign(request, user) ?: return@route badRequest("no such campaign")
        val budget = request.requestUrl?.queryParameter("daily_budget")?.toBigDecimalOrNull()?.stripTrailingZeros()
            ?: return@route badRequest("daily_budget is required")
        if (budget < company.dailyBudgetMin || budget > company.dailyBudgetMax) return@route badRequest("daily_budget is out of limits")
        campaign.dailyBudget = budget
        json(200, emptyMap<String, Any>())
    }

    return data
}
