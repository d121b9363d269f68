package promotions

import app.component.BaseDependencies
import app.evdalia.di.EvdaLiaDependencies

/**
 * Key under which the root component is published to the feature code (App.dependencies): the
 * advertising campaigns feature takes its dependencies under it.
 */
interface PromotionDependencies : BaseDependencies, EvdaLiaDependencies
