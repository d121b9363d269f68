package profile

import app.component.BaseDependencies
import app.di.menu.MenuFeatureDependencies

/**
 * Key under which the root component is published to the feature code (App.dependencies); the
 * menu tab reads its dependencies under it.
 */
interface ProfileDependencies : BaseDependencies, MenuFeatureDependencies
