package app.util

import android.view.View
import app.abtesting.AbTestingInfo
import platforminfo.AppInfoRepository
import ru.renlero.seller_app.core.api.platform.repository.BuildType

/** Small shared helpers: feature-flag checks, the release check and view visibility. */
object ViewUtils {

    /** Whether a feature flag is on, as the flag itself reports it. */
    @JvmStatic
    fun isFeatureEnabled(flag: AbTestingInfo): Boolean = flag.isEnabled()

    @JvmStatic
    fun isFeatureDisabled(flag: AbTestingInfo): Boolean = !isFeatureEnabled(flag)

    /** Whether the app runs as a release build. */
    @JvmStatic
    fun isReleased(appInfoRepository: AppInfoRepository): Boolean = appInfoRepository.buildType == BuildType.RELEASE

    /** Shows the view when [visible] holds, else removes it from the layout. */
    @JvmStatic
    fun setVisibleIf(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** The question detail widgets' preview state (preview.createSampleState). */
    @JvmStatic
    fun createSampleState() = preview.createSampleState()
}
