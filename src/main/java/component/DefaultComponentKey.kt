package component

import androidx.fragment.app.Fragment
import app.component.ComponentMap
import holder.AppComponentHolder
import ui.layout.attr.ComponentFactory

/**
 * The key of the registration feature component ([SellerComponent]): the registration screens
 * (steps, country, organisation, category and volume pickers, e-mail check, binding, errors) take
 * their view models from the one component the registry builds for it, out of the app component
 * and the app-wide dependencies the application hands out.
 */
object DefaultComponentKey : ComponentFactory<SellerComponent> {

    override fun create(fragment: Fragment): SellerComponent {
        val appDependencies = (fragment.requireContext().applicationContext as? ComponentMap)
            ?.dependencies?.get(di2.AppComponent::class.java)
            ?: throw IllegalStateException(
                "Не найдена зависимость ${di2.AppComponent::class.simpleName} для $fragment"
            )
        return SellerComponent(
            AppComponentHolder.appComponent as yz.AppComponent,
            appDependencies as di2.AppComponent,
        )
    }
}
