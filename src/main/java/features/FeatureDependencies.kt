package features

/** The feature components' dependencies, under the name the app's map uses. */
typealias FeatureDependencies = app.di.feature.FeatureDependencies
