package components

import androidx.fragment.app.Fragment
import app.component.ComponentMap
import ru.renlero.seller.products.common.di.ProductsDependencies
import ru.renlero.seller.products.common.di.ProductsFeatureComponent
import ui.layout.attr.ComponentFactory

/**
 * The products screens' component key: builds [ProductsFeatureComponent] from the
 * [ProductsDependencies] in the dependency map of the first of the fragment's hosts (parent
 * fragments, activity, application) that has one.
 */
object ProductsComponentKey : ComponentFactory<ProductsFeatureComponent> {
    override fun create(fragment: Fragment): ProductsFeatureComponent {
        val hosts = generateSequence(fragment.parentFragment) { it.parentFragment } +
            sequenceOf(fragment.activity, fragment.activity?.application)
        val dependencies = hosts
            .mapNotNull { (it as? ComponentMap)?.dependencies?.get(ProductsDependencies::class.java) }
            .firstOrNull() as ProductsDependencies?
            ?: error("Не найдена зависимость ${ProductsDependencies::class.simpleName} для $fragment")
        return ProductsFeatureComponent(dependencies)
    }
}
