package extensions

import pushsettings.PushSettingClause

/** Every row's switch can be used only while the system lets the app notify ([enabled]). */
fun List<PushSettingClause>.applyNotificationsEnabled(enabled: Boolean) {
    forEach { it.enabled = enabled }
}
