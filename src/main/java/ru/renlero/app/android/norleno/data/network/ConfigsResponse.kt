/*
 * Moshi models for the configs response. It holds per-service configs, each with typed name/value
 * attributes, and an optional experiment list. Every class asks for a generated adapter.
 */
package ru.renlero.app.android.norleno.data.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfigsResponse(
  val configs: List<Config>,
  val experiment: List<Experiment>?
) {
  @JsonClass(generateAdapter = true)
  data class Config(
    val attributes: List<Attribute>,
    val serviceName: String
  ) {
    @JsonClass(generateAdapter = true)
    data class Attribute(
      val `value`: Any,
      val type: String,
      val name: String
    ) {
      // Printed and hashed in type, name, value order, unlike the constructor.
      override fun toString(): String = "Attribute(type=$type, name=$name, value=$value)"

      /**
       * Equality still comes from the data class over all three fields, so equal attributes get
       * equal hash codes.
       */
      override fun hashCode(): Int = (type.hashCode() * 31 + name.hashCode()) * 31 + value.hashCode()
    }
  }

  @JsonClass(generateAdapter = true)
  data class Experiment(
    @Json(name = "ID")
    val id: Int,
    @Json(name = "variantID")
    val variantId: Int,
    val alias: String
  )
}
