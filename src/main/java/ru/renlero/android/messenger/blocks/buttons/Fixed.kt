/*
 * Models the order-style button as FixedJsonAdapter reads it: text and action are required, while
 * images and externalButton may be absent.
 */
package ru.renlero.android.messenger.blocks.buttons

import com.squareup.moshi.JsonClass
import ru.renlero.app.android.atoms.data.AtomActionDTO
import ru.renlero.app.android.atoms.data.button.ButtonV3Atom

@JsonClass(generateAdapter = true)
internal data class Fixed(
    val text: List<ButtonTextDTO>,
    val action: AtomActionDTO,
    val images: ImagesDTO?,
    val externalButton: ButtonV3Atom.SmallBorderlessButton?
)
