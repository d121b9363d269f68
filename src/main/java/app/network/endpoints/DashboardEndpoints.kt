/*
 * Supplies the screen endpoints provider with a map holding a single main_screen key whose value
 * is a fixed list of dashboard API paths.
 */
package app.network.endpoints

import endpoints.ScreenEndpointsProvider

object DashboardEndpoints : ScreenEndpointsProvider() {
    override val endpoints: Map<String, List<String>> = mapOf("main_screen" to list)

    /**
     * This getter has no backing field, so endpoints above can read it during initialization even
     * though it is declared later. Each read builds a new list.
     */
    private val list: List<String>
        get() = listOf(
            "v2/dashboard/orders-stats",
            "v1/notice/list",
            "v2/finance/period/detailed",
            "v1/analytics/competitive_position/tabs",
            "v1/rating/products",
            "v2/orders/posting-stats",
            "v1/banner/list",
        )
}
