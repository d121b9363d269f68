/*
 * Holds an error made of a code, a message and a list of per-field details, all required when read
 * through its Moshi adapter.
 */
package ru.renlero.seller.products.editCreate.info.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EditProductAttrsErrorDTO(

    @Json(name = "code")
    val code: String,

    @Json(name = "details")
    val details: List<EditProductAttrsErrorDetailDTO>,

    @Json(name = "message")
    val message: String,
)
