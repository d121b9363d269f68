package commondialogs

import androidx.fragment.app.Fragment
import app.navigation.NavigationDependencies
import appdeps.AppComponent
import component.findDependencies
import ui.layout.attr.ComponentFactory

/**
 * The key of the shared dialogs' component: the registry builds one [CommonDialogsComponent] from what
 * the app publishes under [NavigationDependencies], the root component, which is also the [AppComponent].
 */
object CommonDialogsComponentKey : ComponentFactory<CommonDialogsComponent> {
    override fun create(fragment: Fragment): CommonDialogsComponent {
        val navigation = fragment.findDependencies(NavigationDependencies::class.java)
        return CommonDialogsComponent(navigation as AppComponent, navigation)
    }
}
