package ru.renlero.android.messenger.blocks.buttons

import com.squareup.moshi.JsonClass
import ru.renlero.app.android.atoms.data.AtomActionDTO
import ru.renlero.app.android.atoms.data.button.Icon

/**
 * A text button with an optional icon; TelroTroMapper turns it into a TextButtonVO.
 */
@JsonClass(generateAdapter = true)
internal data class Flex(
    val text: List<ButtonTextDTO>,
    val action: AtomActionDTO,
    val icon: Icon?
)
