/*
 * Copies a ScreenState into popUpTo options: isEnabled sets inclusive, which also pops the target
 * entry, and isReadOnly sets saveState.
 */
package ru.renlero.seller_app.core.navigation.navigators

import androidx.navigation.PopUpToBuilder
import screen.ScreenState

internal class PopUpToAction(
    val state: ScreenState
) : (PopUpToBuilder) -> Unit {

    override fun invoke(popUpToBuilder: PopUpToBuilder) {
        popUpToBuilder.inclusive = state.isEnabled
        popUpToBuilder.saveState = state.isReadOnly
    }
}
