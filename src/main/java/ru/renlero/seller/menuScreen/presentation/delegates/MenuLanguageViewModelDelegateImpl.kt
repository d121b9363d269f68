/*
 * Changes the app language from the menu screen by updating MenuViewState. onLanguageSelected sets
 * loading and then, in viewModelScope, saves the language and reports it as user-initiated. It
 * then gives the LANGUAGE menu item a badge for the new language, emits two bus signals and clears
 * loading. If that coroutine fails, the nested handler logs the error, reports the change as not
 * user-initiated, clears loading and shows a snackbar that says whether it was a network error.
 */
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
import ru.renlero.seller_app.core.viewmodel_delegate.StateViewModelDelegate
import kotlinx.coroutines.launch

class MenuLanguageViewModelDelegateImpl(
    private val getAppLanguageUseCase: CurrentLanguageProvider,
    private val changeLanguageUseCase: LanguageSaver,
    private val sendChangeLanguageAnalyticsUseCase: LanguageChangeListener,
    private val menuSnackbarFactory: MenuSnackbarFactory,
    private val mainEventBus: ViewEventBus,
) : StateViewModelDelegate<MenuViewState>() {

    /**
     * language must exactly match an AppLanguageVO constant name, or valueOf throws before loading
     * is set; that exception is outside the coroutine, so the handler never sees it.
     */
    fun onLanguageSelected(language: String) {
        // Read before saving so that both the success and the failure analytics can pass the
        // previous language.
        val oldLanguage = getAppLanguageUseCase.execute()
        val newLanguage = AppLanguageVO.valueOf(language)
        updateState().invoke { it.copy(isLoading = true) }
        viewModelScope.launch(
            ChangeLanguageErrorHandler(
                tag = javaClass.simpleName,
                viewModel = this,
                selectedLanguage = newLanguage,
                currentLanguage = oldLanguage
            )
        ) {
            changeLanguageUseCase.saveLanguage(newLanguage)
            sendChangeLanguageAnalyticsUseCase.onLanguageChanged(
                newLanguage = newLanguage,
                previousLanguage = oldLanguage,
                isUserInitiated = true,
            )
            // Built from the state after saving; for items [LANGUAGE, other], only the first gets
            // isActive false and a LanguageInfo badge.
            val updatedMenuItems = viewState().value.menuItems.map {
                when (it.action) {
                    MenuItemAction.LANGUAGE -> it.copy(
                        isActive = false,
                        badge = MenuItemBadge.LanguageInfo(newLanguage)
                    )

                    else -> it
                }
            }
            updateState().invoke {
                it.copy(menuItems = updatedMenuItems)
            }
            mainEventBus.emitSignal("INIT_MESSENGER")
            mainEventBus.emitSignal("update_bottom_bar")
            // Cleared only after both signals; if any earlier step throws, the handler clears
            // loading instead.
            updateState().invoke { it.copy(isLoading = false) }
        }
    }

    /**
     * Holds the delegate so it can reach its private use cases, snackbar factory and updateState,
     * and keeps both languages for the failure report.
     */
    private class ChangeLanguageErrorHandler(
        private val tag: String,
        private val viewModel: MenuLanguageViewModelDelegateImpl,
        private val selectedLanguage: AppLanguageVO,
        private val currentLanguage: AppLanguageVO
    ) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            val error = logAndUnwrapException(tag, exception)
            viewModel.sendChangeLanguageAnalyticsUseCase.onLanguageChanged(
                newLanguage = selectedLanguage,
                previousLanguage = currentLanguage,
                isUserInitiated = false,
            )
            // Loading is cleared in a separate state update before the error snackbar is added.
            viewModel.updateState().invoke { it.copy(isLoading = false) }
            val errorSnackbar = viewModel.menuSnackbarFactory.createChangeLanguageFailureSnackbar(
                isNetworkError = error is NetworkException
            )
            viewModel.updateState().invoke { it.withSnackbar(errorSnackbar) }
        }
    }
}
