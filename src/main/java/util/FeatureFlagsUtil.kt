package util

import app.abtesting.AbTestingInfo
import dashboard.model.ImmutableListWrapper

/** True when the feature flag [flag] is switched off. */
fun isFeatureDisabled(flag: AbTestingInfo): Boolean = !flag.isEnabled()

/** Wraps the list for Compose state that must not change in place. */
fun <T : Any> List<T>.toImmutableList(): ImmutableListWrapper<T> = ImmutableListWrapper(this)
