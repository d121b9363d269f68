/*
 * Holds the warehouse summary plus two WarehouseData blocks; each of the three may be absent.
 */
package ru.renlero.seller.dashboard.master.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WarehousesInfo(
  @Json(name = "fbs_widget") val fbsSummary: FbsSummary?,
  @Json(name = "fbs") val fbs: WarehouseData?,
  @Json(name = "fbo") val fbo: WarehouseData?,
)
