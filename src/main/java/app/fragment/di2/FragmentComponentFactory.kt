/*
 * Builds a FragmentComponent for a fragment from an AppComponent and FragmentDependencies, both
 * looked up through ViewTextHelpers.dependenciesOf(fragment). A missing dependency throws
 * IllegalStateException naming the type and the fragment, so no component is built
 * half-configured. INSTANCE and ALTERNATE_INSTANCE are two distinct objects of a class that holds
 * no state.
 */
package app.fragment.di2

import androidx.fragment.app.Fragment
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import core.AppComponent
import ui.layout.attr.ComponentFactory
import ui.layout.attr.Dependency
import fragmentcomponent.FragmentComponent
import ellerio.FragmentDependencies
import io.sentry.ViewTextHelpers

class FragmentComponentFactory : ca.f_2<Any>, ComponentFactory {

    override fun K(container: ca.s_2): Any =
            FirebaseInstallationsRegistrar.`_lambda$getComponents$0`(container)

    override fun createFragmentComponent(fragment: Fragment): Dependency {
        // The nullable cast turns an absent entry into null for the throw; an entry of another
        // type throws ClassCastException instead.
        val appComponent = ViewTextHelpers.dependenciesOf(fragment).get(AppComponent::class.java) as AppComponent?
            ?: throw IllegalStateException(
                "Не найдена зависимость ${AppComponent::class.simpleName} для $fragment"
            )
        val fragmentDependencies = ViewTextHelpers.dependenciesOf(fragment).get(FragmentDependencies::class.java) as FragmentDependencies?
            ?: throw IllegalStateException(
                "Не найдена зависимость ${FragmentDependencies::class.simpleName} для $fragment"
            )
        return FragmentComponent(appComponent, fragmentDependencies)
    }

    companion object {
        @JvmField
        val INSTANCE = FragmentComponentFactory()

        @JvmField
        val ALTERNATE_INSTANCE = FragmentComponentFactory()
    }
}
