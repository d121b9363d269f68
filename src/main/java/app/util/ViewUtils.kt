package app.util

import android.view.View
import app.abtesting.AbTestingInfo
import app.abtesting.ExperimentsGate
import platforminfo.AppInfoRepository
import ru.renlero.seller_app.core.api.platform.repository.BuildType

/** Small shared helpers: feature-flag checks, the release check and view visibility. */
object ViewUtils {

    /**
     * Whether a feature flag is on, as the A/B gate answers for it: the flag stands there under its
     * title and its stream's key, with its own value as the default. Until the gate is set up the
     * flag's own value answers.
     */
    @JvmStatic
    fun isFeatureEnabled(flag: AbTestingInfo): Boolean {
        val gate = ExperimentsGate.abTestingDelegate.value ?: return flag.isEnabled()
        return gate.isEnabledFor(flag.getTitle(), flag.getStreamName().keyName)
    }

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
