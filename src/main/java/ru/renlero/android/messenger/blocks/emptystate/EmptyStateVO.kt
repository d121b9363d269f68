/*
 * Holds the data for an empty-state block: a required title, plus an optional image, description,
 * large button and full-screen flag, identified by its block id as a Block.
 */
package ru.renlero.android.messenger.blocks.emptystate

import app.chat2.Block
import app.chat2.ImageSource
import ru.renlero.android.messenger.framework.presentation.models.BlockId
import ru.renlero.app.android.atoms.data.button.ButtonV3Atom
import ru.renlero.app.android.atoms.data.texts.TextAtom

data class EmptyStateVO(
    override val blockId: BlockId,
    val imageSource: ImageSource?,
    val title: TextAtom,
    val description: TextAtom?,
    val largeButton: ButtonV3Atom.LargeButton?,
    val isFullScreen: Boolean?,
) : Block {
    /**
     * Shortcut for local images only, and it always sets isFullScreen to true.
     */
    constructor(
        id: BlockId,
        imageSource: ImageSource.LocalResource,
        title: TextAtom,
        description: TextAtom?,
        largeButton: ButtonV3Atom.LargeButton?,
    ) : this(id, imageSource, title, description, largeButton, true)
}
