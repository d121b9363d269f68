/*
 * Holds the same two repositories as SettingsDependencies but is internal, so it is visible only
 * within its module.
 */
package settings.dependencies

import auth.state.AccountRepository
import ru.renlero.seller.dashboard.common.data.storage.DashboardSettingsRepository

internal class SettingsDependenciesHolder(
    val userRepository: AccountRepository,
    val dashboardSettingsRepository: DashboardSettingsRepository
)
