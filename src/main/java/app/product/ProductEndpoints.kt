/*
 * Maps the "product_detail" key to the single path v3/product/get for BaseEndpoints.
 */
package app.product

import app.endpoints.BaseEndpoints

class ProductEndpoints : BaseEndpoints() {
    override fun getEndpoints(): Map<String, List<String>> = endpoints

    private val endpoints = mapOf(
        "product_detail" to listOf("v3/product/get")
    )
}
