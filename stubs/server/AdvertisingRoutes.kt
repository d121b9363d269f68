// Stand-in routes of the backend (stubs/server/BackendStandIn.kt) for creating an advertising campaign
// (EvdaLiaApi: the creation filters, the count of products a new campaign would take, the daily budget limits). Test
// code: keeps each company's products for sale (brand, category, price, whether another campaign already holds them)
// and its daily budget limits in memory and computes every answer from the request and that state. The campaign list lives in DashboardRoutes.kt.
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

    class Company {
        val products = mutableListOf<Product>()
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

    return data
}
