package creditdi

import androidx.fragment.app.Fragment
import component.findDependencies
import finance.FinanceDependencies
import app.navigation.NavigationDependencies
import ui.layout.attr.ComponentFactory

/**
 * The credit feature's component key: the registry builds one [CreditComponent] from the
 * [CreditDependencies] the app publishes under [FinanceDependencies] (and the base view model's auth
 * check and router from the root component, published under [NavigationDependencies]); the credit screen and the Telegram dialog take their
 * view models from it.
 */
object CreditComponentKey : ComponentFactory<CreditComponent> {
    override fun create(fragment: Fragment): CreditComponent =
        CreditComponent(
            fragment.findDependencies(FinanceDependencies::class.java),
            fragment.findDependencies(NavigationDependencies::class.java) as appdeps.AppComponent,
        )
}
