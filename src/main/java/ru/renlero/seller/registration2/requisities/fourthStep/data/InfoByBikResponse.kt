/*
 * Holds the single string read from the JSON key bik, exposed as name.
 */
package ru.renlero.seller.registration2.requisities.fourthStep.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InfoByBikResponse(@Json(name = "bik") val name: String)
