package featurecomponent

import coredeps.CoreDependencies
import app.di.feature.FeatureDependencies
import featureapi.FeatureComponent

/** A feature's component over the host's feature and core dependencies. */
class FeatureComponentImpl(
    val featureDependencies: FeatureDependencies,
    val coreDependencies: CoreDependencies,
) : FeatureComponent
