/*
 * Carries the display-ready disclaimer as a chat Block: buttons are never null and the background
 * is an already resolved color int rather than a string.
 */
package ru.renlero.android.messenger.blocks.disclaimer

import app.chat2.Block
import ru.renlero.android.messenger.framework.presentation.models.BlockId
import ru.renlero.app.android.atoms.data.button.ButtonV3Atom.SmallBorderlessButton
import ru.renlero.app.android.atoms.data.button.Icon
import ru.renlero.app.android.atoms.data.texts.TextAtom

public data class DisclaimerVO(
    override val blockId: BlockId,
    public val title: TextAtom?,
    public val description: TextAtom,
    public val icon: Icon,
    public val buttons: List<SmallBorderlessButton>,
    public val backgroundColor: Int,
) : Block
