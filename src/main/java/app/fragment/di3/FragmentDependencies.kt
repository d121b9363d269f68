/*
 * Adds an app-info repository and a clearable holder to the base dependencies.
 */
package app.fragment.di3

import app.component.BaseDependencies
import appinfo.AppInfoRepository
import presentation.holder.ClearableHolder

interface FragmentDependencies: BaseDependencies {
    val stateHolder: AppInfoRepository
    val callbacks: ClearableHolder
}
