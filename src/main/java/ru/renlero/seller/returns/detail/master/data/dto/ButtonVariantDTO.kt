/*
 * Maps the JSON strings primary and secondary onto two button variants; any other string fails
 * parsing.
 */
package ru.renlero.seller.returns.detail.master.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ButtonVariantDTO { @Json(name = "primary") PRIMARY, @Json(name = "secondary") SECONDARY; }
