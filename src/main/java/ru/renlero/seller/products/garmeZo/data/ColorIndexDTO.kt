/*
 * Enum of three colour levels; generateAdapter = false means no adapter is generated for it.
 */
package ru.renlero.seller.products.garmeZo.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ColorIndexDTO { RED, YELLOW, GREEN }
