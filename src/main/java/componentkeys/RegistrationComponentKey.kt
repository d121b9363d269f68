package componentkeys

import androidx.fragment.app.Fragment
import component.findDependencies
import dependencies.RegistrationDependencies
import registration.component.RegistrationFeatureComponent
import ui.layout.attr.ComponentFactory

/**
 * The key of the registration (second version) feature component ([RegistrationFeatureComponent]):
 * the registration steps, its pickers and dialogs, the onboarding checklist and the requisites steps
 * take their view models from the one component the registry builds for it, out of the
 * [RegistrationDependencies] that the app component answers.
 */
object RegistrationComponentKey : ComponentFactory<RegistrationFeatureComponent> {

    override fun create(fragment: Fragment): RegistrationFeatureComponent =
        RegistrationFeatureComponent(fragment.findDependencies(RegistrationDependencies::class.java))
}
