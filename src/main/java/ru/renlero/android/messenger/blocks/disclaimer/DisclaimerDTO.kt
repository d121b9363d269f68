/*
 * Holds the disclaimer block as parsed from JSON, with an optional title and optional buttons; the
 * generated Moshi adapter reads and writes it.
 */
package ru.renlero.android.messenger.blocks.disclaimer

import com.squareup.moshi.JsonClass
import ru.renlero.app.android.atoms.data.button.ButtonV3Atom.SmallBorderlessButton
import ru.renlero.app.android.atoms.data.button.Icon
import ru.renlero.app.android.atoms.data.texts.TextAtom

@JsonClass(generateAdapter = true)
public data class DisclaimerDTO(
    val title: TextAtom?,
    val description: TextAtom,
    val icon: Icon,
    val buttons: List<SmallBorderlessButton>?,
    val backgroundColor: String
)
