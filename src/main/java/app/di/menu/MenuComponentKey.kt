package app.di.menu

import androidx.fragment.app.Fragment
import component.findDependencies
import profile.ProfileDependencies
import ui.layout.attr.ComponentFactory

/**
 * The menu tab's component key: the registry builds one [MenuFeatureComponent] from the
 * [MenuFeatureDependencies] the app publishes under [ProfileDependencies]; the menu screen takes
 * its view model from it.
 */
object MenuComponentKey : ComponentFactory<MenuFeatureComponent> {
    override fun create(fragment: Fragment): MenuFeatureComponent =
        MenuFeatureComponent(fragment.findDependencies(ProfileDependencies::class.java))
}
