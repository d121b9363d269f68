package returnsdi

import androidx.fragment.app.Fragment
import component.findDependencies
import ui.layout.attr.ComponentFactory

/**
 * The returns feature's component key: the registry builds one [ReturnsComponent] from the
 * [ReturnsFeatureDependencies] the app publishes, and the returns fragments take their view
 * models from it.
 */
object ReturnsComponentKey : ComponentFactory<ReturnsComponent> {
    override fun create(fragment: Fragment): ReturnsComponent =
        ReturnsComponent(fragment.findDependencies(ReturnsFeatureDependencies::class.java))
}
