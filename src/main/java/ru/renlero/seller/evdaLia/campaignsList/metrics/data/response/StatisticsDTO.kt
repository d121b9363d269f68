/*
 * Holds the statistics block parsed from JSON: counts arrive as strings, money as nested expense
 * and revenue objects, and every field defaults to null when absent.
 */
package ru.renlero.seller.evdaLia.campaignsList.metrics.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StatisticsDTO(
	@Json(name = "active_campaign_count") val activeCampaignCount: String? = null,
	@Json(name = "active_product_count") val activeProductCount: String? = null,
	@Json(name = "expense") val expense: ExpenseDTO? = null,
	@Json(name = "order_count") val orderCount: String? = null,
	@Json(name = "revenue") val revenue: RevenueDTO? = null,
)
