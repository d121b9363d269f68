/*
 * Builds the shared dialogs' view models on demand as a map from each view model class to a
 * provider. Every provider first calls the view model's constructor with the dialog storage from
 * the navigation dependencies and the app component's screen router. It then passes the result
 * through screen, which fills in the base class's router, auth and listener fields. The two
 * dependency objects are held for the component's life and read again on each provider call.
 */
package commondialogs

import androidx.lifecycle.ViewModel
import app.navigation.NavigationDependencies
import appdeps.AppComponent
import javax.inject.Provider
import ru.renlero.seller_app.common.dialogs.alert.CommonAlertDialogViewModel
import ru.renlero.seller_app.common.dialogs.info.CommonInfoDialogViewModel
import ru.renlero.seller_app.common.dialogs.list.presentation.CommonListDialogViewModel
import ru.renlero.seller_app.common.dialogs.pick.presentation.PickDialogViewModel
import ru.renlero.seller_app.common.dialogs.confirm.ConfirmViewModel
import ru.renlero.seller_app.common.dialogs.newConfirm.presentation.ConfirmViewModel as NewConfirmViewModel
import ru.renlero.seller_app.common.dialogs.pickRadioGroup.presentation.PickRadioGroupDialogViewModel
import ru.renlero.seller_app.common.dialogs.twoButton.presentation.TwoButtonsBottomSheetViewModel
import ru.renlero.seller_app.core.base.FlowViewModel
import ui.layout.attr.Dependency
import viewmodel.ViewModelFactoryProvider

/**
 * The shared dialogs' component: their view models, built from the app component's screen router and
 * auth state and from the [NavigationDependencies]' dialog storage ([NavigationDependencies.flowState]),
 * the one the screens that open the dialogs write into.
 */
class CommonDialogsComponent(
    private val appComponent: AppComponent,
    private val navigation: NavigationDependencies,
) : Dependency, ViewModelFactoryProvider {

    /**
     * The keys are the view model classes themselves, so the two ConfirmViewModel types, the
     * second imported under an alias, stay distinct entries.
     */
    override fun viewModelProviders(): Map<Class<out ViewModel>, Provider<ViewModel>> = mapOf(
        TwoButtonsBottomSheetViewModel::class.java to screen {
            TwoButtonsBottomSheetViewModel(navigation.flowState, appComponent.getScreenRouter())
        },
        PickRadioGroupDialogViewModel::class.java to screen {
            PickRadioGroupDialogViewModel(navigation.flowState, appComponent.getScreenRouter())
        },
        CommonAlertDialogViewModel::class.java to screen {
            CommonAlertDialogViewModel(navigation.flowState, appComponent.getScreenRouter())
        },
        CommonInfoDialogViewModel::class.java to screen {
            // This is the only entry that also takes the navigation router, and its arguments come
            // in a different order: screen router first, dialog storage last.
            CommonInfoDialogViewModel(appComponent.getScreenRouter(), navigation.router, navigation.flowState)
        },
        CommonListDialogViewModel::class.java to screen {
            CommonListDialogViewModel(navigation.flowState, appComponent.getScreenRouter())
        },
        PickDialogViewModel::class.java to screen {
            PickDialogViewModel(navigation.flowState, appComponent.getScreenRouter())
        },
        ConfirmViewModel::class.java to screen {
            ConfirmViewModel(navigation.flowState, appComponent.getScreenRouter())
        },
        NewConfirmViewModel::class.java to screen {
            NewConfirmViewModel(navigation.flowState, appComponent.getScreenRouter())
        },
    )

    /** A provider of the view model [create] makes, with the router and auth state its base class reads. */
    private fun screen(create: () -> FlowViewModel<*, *>) = Provider<ViewModel> {
        // create runs on every get, so each request yields a new view model; the four fields below
        // are set only after its constructor returns.
        create().apply {
            _screenRouter = appComponent.getScreenRouter()
            _authStateRepository = appComponent.getAuthStateHolder()
            _screenAuthenticator = appComponent.getAuthSession()
            authObservable = appComponent.getListenerRegistry()
        }
    }
}
