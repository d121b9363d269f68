package ru.renlero.seller.menuScreen.presentation

import app.auth.AuthSession
import auth.state.AccountRepository
import delegates.bindViewModelDelegatesSimple
import ru.renlero.seller.menuScreen.presentation.delegates.MenuCompanyChangeViewModelDelegateImpl
import ru.renlero.seller.menuScreen.presentation.delegates.MenuItemsViewModelDelegateImpl
import ru.renlero.seller.menuScreen.presentation.delegates.MenuLanguageViewModelDelegateImpl
import ru.renlero.seller.menuScreen.presentation.delegates.ScreenContentAction
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter

/**
 * The menu tab: the account, the current company, the sections and the app version. The sections
 * are the items delegate's, the company switch is the company delegate's, the language the language delegate's; after a switch the screen
 * is built again for the new company and account. Sign-out goes through the screen authenticator.
 */
class MenuViewModel(
    private val menuItemsDelegate: MenuItemsViewModelDelegateImpl,
    private val menuCompanyChangeDelegate: MenuCompanyChangeViewModelDelegateImpl,
    private val menuLanguageDelegate: MenuLanguageViewModelDelegateImpl,
    private val userRepository: AccountRepository,
    private val screenAuthenticator: AuthSession,
    private val screenRouter: ScreenRouter,
) : FlowViewModel<MenuViewState, MenuAction>(MenuViewState()) {

    init {
        bindViewModelDelegatesSimple(
            delegates = arrayOf(menuItemsDelegate, menuCompanyChangeDelegate, menuLanguageDelegate),
            flow = stateFlow,
            analyticScreenNameProvider = { screenName },
        ) { update -> viewState = update(viewState) }
        menuCompanyChangeDelegate.onContentAction = { action ->
            when (action) {
                is ScreenContentAction.UpdateScreenContent -> loadScreenContent()
            }
        }
        menuCompanyChangeDelegate.subscribePickCompanyResult()
        // The language picker answers with the picked language's name.
        screenRouter.onResult<Any>("app_language_select_key") { language ->
            menuLanguageDelegate.onLanguageSelected(language as String)
        }
        loadScreenContent()
    }

    override fun handleAction(action: MenuAction) {
        when (action) {
            is MenuScreenAction.OnMenuItemClicked -> menuItemsDelegate.onMenuItemClicked(action.item)
            MenuScreenAction.OnCompanyDropdownClicked -> menuCompanyChangeDelegate.onOpenCompanyPickDialogClicked()
            // The snackbar's only button is its dismiss action.
            is MenuScreenAction.OnNotificationAction,
            MenuScreenAction.OnSnackbarDismissed -> viewState = viewState.copy(snackbar = null)
            MenuScreenAction.OnExitClicked -> screenAuthenticator.logout()
            // Nothing in the app answers the double tap on the version.
            MenuScreenAction.OnScreenTapped -> Unit
        }
    }

    private fun loadScreenContent() {
        viewState = viewState
            .withAccount(userRepository.getAccount())
            .copy(companyName = userRepository.getCurrentCompany()?.name.orEmpty())
        menuItemsDelegate.loadMenuItems()
    }
}
