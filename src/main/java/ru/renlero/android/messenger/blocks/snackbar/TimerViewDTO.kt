/*
 * Carries one ttl value of type Long, read from and written to JSON.
 */
package ru.renlero.android.messenger.blocks.snackbar

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class TimerViewDTO(
    val ttl: Long
)
