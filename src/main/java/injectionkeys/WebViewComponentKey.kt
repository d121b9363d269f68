package injectionkeys

import androidx.fragment.app.Fragment
import app.di3.AppComponent2
import app.navigation.NavigationDependencies
import component.findDependencies
import ru.renlero.seller.common.webview.presentation.WebViewComponent
import ui.layout.attr.ComponentFactory

/**
 * The in-app web view's component key: the registry builds one [WebViewComponent] from the root component
 * the app publishes under [NavigationDependencies], over the page holder the opening screen fills through
 * `SetWebViewDataUseCase` and the app info.
 */
object WebViewComponentKey : ComponentFactory<WebViewComponent> {
    override fun create(fragment: Fragment): WebViewComponent {
        val root = fragment.findDependencies(NavigationDependencies::class.java) as AppComponent2
        return WebViewComponent(root, root.callbacks, root.stateHolder)
    }
}
