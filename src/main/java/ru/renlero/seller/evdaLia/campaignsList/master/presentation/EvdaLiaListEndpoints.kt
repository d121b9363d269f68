package ru.renlero.seller.evdaLia.campaignsList.master.presentation

import endpoints.Endpoint

object EvdaLiaListEndpoints : Endpoint() {
    /**
     * Maps the name adv_campaigns_list to the single path v1/adv/list.
     */
    override val endpoints: Map<String, List<String>> = mapOf(
        "adv_campaigns_list" to listOf("v1/adv/list"),
    )
}
