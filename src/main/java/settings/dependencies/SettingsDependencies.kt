/*
 * Bundles an account repository and a dashboard settings repository into one public dependency
 * object.
 */
package settings.dependencies

import auth.state.AccountRepository
import ru.renlero.seller.dashboard.common.data.storage.DashboardSettingsRepository

class SettingsDependencies(
    val userRepository: AccountRepository,
    val dashboardSettingsRepository: DashboardSettingsRepository
)
