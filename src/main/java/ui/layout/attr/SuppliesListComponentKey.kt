package ui.layout.attr

import androidx.fragment.app.Fragment
import app.navigation.NavigationDependencies
import component.findDependencies
import promotions.PromotionDependencies
import ru.renlero.seller.supplies.core.di.SuppliesFeatureComponent

/**
 * The supplies feature's component key: the registry builds one [SuppliesFeatureComponent] from the
 * root component the app publishes (its seller API Retrofit and router, under [PromotionDependencies];
 * the base view model's auth check under [NavigationDependencies]); the supplies screens take their
 * view models from it.
 */
object SuppliesListComponentKey : ComponentFactory<SuppliesFeatureComponent> {
    override fun create(fragment: Fragment): SuppliesFeatureComponent =
        SuppliesFeatureComponent(
            fragment.findDependencies(PromotionDependencies::class.java),
            fragment.findDependencies(NavigationDependencies::class.java) as appdeps.AppComponent,
        )
}
