/*
 * Immutable state the pop-up renders: the toggle list plus the error disclaimer and loading flags,
 * all empty or false by default.
 */
package ru.renlero.seller.pushPopup.presentation

import pushsettings2.PushSettingsPopUpVO

data class PushSettingsPopUpViewState(
    val availableSettings: List<PushSettingsPopUpVO> = emptyList(),
    val isErrorDisclaimerVisible: Boolean = false,
    val isLoading: Boolean = false,
)
