package returnsdi

import androidx.fragment.app.Fragment
import app.di.returns.ReturnsDependencies
import component.findDependencies
import ui.layout.attr.ComponentFactory

/**
 * The returns feature's component key: the registry builds one [ReturnsComponent] from the
 * [ReturnsDependencies] the app publishes (App's map key, which extends [ReturnsFeatureDependencies]),
 * and the returns fragments take their view models from it.
 */
object ReturnsComponentKey : ComponentFactory<ReturnsComponent> {
    override fun create(fragment: Fragment): ReturnsComponent =
        ReturnsComponent(fragment.findDependencies(ReturnsDependencies::class.java))
}
