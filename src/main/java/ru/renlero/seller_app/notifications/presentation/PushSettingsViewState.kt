/*
 * Immutable state for the push settings screen, replaced as a whole through copy.
 */
package ru.renlero.seller_app.notifications.presentation

import pushsettings.PushSettingClause

data class PushSettingsViewState(
    val isPushEnabled: Boolean = true,
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val isRefreshing: Boolean = false,
    val isSwitchBack: Boolean = false,
    val switchedBackIndex: Int? = null,
    val pushSettingClauses: List<PushSettingClause> = emptyList(),
    val companyName: String? = null
) {
    /**
     * Installs a new list and clears loading, error and refreshing, but leaves isSwitchBack and
     * switchedBackIndex as they were.
     */
    fun withClauses(clauses: List<PushSettingClause>, isPushEnabled: Boolean): PushSettingsViewState =
        copy(
            isPushEnabled = isPushEnabled,
            isLoading = false,
            isError = false,
            isRefreshing = false,
            pushSettingClauses = clauses
        )
}
