/*
 * Holds a chat preview decoded from JSON: required text and date, with images that may be absent.
 */
package ru.renlero.android.messenger.blocks.chat.common

import com.squareup.moshi.JsonClass
import org.joda.time.DateTime
import ru.renlero.app.android.atoms.data.button.Icon

@JsonClass(generateAdapter = true)
internal data class PreviewDTO(val text: String, val images: List<Icon>?, val date: DateTime)
