/*
 * Defines the two button view models a button group can hold: a text button, and an order button
 * with preview images. Each one carries its action and its text segments.
 */
package ru.renlero.android.messenger.blocks.buttons

import actions.ActionEventModel
import ru.renlero.app.android.atoms.data.button.ButtonV3Atom
import ru.renlero.app.android.atoms.data.button.Icon

/**
 * The viewType is the TelroTroViewType ordinal, fixed per subclass rather than per instance.
 */
internal sealed class ButtonVO(val viewType: Int) {

    data class TextButtonVO(
        val actionWrapper: ActionEventModel,
        val textVO: List<ButtonTextVO>,
        val icon: Icon?
    ) : ButtonVO(TelroTroViewType.TEXT.ordinal)

    /**
     * plusCount arrives already formatted by TelroTroMapper, as in "+3".
     */
    data class OrderFixButtonVO(
        val textVO: List<ButtonTextVO>,
        val actionWrapper: ActionEventModel,
        val imageUrls: List<String>?,
        val plusCount: String?,
        val orderButton: ButtonV3Atom.SmallBorderlessButton?
    ) : ButtonVO(TelroTroViewType.ORDER.ordinal)

}
