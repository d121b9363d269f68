package app.evdalia.di

import androidx.fragment.app.Fragment
import component.findDependencies
import app.navigation.NavigationDependencies
import promotions.PromotionDependencies
import ui.layout.attr.ComponentFactory

/**
 * The advertising campaigns feature's component key: the registry builds one [EvdaLiaComponent]
 * from the [EvdaLiaDependencies] the app publishes under [PromotionDependencies]; the campaign
 * screens take their view models from it (with the base view model's auth check and router from the root
 * component, published under [NavigationDependencies]).
 */
object EvdaLiaComponentKey : ComponentFactory<EvdaLiaComponent> {
    override fun create(fragment: Fragment): EvdaLiaComponent =
        EvdaLiaComponent(
            fragment.findDependencies(PromotionDependencies::class.java),
            fragment.findDependencies(NavigationDependencies::class.java) as appdeps.AppComponent,
        )
}
