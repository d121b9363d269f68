/*
 * Lists the two things the pop-up can ask its view model to do: save a chosen set of toggles, or
 * leave the screen.
 */
package ru.renlero.seller.pushPopup.presentation

import pushsettings2.PushSettingsPopUpVO

sealed class PushSettingsPopUpAction {
    data class SaveSettings(val settings: List<PushSettingsPopUpVO>) : PushSettingsPopUpAction()
    data class NavigateBack(val isClosedByCross: Boolean = false) : PushSettingsPopUpAction()
}
