package featureapi

/** A feature's component, as a [ComponentProvider] builds it for a fragment. */
interface FeatureComponent
