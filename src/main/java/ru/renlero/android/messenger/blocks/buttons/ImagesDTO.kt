package ru.renlero.android.messenger.blocks.buttons

import com.squareup.moshi.JsonClass

/**
 * The urls field is required, and plus is a numeric count kept as a string for TelroTroMapper
 * to parse.
 */
@JsonClass(generateAdapter = true)
internal data class ImagesDTO(
    val urls: List<String>,
    val plus: String?
)
