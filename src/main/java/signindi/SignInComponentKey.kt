package signindi

import androidx.fragment.app.Fragment
import calvitra.AuthComponent
import component.findDependencies
import ui.layout.attr.ComponentFactory

/**
 * The auth screens' component key: the registry builds one [SignInComponent] from the
 * [SignInDependencies] the app publishes under [AuthComponent]; SignInFragment, PinCreateFragment
 * and PinInputFragment take their view models from it.
 */
object SignInComponentKey : ComponentFactory<SignInComponent> {
    override fun create(fragment: Fragment): SignInComponent {
        val dependencies = fragment.findDependencies(AuthComponent::class.java) as? SignInDependencies
            ?: throw IllegalStateException("Не найдена зависимость ${SignInDependencies::class.simpleName} для $fragment")
        return SignInComponent(dependencies)
    }
}
