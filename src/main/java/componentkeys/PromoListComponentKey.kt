package componentkeys

import androidx.fragment.app.Fragment
import app.navigation.NavigationDependencies
import component.findDependencies
import promotions.PromotionDependencies
import ru.renlero.seller.promos.core.di.PromosFeatureComponent
import ui.layout.attr.ComponentFactory

/**
 * The promos feature's component key: the registry builds one [PromosFeatureComponent] from the
 * [PromotionDependencies] the app publishes (with the base view model's auth check and router from
 * the root component, published under [NavigationDependencies]); the promos screens take their view
 * models from it.
 */
object PromoListComponentKey : ComponentFactory<PromosFeatureComponent> {
    override fun create(fragment: Fragment): PromosFeatureComponent =
        PromosFeatureComponent(
            fragment.findDependencies(PromotionDependencies::class.java),
            fragment.findDependencies(NavigationDependencies::class.java) as appdeps.AppComponent,
        )
}
