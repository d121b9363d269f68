/*
 * Error payload whose message is an Int, which ErrorViewMapper fills with a string resource id.
 */
package ru.renlero.android.messenger.blocks.error

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorDTO(
    val message: Int,
)
