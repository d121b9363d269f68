/*
 * Message file data with every field held as a string; withUrl returns a copy that differs only in
 * url.
 */
package ru.renlero.android.messenger.blocks.messagefile

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FileDTO(
    val url: String,
    val name: String,
    val mime: String,
    val size: String
) {
    fun withUrl(newUrl: String): FileDTO {
        return copy(url = newUrl)
    }
}
