package discount.requests

import com.google.android.gms.internal.mlkit_vision_common.ua_2
import endpoints.BaseEndpoints
import kotlin.collections.a0_2

object DiscountRequestEndpoints : BaseEndpoints() {
    /**
     * Each key maps to path strings; the list path carries a version prefix, the detail path does
     * not.
     */
    private val endpoints: Map<String, List<String>> = a0_2.K0(
        arrayOf(
            "discount_requests" to ua_2.q0("v2/seller-price/tasks/list"),
            "discount_request_detail" to ua_2.q0("seller-price/task/get-by-id"),
        )
    )

    override fun endpointsByKey() = endpoints
}
