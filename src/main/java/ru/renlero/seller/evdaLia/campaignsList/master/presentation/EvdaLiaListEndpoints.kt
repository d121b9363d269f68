/*
 * Maps the adv_campaigns_list key to a single relative path, which BaseEndpoints reads through the
 * override below.
 */
package ru.renlero.seller.evdaLia.campaignsList.master.presentation

import app.endpoints.BaseEndpoints

object EvdaLiaListEndpoints : BaseEndpoints() {
    private val endpoints: Map<String, List<String>> = mapOf(
        "adv_campaigns_list" to listOf("v1/adv/list"),
    )

    override fun getEndpoints(): Map<String, List<String>> = endpoints
}
