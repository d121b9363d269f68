package featureflags

import app.abtesting.AbTestingInfo
import app.util.ViewUtils

/** Whether [flag] is on (its experiment value, or its default). */
fun isFeatureEnabled(flag: AbTestingInfo): Boolean = ViewUtils.isFeatureEnabled(flag)
