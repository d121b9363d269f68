/*
 * Holds one key and value pair of strings, both required, which Moshi reads from and writes to
 * JSON.
 */
package ru.renlero.seller.returns.detail.stepper.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ReturnValuesDTO(
  @Json(name = "key")
  public val key: String,
  @Json(name = "value")
  public val `value`: String,
)
