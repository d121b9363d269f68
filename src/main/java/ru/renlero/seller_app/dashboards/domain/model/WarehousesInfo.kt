/*
 * Warehouse summary model: an optional widget summary plus optional FBS and FBO warehouse counts.
 */
package ru.renlero.seller_app.dashboards.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WarehousesInfo (
    @Json(name = "fbs_widget")
    val fbsSummary: FbsSummary?,

    @Json(name = "fbs")
    val fbs: WarehouseData?,

    @Json(name = "fbo")
    val fbo: WarehouseData?,
)
