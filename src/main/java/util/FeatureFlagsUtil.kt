package util

import app.abtesting.AbTestingInfo
import app.util.ViewUtils
import dashboard.model.ImmutableListWrapper

/** True when the feature flag [flag] is switched off. */
fun isFeatureDisabled(flag: AbTestingInfo): Boolean = ViewUtils.isFeatureDisabled(flag)

/** Wraps the list for Compose state that must not change in place. */
fun <T : Any> List<T>.toImmutableList(): ImmutableListWrapper<T> = ImmutableListWrapper(this)
