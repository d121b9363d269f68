/*
 * Holds one decoded page of dictionary values: the list read from the JSON key values and the
 * has_next flag, both of which the matching adapter requires.
 */
package ru.renlero.seller.postings.postings.detail.country.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.renlero.seller.postings.postings.detail.country.data.dto.ManufactureCountryDTO
import ru.renlero.seller_app.core.network.adapters.qualifiers.SkipBadElements

@JsonClass(generateAdapter = true)
public data class DictionaryResponse(
    @Json(name = "values")
    @SkipBadElements
    val values: List<ManufactureCountryDTO>,
    @Json(name = "has_next")
    val hasNext: Boolean,
)
