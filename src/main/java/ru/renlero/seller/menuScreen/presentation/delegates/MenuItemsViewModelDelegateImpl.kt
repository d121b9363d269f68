/*
 * Connects the menu screen to its sections. loadMenuItems asks the factory for the rows and writes
 * them into the shared MenuViewState together with the version label. onMenuItemClicked routes a
 * tap to a graph, a dialog, a web view or an external link. Every change to the screen goes
 * through updateState. The rows reflect the language and registration state at the moment
 * loadMenuItems runs, and MenuViewModel calls it on start and after a company switch.
 */
package ru.renlero.seller.menuScreen.presentation.delegates

import android.Manifest
import analytics.credit.CreditGraphKey
import app.core.time.UiText
import app.evdalia.EvdaLiaGraph
import app.info.AppInfoRepository
import app.localization.contract.CurrentLanguageProvider
import app.navigation.screens.ReturnsGraph
import app.posting.screen.ScannerGraphScreen
import app.util.ViewUtils.isFeatureEnabled
import app.webview.OzonWebViewData
import app.webview.SetWebViewDataUseCase
import feedback.FeedbackDialog
import kotlinx.coroutines.launch
import languages.LanguagesDialogSection
import permissions.PermissionRequester
import promos.PromosGraph
import reviews.nav.ReviewsAndQuestionsGraph
import ru.renlero.seller.localization.api.domain.model.AppUrls
import ru.renlero.seller.menuScreen.domain.CompanyRegistrationChecker
import ru.renlero.seller.menuScreen.domain.MenuItemsFactory
import ru.renlero.seller.menuScreen.presentation.MenuViewState
import ru.renlero.seller.menuScreen.presentation.model.MenuItem
import ru.renlero.seller.menuScreen.presentation.model.MenuItemAction
import ru.renlero.seller.menuScreen.presentation.utils.MenuSnackbarFactory
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter
import ru.renlero.seller_app.discount_requests.navigation.DiscountRequestsGraph
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import ru.renlero.seller_app.core.viewmodel_delegate.StateViewModelDelegate
import ru.renlero.seller_app.notifications.presentation.PushSettingsRoute
import ru.renlero.seller_app.platform_stream.api.feature_toggles.PlatformFeatureFlags
import screen.ScreenBuilder
import screens.OzonWebViewScreen
import supplies.navigation.SuppliesGraph
import url.GetUrlUseCase

/**
 * The menu's sections: lists them with the app version, and opens the one the user taps. A
 * section of the company's that is inactive (registration not complete) shows the
 * "activate account" snackbar instead; the scanner asks for the camera first.
 */
class MenuItemsViewModelDelegateImpl(
    private val getAppLanguageUseCase: CurrentLanguageProvider,
    private val screenRouter: ScreenRouter,
    private val permissionsRepository: PermissionRequester,
    private val menuSnackbarFactory: MenuSnackbarFactory,
    private val setOzonWebViewDataUseCase: SetWebViewDataUseCase,
    private val getUrlUseCase: GetUrlUseCase,
    private val appInfoRepository: AppInfoRepository,
    private val appRouter: ExternalRouter,
    private val companyRegistrationChecker: CompanyRegistrationChecker,
    private val menuItemsFactory: MenuItemsFactory,
) : StateViewModelDelegate<MenuViewState>() {

    fun loadMenuItems() {
        // Registration is checked with a null id, which stands for the current company.
        val items = menuItemsFactory.create(
            language = getAppLanguageUseCase.execute(),
            isRegistrationComplete = companyRegistrationChecker.isValid(null),
        )
        // Example: a version of "1.2.3" becomes the label "v 1.2.3".
        val version = UiText.PlainText("v ${appInfoRepository.getVersion()}")
        // Rows and version are written in one update, so the screen never shows one without the
        // other.
        updateState().invoke { it.withMenuItems(ArrayList(items)).copy(appVersion = version) }
    }

    fun onMenuItemClicked(item: MenuItem) {
        // An inactive row never reaches the when below, so an unregistered company's sections
        // cannot be opened from here.
        if (!item.isActive) {
            updateState().invoke { it.withSnackbar(menuSnackbarFactory.createActivateAccountSnackbar()) }
            return
        }
        when (item.action) {
            // The camera request runs in a coroutine of viewModelScope. A refusal shows the camera
            // snackbar instead of opening the scanner.
            MenuItemAction.SCANNER -> viewModelScope.launch {
                val result = permissionsRepository.requestPermission(Manifest.permission.CAMERA, skipIfGranted = true)
                if (result.isGranted) {
                    screenRouter.navigateTo(ScannerGraphScreen)
                } else {
                    updateState().invoke { it.withSnackbar(menuSnackbarFactory.createCameraPermissionSnackbar()) }
                }
            }
            // Graph destinations go through the screen router and stay inside the app's
            // navigation.
            MenuItemAction.RETURNS -> screenRouter.navigateTo(ReturnsGraph)
            MenuItemAction.SUPPLIES -> screenRouter.navigateTo(SuppliesGraph)
            MenuItemAction.ADVERTISING_CAMPAIGNS -> screenRouter.navigateTo(EvdaLiaGraph.instance)
            MenuItemAction.PROMOS -> screenRouter.navigateTo(PromosGraph)
            MenuItemAction.REVIEWS_AND_QUESTIONS -> screenRouter.navigateTo(ReviewsAndQuestionsGraph)
            // The credit screen opens the web page itself while CREDIT_NATIVE is off.
            MenuItemAction.CREDIT -> screenRouter.navigateTo(CreditGraphKey)
            // Business account, knowledge base and legal go through the external router rather
            // than the screen router.
            MenuItemAction.BUSINESS_ACCOUNT -> appRouter.openLink(AppUrls.BUSINESS_ACCOUNT)
            // The picked language comes back to the menu as the result "app_language_select_key".
            MenuItemAction.LANGUAGE -> screenRouter.navigateTo(ScreenBuilder(LanguagesDialogSection).show())
            // The sheet's support and idea rows are handled by FeedbackDialogViewModel.
            MenuItemAction.FEEDBACK -> screenRouter.navigateTo(ScreenBuilder(FeedbackDialog).show())
            MenuItemAction.UNIVERSITY -> openUniversity()
            MenuItemAction.KNOWLEDGE_BASE -> appRouter.openLink(AppUrls.MENU_KNOWLEDGE_URL)
            MenuItemAction.LEGAL -> appRouter.openLink(AppUrls.LEGAL_INFO_URL)
            MenuItemAction.DISCOUNT_REQUESTS -> screenRouter.navigateTo(DiscountRequestsGraph)
            MenuItemAction.NOTIFICATION_SETTINGS -> screenRouter.navigateTo(ScreenBuilder(PushSettingsRoute).show())
        }
    }

    /** The university in the in-app web view while UNIVERSITY is on, else in the browser. */
    private fun openUniversity() {
        // The build picks the debug or release address before the toggle is checked. The in-app
        // path passes it through getUrlUseCase, while the browser path opens it unchanged.
        val url = if (appInfoRepository.isDebug()) AppUrls.OZON_UNIVERSITY_DEBUG else AppUrls.OZON_UNIVERSITY_RELEASE
        if (isFeatureEnabled(PlatformFeatureFlags.UNIVERSITY)) {
            // The data is set before navigating, because the web view screen is shown with no url
            // of its own.
            setOzonWebViewDataUseCase.set(
                OzonWebViewData(
                    analyticsScreenName = "university",
                    url = getUrlUseCase.execute(url),
                    screenTitle = UiText.ResourceText(R.string.menu_ozon_university),
                )
            )
            screenRouter.navigateTo(OzonWebViewScreen.show())
        } else {
            // With the toggle off, the university opens outside the app and no web view data is
            // set.
            appRouter.openLink(url)
        }
    }
}
