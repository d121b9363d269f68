/*
 * Holds a chat preview for display; unlike PreviewDTO, it requires a non-null images list.
 */
package ru.renlero.android.messenger.blocks.chat.common

import com.squareup.moshi.JsonClass
import org.joda.time.DateTime
import ru.renlero.app.android.atoms.data.button.Icon

@JsonClass(generateAdapter = true)
public data class PreviewVO(
    val text: String,
    val images: List<Icon>,
    val date: DateTime
)
