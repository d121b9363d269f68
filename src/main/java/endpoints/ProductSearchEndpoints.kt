/*
 * Maps the key "products" to a single product search path for the Endpoints base.
 */
package endpoints

import network.Endpoints

object ProductSearchEndpoints : Endpoints() {
    override val endpoints: Map<String, List<String>> = mapOf(
        "products" to listOf("v4/product/search")
    )
}
