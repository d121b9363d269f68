// Stand-in for the seller backend's supplies list, a supply's detail and its products (SuppliesApi: POST v1/supply/list,
// GET v1/supply/get/{parent_order_id} and POST v1/supply/product/list, absolute URLs on their own hosts; the app reaches
// them through seller.host.api-b.example / api-c.example / api-a.example, which installAsBackend sets). Test code, like
// BackendStandIn: keeps each company's supplies (parent orders, each with its items) in memory, seeded on the company's
// first request, and computes the page from the request's states (items: filter), page number and page size.
// BackendStandIn.installSuppliesRoutes() registers the paths.
package stubs.server

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.WeakHashMap
import okhttp3.mockwebserver.RecordedRequest

class SuppliesStandIn {

    data class Product(val name: String, val article: String, val sku: String, val quantity: Int)

    data class Supply(
        val id: String,
        val number: String,
        val companyId: String,
        var state: String,
        val createdAt: LocalDateTime,
        val warehouse: String,
        val slotFrom: LocalDateTime?,
        val slotTo: LocalDateTime?,
        val products: List<Product>,
    ) {
        /** The supply's totals: its items (articles) and their units. */
        val items get() = products.size
        val quantity get() = products.sumOf { it.quantity }
    }

    /** Every company's supplies, newest first. */
    val supplies = mutableListOf<Supply>()
    private val seeded = HashSet<String>()

    fun seed(companyId: String) {
        if (!seeded.add(companyId)) return
        val now = LocalDateTime.now().withNano(0).withSecond(0)
        val plan = listOf("READY_TO_SUPPLY", "IN_TRANSIT", "DATA_FILLING", "COMPLETED", "CANCELLED", "READY_TO_SUPPLY")
        val names = listOf("Kettle", "Desk lamp", "Mug", "Bath towel", "Pillow", "Blanket", "Tea set")
        plan.forEachIndexed { i, state ->
            val from = now.plusDays(i.toLong()).withHour(10).withMinute(0)
            supplies += Supply(
                id = "$companyId-${i + 1}", number = "S-${1000 + i}", companyId = companyId, state = state,
                createdAt = now.minusDays(i.toLong()), warehouse = if (i % 2 == 0) "North hub" else "South hub",
                slotFrom = from.takeIf { state != "DATA_FILLING" },
                slotTo = from.plusHours(if (i == 1) 16 else 2).takeIf { state != "DATA_FILLING" },
                products = names.take(i + 2).mapIndexed { j, name ->
                    Product(name = name, article = "ART-${i + 1}-${j + 1}", sku = "${100000 + (i + 1) * 10 + j + 1}", quantity = 3)
                },
            )
        }
    }
}

private val states = WeakHashMap<BackendStandIn, SuppliesStandIn>()

/** The supplies this server keeps. */
val BackendStandIn.suppliesState: SuppliesStandIn
    get() = synchronized(states) { states.getOrPut(this) { SuppliesStandIn() } }

private val mapAdapter = Moshi.Builder().build().adapter<Map<String, Any?>>(
    Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
)
private val dateTime = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
private val isoDay = DateTimeFormatter.ISO_LOCAL_DATE
private val day = DateTimeFormatter.ofPattern("dd.MM.yyyy")

private fun RecordedRequest.json(): Map<String, Any?> {
    val text = body.clone().readUtf8()
    return if (text.isBlank()) emptyMap() else mapAdapter.fromJson(text) ?: emptyMap()
}

fun BackendStandIn.installSuppliesRoutes() {
    val state = suppliesState

    // A page of the user's company's supplies in the requested states (all when none is given), newest first.
    route("POST v1/supply/list") { request, _, user ->
        val company = user?.companies?.firstOrNull { it.id == request.getHeader("x-o3-company-id") }
            ?: user?.companies?.firstOrNull()
            ?: return@route json(401, mapOf("code" to 16, "message" to "unauthenticated"))
        val body = request.json()
        val wanted = (body["states"] as? List<*>)?.map { it.toString() }.orEmpty()
        val page = (body["page_number"] as? Number)?.toInt() ?: 1
        val size = (body["page_size"] as? Number)?.toInt() ?: 20
        if (page < 1 || size < 1) return@route json(400, mapOf("code" to 3, "message" to "bad page"))
        val all = synchronized(state) {
            state.seed(company.id)
            state.supplies.filter { it.companyId == company.id && (wanted.isEmpty() || it.state in wanted) }
                .sortedByDescending { it.createdAt }
        }
        val chunk = all.drop((page - 1) * size).take(size)
        json(200, mapOf(
            "has_next" to (page * size < all.size),
            "total_parent_orders_count" to all.size,
            "parent_orders" to chunk.map { s ->
                mapOf(
                    "creation_date" to s.createdAt.format(day),
                    "parent_order_id" to s.id,
                    "parent_order_number" to s.number,
                    "preferred_supply_date_from" to null,
                    "preferred_supply_date_to" to null,
                    "source" to "seller",
                    "state" to s.state,
                    "supply_warehouse" to mapOf("address" to "${s.warehouse}, 1", "clearing_warehouse_id" to "", "name" to s.warehouse),
                    "time_left_to_prepare_supply" to null,
                    "time_left_to_select_supply_variant" to null,
                    "timeslot" to s.slotFrom?.let { mapOf("from_local" to it.format(dateTime), "to_local" to s.slotTo!!.format(dateTime)) },
                    "total_item_count" to s.items,
                    "total_quantity" to s.quantity,
                )
            },
        ))
    }

    // One supply of the user's company, by its parent order id; another company's or an unknown id is not found.
    route("GET v1/supply/get/{parent_order_id}") { request, path, user ->
        val company = user?.companies?.firstOrNull { it.id == request.getHeader("x-o3-company-id") }
            ?: user?.companies?.firstOrNull()
            ?: return@route json(401, mapOf("code" to 16, "message" to "unauthenticated"))
        val id = path.substringAfterLast('/')
        val s = synchronized(state) {
            state.seed(company.id)
            state.supplies.firstOrNull { it.companyId == company.id && it.id == id }
        } ?: return@route json(404, mapOf("code" to 5, "message" to "supply $id not found"))
        json(200, mapOf(
            "bundles_ids" to (1..s.items).map { "${s.id}-b$it" },
            "creation_date" to s.createdAt.format(isoDay),
            "parent_order_id" to s.id,
            "parent_order_number" to s.number,
            "preferred_supply_date_from" to null,
            "preferred_supply_date_to" to null,
            "seller_warehouse" to null,
            "source" to "seller",
            "state" to s.state,
            "supply_warehouse" to mapOf("address" to "${s.warehouse}, 1", "clearing_warehouse_id" to "", "name" to s.warehouse),
            "time_left_to_prepare_supply" to null,
            "time_left_to_select_supply_variant" to null,
            "timeslot" to s.slotFrom?.let { mapOf("from_local" to it.format(dateTime), "to_local" to s.slotTo!!.format(dateTime)) },
            "total_item_count" to s.items,
            "total_quantity" to s.quantity,
            "vehicle_info" to null,
        ))
    }

    // One page of a supply's items (the user's company's supply by supplier_parent_order_id): those whose name,
    // article or SKU contains item_filter (all when blank), after the item whose SKU is last_id when it is given,
    // else from page_number's start; page_size items at most.
    route("POST v1/supply/product/list") { request, _, user ->
        val company = user?.companies?.firstOrNull { it.id == request.getHeader("x-o3-company-id") }
            ?: user?.companies?.firstOrNull()
            ?: return@route json(401, mapOf("code" to 16, "message" to "unauthenticated"))
        val body = request.json()
        val id = body["supplier_parent_order_id"]?.toString().orEmpty()
        val filter = body["item_filter"]?.toString().orEmpty().trim()
        val lastId = body["last_id"]?.toString().orEmpty()
        val page = (body["page_number"] as? Number)?.toInt() ?: 1
        val size = (body["page_size"] as? Number)?.toInt() ?: 20
        if (page < 1 || size < 1) return@route json(400, mapOf("code" to 3, "message" to "bad page"))
        val s = synchronized(state) {
            state.seed(company.id)
            state.supplies.firstOrNull { it.companyId == company.id && it.id == id }
        } ?: return@route json(404, mapOf("code" to 5, "message" to "supply $id not found"))
        val matching = s.products.filter { p ->
            filter.isEmpty() || listOf(p.name, p.article, p.sku).any { it.contains(filter, ignoreCase = true) }
        }
        val after = matching.indexOfFirst { it.sku == lastId }
        val start = if (lastId.isNotEmpty() && after >= 0) after + 1 else (page - 1) * size
        val chunk = matching.drop(start).take(size)
        json(200, mapOf(
            "hasNext" to (start + size < matching.size),
            "items" to chunk.map { p ->
                mapOf(
                    "contractor_item_code" to p.article,
                    "icon_path" to null,
                    "name" to p.name,
                    "quantity" to p.quantity.toString(),
                    "sku" to p.sku,
                )
            },
            "total_items_count" to matching.size,
        ))
    }
}
