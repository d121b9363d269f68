/*
 * Enumerates the two warehouse types, matched in JSON by constant name.
 */
package ru.renlero.seller.postings.postings.common.data.model.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class WarehouseTypeDTO {
   FBO,
   FBS
}
