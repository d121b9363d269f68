package ru.renlero.seller.common.mediaCarousel.presentation

import androidx.lifecycle.ViewModel
import app.factories.ClearableState
import appdeps.AppComponent
import javax.inject.Provider
import ui.layout.attr.Dependency
import viewmodel.ViewModelComponent

/**
 * The media carousel's component (key `components.MediaCarouselComponentKey`): its view model, as the
 * generated `MultiScreenViewModelFactory` builds it, on the app component's router and auth state and
 * the media storage the opening screen fills.
 */
class MediaCarouselComponent(
    private val appComponent: AppComponent,
    private val storage: ClearableState,
) : Dependency, ViewModelComponent {

    override fun viewModelProviders(): Map<Class<out ViewModel>, Provider<ViewModel>> = mapOf(
        MediaCarouselViewModel::class.java to Provider<ViewModel> {
            MediaCarouselViewModel(storage, appComponent.getScreenRouter()).apply {
                injectBase(appComponent.getAuthSession(), appComponent.getAuthStateHolder(),
                    appComponent.getListenerRegistry(), appComponent.getScreenRouter())
            }
        },
    )
}
