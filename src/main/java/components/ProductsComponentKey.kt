package components

import androidx.fragment.app.Fragment
import component.findDependencies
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
        val dependencies = fragment.findDependencies(ProductsDependencies::class.java)
        return ProductsFeatureComponent(dependencies)
    }
}
