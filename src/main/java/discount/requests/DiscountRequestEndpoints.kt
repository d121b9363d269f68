/*
 * Maps endpoint keys to lists of relative paths for discount request listing and detail lookups,
 * served to BaseEndpoints through endpointsByKey.
 */
package discount.requests

import endpoints.BaseEndpoints
import kotlin.collections.a0_2

object DiscountRequestEndpoints : BaseEndpoints() {
    private val endpoints: Map<String, List<String>> = a0_2.K0(
        arrayOf(
            "discount_requests" to listOf("v2/seller-price/tasks/list"),
            "discount_request_detail" to listOf("seller-price/task/get-by-id"),
        )
    )

    override fun endpointsByKey() = endpoints
}
