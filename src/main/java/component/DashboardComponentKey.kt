package component

import androidx.fragment.app.Fragment
import app.component.BaseDependencies
import app.component.ComponentMap
import finance.FinanceDependencies
import ui.layout.attr.ComponentFactory

/**
 * The dashboard feature's component key: the registry builds one [DashboardComponent] from the
 * [DashboardDependencies] the app publishes under [FinanceDependencies], and the dashboard's
 * fragments take their view models from it.
 */
object DashboardComponentKey : ComponentFactory<DashboardComponent> {
    override fun create(fragment: Fragment): DashboardComponent {
        // The app publishes the dashboard's dependencies under its finance key.
        val dependencies = fragment.findDependencies(FinanceDependencies::class.java) as? DashboardDependencies
            ?: throw IllegalStateException("Не найдена зависимость ${DashboardDependencies::class.simpleName} для $fragment")
        return DashboardComponent(dependencies)
    }
}

/**
 * The dependencies published under [type], or under a key whose value is a [type] (App publishes the
 * products screens' dependencies under its `ProductsComponent` key): the first of the fragment's
 * parents, its activity and the application that publishes them (App.dependencies).
 */
fun <T : BaseDependencies> Fragment.findDependencies(type: Class<T>): T {
    val hosts = generateSequence(parentFragment) { it.parentFragment } +
        sequenceOf(activity, activity?.application)
    val found = hosts.mapNotNull { host ->
        (host as? ComponentMap)?.dependencies?.let { it[type] ?: it.values.firstOrNull(type::isInstance) }
    }.firstOrNull()
        ?: throw IllegalStateException("Не найдена зависимость ${type.simpleName} для $this")
    return type.cast(found)
}
