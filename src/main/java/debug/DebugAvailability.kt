/*
 * Answers two FlagPair checks: primary for debug or QA builds with the debug panel enabled, and
 * secondary for users who are neither authorized nor linked to a company.
 */
package debug

import auth.state.AccountRepository
import platforminfo.AppInfoRepository
import debugdrawer.DebugDrawer
import flag.FlagPair
import ru.renlero.seller_app.core.api.platform.repository.BuildType

class DebugAvailability(
    private val appInfoRepository: AppInfoRepository,
    private val userRepository: AccountRepository,
    debugDrawer: DebugDrawer
) : FlagPair {

    init {
        debugDrawer.initialize()
    }

    /**
     * This value is read once at construction. isPrimary uses this copy, while it reads buildType
     * afresh on every call.
     */
    private val debugEnabled: Boolean = appInfoRepository.isDebugPanelEnabled

    override fun isPrimary() = with(appInfoRepository) {
        (buildType == BuildType.DEBUG || buildType == BuildType.QA) && debugEnabled
    }

    override fun isSecondary() = with(userRepository) {
        !isAuthorized() && !hasCompany()
    }
}
