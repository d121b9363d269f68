/*
 * A chat button whose flex and fixed parts may each be null.
 */
package ru.renlero.android.messenger.blocks.buttons

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ChatButtonDTO(
    val flex: Flex?,
    val fixed: Fixed?
)
