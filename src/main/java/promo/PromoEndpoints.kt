/*
 * Maps the "promos" key to the promo list path for BaseEndpoints.
 */
package promo

import app.endpoints.BaseEndpoints

object PromoEndpoints : BaseEndpoints() {

    private val endpoints: Map<String, List<String>> = mapOf(
        "promos" to listOf("v2/action/list"),
    )

    override fun getEndpoints() = endpoints
}
