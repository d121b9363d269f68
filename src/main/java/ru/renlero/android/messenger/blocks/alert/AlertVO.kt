/*
 * Display model for one alert, built by AlertStateMapper and bound by AlertNoUiViewMapper. ttl is
 * in milliseconds, or null for no expiry, and both colours are resolved colour ints.
 */
package ru.renlero.android.messenger.blocks.alert

import ru.renlero.android.messenger.framework.presentation.models.BlockId
import ru.renlero.app.android.atoms.data.button.ButtonV3Atom
import ru.renlero.app.android.atoms.data.button.Icon
import app.chat2.Block

data class AlertVO(
    override val blockId: BlockId,
    val ttl: Long?,
    val bodyText: String,
    val bodyTextColor: Int,
    val backgroundColor: Int,
    val icon: Icon?,
    val buttons: List<ButtonV3Atom.SmallBorderlessButton>,
) : Block
