package ru.renlero.seller.common.webview.presentation

import androidx.lifecycle.ViewModel
import appdeps.AppComponent
import appinfo.AppInfoRepository
import javax.inject.Provider
import presentation.holder.ClearableHolder
import ui.layout.attr.Dependency
import viewmodel.ComponentBase

/**
 * The web view's component (key `injectionkeys.WebViewComponentKey`): its view model, as the generated
 * `app.fragment.di3.WebViewViewModelFactory` builds it, on the page holder, the app component's router and
 * auth state, and the app info.
 */
class WebViewComponent(
    private val appComponent: AppComponent,
    private val holder: ClearableHolder,
    private val appInfoRepository: AppInfoRepository,
) : Dependency, ComponentBase {

    override fun viewModels(): Map<Class<out ViewModel>, Provider<ViewModel>> = mapOf(
        OzonWebViewViewModel::class.java to Provider<ViewModel> {
            OzonWebViewViewModel(holder, appComponent.getScreenRouter(), appInfoRepository).apply {
                injectBase(appComponent.getAuthSession(), appComponent.getAuthStateHolder(),
                    appComponent.getListenerRegistry(), appComponent.getScreenRouter())
            }
        },
    )
}
