// Stand-in for the backend's product price paths (ProductDetailApi): the price editor's info
// (GET v1/product/price/info) and its save (POST v2/product/price/set). Computed from the products
// state (ProductsRoutes.kt); the old price, min price and VAT a save sets are kept per product here.
package stubs.server

import com.squareup.moshi.Moshi
import java.math.BigDecimal
import java.util.WeakHashMap

/**
 * What a price save sets beside the product's price; and, when the marketplace runs a promotion, the seller's
 * price in it and the marketplace's own (marketing) price.
 */
data class StandInPriceExtras(
    var oldPrice: BigDecimal? = null, var minPrice: BigDecimal? = null, var vat: Long = 0,
    var marketingSellerPrice: BigDecimal? = null, var marketingPrice: BigDecimal? = null,
)

private val priceExtrasByServer = WeakHashMap<BackendStandIn, MutableMap<String, StandInPriceExtras>>()

/** The price extras of this server's products by product id (created on first use). */
val BackendStandIn.priceExtras: MutableMap<String, StandInPriceExtras>
    get() = synchronized(priceExtrasByServer) { priceExtrasByServer.getOrPut(this) { linkedMapOf() } }

private val priceBodyAdapter = Moshi.Builder().build().adapter<Any>(Any::class.java)

private fun decimal(value: Any?): BigDecimal? = when (value) {
    null -> null
    is Number -> BigDecimal(value.toString())
    else -> value.toString().toBigDecimalOrNull()
}

fun BackendStandIn.installPriceRoutes() {
    route("GET v1/product/price/info") { request, _, user ->
        if (user == null) return@route json(401, mapOf("code" to 16, "message" to "unauthenticated"))
        val id = request.requestUrl!!.queryParameter("product_id")
        val p = productsState.products.values.firstOrNull { it.ownerId == user.id && it.id == id }
            ?: return@route json(404, mapOf("code" to 5, "message" to "product not found"))
        val extras = priceExtras.getOrPut(p.id) { StandInPriceExtras() }
        json(200, mapOf(
            "price" to p.price.toPlainString(), "offer_id" to p.offerId,
            "old_price" to extras.oldPrice?.toPlainString(), "min_auto_price" to extras.minPrice?.toPlainString(),
            "marketing_price" to extras.marketingPrice?.toPlainString(), "marketing_seller_price" to extras.marketingSellerPrice?.toPlainString(), "premium_price" to null, "recommended_price" to null,
            "vat" to extras.vat, "currency" to p.currency,
            "hints" to listOf(mapOf("key" to "price", "hint" to "The price buyers pay")),
            "vat_rates" to listOf(mapOf("title" to "No VAT", "value" to 0.0), mapOf("title" to "20%", "value" to 0.2)),
            "price_index_data" to null, "common_attr_errors" to emptyList<Any>(), "actions" to null,
        ))
    }
    route("POST v2/product/price/set") { request, _, user ->
        if (user == null) return@route json(401, mapOf("code" to 16, "message" to "unauthenticated"))
        @Suppress("UNCHECKED_CAST")
        val body = priceBodyAdapter.fromJson(request.body.clone().readUtf8()) as? Map<String, Any?> ?: emptyMap()
        val p = productsState.products.values.firstOrNull { it.ownerId == user.id && it.offerId == body["offer_id"] }
            ?: return@route json(404, mapOf("code" to 5, "message" to "product not found"))
        val price = decimal(body["price"]) ?: BigDecimal.ZERO
        val oldPrice = decimal(body["old_price"])
        val minPrice = decimal(body["min_auto_price"])
        // The field errors a save answers with: a price must be positive, an old price above it and
        // a min price not above it.
        val errors = buildList {
            if (price <= BigDecimal.ZERO) add(mapOf("code" to "PRICE_INVALID", "message" to "The price must be above zero", "field" to "price"))
            if (oldPrice != null && oldPrice.signum() != 0 && oldPrice <= price) {
                add(mapOf("code" to "OLD_PRICE_TOO_LOW", "message" to "The price before the sale must be above the price", "field" to "old_price"))
            }
            if (minPrice != null && minPrice > price) {
                add(mapOf("code" to "MIN_PRICE_TOO_HIGH", "message" to "The min price must not be above the price", "field" to "min_auto_price"))
            }
        }
        if (errors.isEmpty()) {
            p.price = price
            val extras = priceExtras.getOrPut(p.id) { StandInPriceExtras() }
            extras.oldPrice = oldPrice
            extras.minPrice = minPrice
            extras.vat = (body["vat"] as? Number)?.toLong() ?: 0
        }
        json(200, mapOf("errors" to errors))
    }
}
