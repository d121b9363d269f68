package featureapi

import androidx.fragment.app.Fragment

/** Builds a feature's component for a fragment; the registry keeps it under [getKey] (the class name by default). */
interface ComponentProvider {
    fun getKey(): String = javaClass.name

    fun createComponent(fragment: Fragment): FeatureComponent
}
