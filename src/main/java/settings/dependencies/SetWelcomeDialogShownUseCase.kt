package settings.dependencies

import company.CurrentCompanyHolder
import ru.renlero.seller.dashboard.common.data.storage.DashboardSettingsRepository

/**
 * What the welcome dialog marks itself shown with: the current company and the dashboard settings,
 * where the ids of the companies that saw the dialog are kept (the dashboard reads them before opening it).
 */
class SetWelcomeDialogShownUseCase(
    val currentCompanyProvider: CurrentCompanyHolder,
    val dashboardSettingsRepository: DashboardSettingsRepository,
)
