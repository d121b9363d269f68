/*
 * Holds a required icon and an optional background color string for JSON transfer through Moshi.
 */
package ru.renlero.android.messenger.blocks.snackbar

import com.squareup.moshi.JsonClass
import ru.renlero.app.android.atoms.data.button.Icon

@JsonClass(generateAdapter = true)
data class IconContainerDTO(
    val backgroundColor: String?,
    val icon: Icon
)
