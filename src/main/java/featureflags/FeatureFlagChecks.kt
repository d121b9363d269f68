package featureflags

import app.abtesting.AbTestingInfo

/** Whether [flag] is on (its experiment value, or its default). */
fun isFeatureEnabled(flag: AbTestingInfo): Boolean = flag.isEnabled()
