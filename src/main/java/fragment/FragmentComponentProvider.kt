/*
 * Builds a Dependency for a fragment by looking up AppComponent and QuestsComponent in the map
 * that ViewTextHelpers.dependenciesOf returns, keyed by Java class. Both lookups must succeed;
 * otherwise create throws IllegalStateException naming the missing class and the fragment. The two
 * components are then passed to GetCommonAttrInfoUseCaseImpl.
 */
package fragment

import androidx.fragment.app.Fragment
import core.AppComponent
import ui.layout.attr.ComponentFactory
import ui.layout.attr.Dependency
import io.sentry.ViewTextHelpers
import quests.QuestsComponent

object FragmentComponentProvider : ComponentFactory<Any> {
    override fun create(fragment: Fragment): Dependency {
        // dependenciesOf is called again for each lookup, and the map value is cast only after the
        // null check, so a value of another type would throw ClassCastException.
        val appComponent =
            (ViewTextHelpers.dependenciesOf(fragment)[AppComponent::class.java]
                ?: throw IllegalStateException(
                    "Не найдена зависимость ${AppComponent::class.qualifiedName} для $fragment"
                )) as AppComponent
        val appQuestsComponent =
            (ViewTextHelpers.dependenciesOf(fragment)[QuestsComponent::class.java]
                ?: throw IllegalStateException(
                    "Не найдена зависимость ${QuestsComponent::class.qualifiedName} для $fragment"
                )) as QuestsComponent
        return GetCommonAttrInfoUseCaseImpl(
            appComponent = appComponent,
            appQuestsComponent = appQuestsComponent,
        )
    }
}
