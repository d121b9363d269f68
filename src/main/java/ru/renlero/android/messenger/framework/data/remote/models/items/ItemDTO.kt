/*
 * Remote item carrying id, type, integer version, Double orderBy and an untyped parsedModel.
 */
package ru.renlero.android.messenger.framework.data.remote.models.items

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ItemDTO(
  val id: String,
  val type: ModelTypeDTO,
  val version: Int,
  val orderBy: Double,
  val parsedModel: Any,
)
