package componentkeys

import androidx.fragment.app.Fragment
import app.component.ComponentMap
import dependencies.RegistrationDependencies
import holder.AppComponentHolder
import registration.component.RegistrationComponent
import ui.layout.attr.ComponentFactory

/**
 * The key of the registration (second version) feature component ([RegistrationComponent]): the
 * registration steps, its pickers and dialogs, the onboarding checklist and the requisites steps
 * take their view models from the one component the registry builds for it, out of the app
 * component and the feature's dependencies that the application hands out.
 */
object RegistrationComponentKey : ComponentFactory<RegistrationComponent> {

    override fun create(fragment: Fragment): RegistrationComponent {
        val registrationDependencies = (fragment.requireContext().applicationContext as? ComponentMap)
            ?.dependencies?.get(RegistrationDependencies::class.java)
            ?: throw IllegalStateException(
                "Не найдена зависимость ${RegistrationDependencies::class.simpleName} для $fragment"
            )
        return RegistrationComponent(
            AppComponentHolder.appComponent as app.AppComponent,
            registrationDependencies as RegistrationDependencies,
        )
    }
}
