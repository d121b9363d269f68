package ru.renlero.android.messenger.blocks.buttons

import app.chat2.Block
import ru.renlero.android.messenger.framework.presentation.models.BlockId

/**
 * This holds every button group of one block, and TelroTroMapper always passes true for
 * isButtonsEnabled.
 */
internal data class TelroTroWrapperVO(
    override val blockId: BlockId,
    val telroTroVO: List<TelroTroVO>,
    val isButtonsEnabled: Boolean
) : Block {

    data class TelroTroVO(
        val layoutType: TelroTroLayoutType,
        val buttonsVO: List<ButtonVO>
    )

}
