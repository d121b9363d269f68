package toggles

import app.abtesting.AbTestingInfo
import app.util.ViewUtils
import dagger.Module

/**
 * The root component's feature-toggle module. A flag is read as its A/B value (ViewUtils).
 */
@Module
class FeatureToggles {

    companion object {
        @JvmStatic
        fun isEnabled(flag: AbTestingInfo): Boolean = ViewUtils.isFeatureEnabled(flag)
    }
}
