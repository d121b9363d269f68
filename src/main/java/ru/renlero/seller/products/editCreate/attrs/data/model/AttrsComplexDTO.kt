/*
 * Holds one attribute complex, made of an id, a name, a list of attribute items and a list of
 * sequences, mapped to JSON keys by the @Json names.
 */
package ru.renlero.seller.products.editCreate.attrs.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AttrsComplexDTO(
    @Json(name = "id")
    val id: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "attributes")
    val attrs: List<AttrItemDTO>,
    @Json(name = "sequences")
    val sequences: List<AttrsSequenceDTO>
)
