/*
 * Enum of the three FAQ content block kinds held in FaqContentDTO.type; no adapter is generated
 * for it.
 */
package ru.renlero.seller.products.garmeZo.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class FaqContentTypeDTO { PARAGRAPH, UNORDERED_LIST, BUTTON }
