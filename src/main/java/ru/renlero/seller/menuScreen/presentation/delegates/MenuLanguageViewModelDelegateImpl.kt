package ru.renlero.seller.menuScreen.presentation.delegates

import app.localization.contract.CurrentLanguageProvider
import app.localization.contract.LanguageChangeListener
import app.localization.contract.LanguageSaver
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller.localization.api.domain.model.AppLanguageVO
import ru.renlero.seller.menuScreen.presentation.MenuViewState
import ru.renlero.seller.menuScreen.presentation.model.MenuItemAction
import ru.renlero.seller.menuScreen.presentation.model.MenuItemBadge
import ru.renlero.seller.menuScreen.presentation.utils.MenuSnackbarFactory
import ru.renlero.seller_app.core.ViewEventBus
import ru.renlero.seller_app.core.utils.NetworkException
import ru.renlero.seller_app.core.utils.logAndUnwrapException
import ru.renlero.seller_app.core.viewmodel_delegate.ViewModelDelegate

/**
 * Handles a language picked in the menu: saves it, reports the change to analytics and refreshes
 * the language menu item.
 */
class MenuLanguageViewModelDelegateImpl(
    private val getAppLanguageUseCase: CurrentLanguageProvider,
    private val changeLanguageUseCase: LanguageSaver,
    private val sendChangeLanguageAnalyticsUseCase: LanguageChangeListener,
    private val menuSnackbarFactory: MenuSnackbarFactory,
    private val mainEventBus: ViewEventBus,
) : ViewModelDelegate<MenuViewState, ScreenContentAction>() {

    fun onLanguageSelected(language: String) {
        // Read before saving so that both the success and failure analytics calls report the
        // language in use before the change.
        val oldLanguage = getAppLanguageUseCase.execute()
        // Throws IllegalArgumentException for a name that is not an AppLanguageVO constant; this
        // happens before loading starts and outside the error handler.
        val newLanguage = AppLanguageVO.valueOf(language)
        stateUpdater().invoke { copy(isLoading = true) }
        launchWithHandler(
            ChangeLanguageErrorHandler(
                tag = tag(),
                viewModel = this,
                selectedLanguage = newLanguage,
                currentLanguage = oldLanguage
            )
        ) {
            // If saving throws, the success analytics call and the menu update are skipped, and
            // the handler reports success = false instead.
            changeLanguageUseCase.saveLanguage(newLanguage)
            sendChangeLanguageAnalyticsUseCase.onLanguageChanged(
                selectedLanguage = newLanguage,
                currentLanguage = oldLanguage,
                success = true,
            )
            // Only the LANGUAGE item changes: its badge shows the new language and it is marked
            // inactive.
            val updatedMenuItems = state().value.menuItems.map {
                when (it.action) {
                    MenuItemAction.LANGUAGE -> it.copy(
                        isActive = false,
                        badge = MenuItemBadge.LanguageInfo(newLanguage)
                    )

                    else -> it
                }
            }
            stateUpdater().invoke {
                copy(menuItems = updatedMenuItems)
            }
            mainEventBus.emitSignal("INIT_MESSENGER")
            mainEventBus.emitSignal("update_bottom_bar")
            // Loading is cleared here on success and in the handler on failure.
            stateUpdater().invoke { copy(isLoading = false) }
        }
    }

    private class ChangeLanguageErrorHandler(
        private val tag: String,
        private val viewModel: MenuLanguageViewModelDelegateImpl,
        private val selectedLanguage: AppLanguageVO,
        private val currentLanguage: AppLanguageVO
    ) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            val error = logAndUnwrapException(tag, exception)
            viewModel.sendChangeLanguageAnalyticsUseCase.onLanguageChanged(
                selectedLanguage = selectedLanguage,
                currentLanguage = currentLanguage,
                success = false,
            )
            viewModel.stateUpdater().invoke { copy(isLoading = false) }
            val errorSnackbar = viewModel.menuSnackbarFactory.changeLanguageFailureSnackbar(
                isNetworkError = error is NetworkException
            )
            viewModel.stateUpdater().invoke { withSnackbar(errorSnackbar) }
        }
    }
}
