package toggles

import app.abtesting.AbTestingInfo
import dagger.Module

/**
 * The root component's feature-toggle module. A flag is read as its A/B value: on or off as the
 * flag itself reports it.
 */
@Module
class FeatureToggles {

    companion object {
        @JvmStatic
        fun isEnabled(flag: AbTestingInfo): Boolean = flag.isEnabled()
    }
}
