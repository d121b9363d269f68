/*
 * Holds an icon with an optional background color string, read and written as JSON through Moshi.
 */
package ru.renlero.android.messenger.blocks.snackbar

import com.squareup.moshi.JsonClass
import ru.renlero.app.android.atoms.data.button.Icon

@JsonClass(generateAdapter = true)
data class IconContainer(
    val backgroundColor: String?,
    val icon: Icon
)
