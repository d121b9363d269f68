/*
 * Holds the success text and optional icon parsed from JSON by the Moshi-generated adapter.
 */
package ru.renlero.android.messenger.blocks.rateoperator

import com.squareup.moshi.JsonClass
import ru.renlero.app.android.atoms.data.button.Icon

@JsonClass(generateAdapter = true)
data class SuccessStateDTO(
    val text: String,
    val icon: Icon?,
)
