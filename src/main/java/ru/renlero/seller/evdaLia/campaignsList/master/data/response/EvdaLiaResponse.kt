/*
 * Models the campaigns response body: the has_next flag, the campaigns list read through the
 * SkipBadElements-qualified adapter, and the organisation block.
 */
package ru.renlero.seller.evdaLia.campaignsList.master.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.renlero.seller_app.core.network.adapters.qualifiers.SkipBadElements

@JsonClass(generateAdapter = true)
data class EvdaLiaResponse(
    @Json(name = "has_next") val hasNext: Boolean,
    @Json(name = "campaigns") @SkipBadElements val campaigns: List<AlnoNorDTO>,
    @Json(name = "organisation") val organisation: OrganisationDTO
)
