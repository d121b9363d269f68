/*
 * Success callback for a switch: it writes the flipped clause into the current list, rebuilds the
 * state through withClauses, and logs a toggle event carrying the new value.
 */
package ru.renlero.seller_app.notifications.presentation

import analytics.Analytics
import analytics.ToggleElement
import pushsettings.PushSettingClause
import ru.renlero.seller_app.core.api.analytics.AnalyticsEvent

internal class SwitchPushSettings1(
    private val model: PushSettingsViewModel,
    private val index: Int,
    private val clause: PushSettingClause
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        val mutableClauses = model.viewState.pushSettingClauses.toMutableList()
        // Built from the clause captured at tap time, so an enabled clause at index 2 makes row 2
        // disabled.
        mutableClauses[index] = clause.copy(isEnabled = !clause.isEnabled)
        model.viewState = model.viewState.withClauses(mutableClauses, model.isSystemNotificationsEnabled())

        // A pushType of "Abc" gives "settings_push_toggle_abc".
        val settingName = String.format("settings_push_toggle_%s", clause.pushType.lowercase())
        Analytics.instance.logEvent(AnalyticsEvent.UiEvent(ToggleElement(settingName, !clause.isEnabled), null))
    }
}
