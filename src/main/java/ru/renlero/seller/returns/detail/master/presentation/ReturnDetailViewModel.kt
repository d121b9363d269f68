/*
 * Drives the return detail screen by loading one return's details into view state, reloading them
 * after decision outcomes reported by other screens, and turning user actions into navigation,
 * links, analytics events and phone requests. Screen arguments arrive through the OnArgsTaken
 * action and supply the return id and delivery scheme used by every load and request.
 * markScreenReady starts the first full load and registers the signal handlers. A decision button
 * opens a stepper, a layout screen, a compensation sheet or a confirmation dialog, and the
 * dialog's confirm signal sends the stored pending action id and then reloads. Detail loads, the
 * phone request and the action send each run in an IO coroutine launched with an error handler.
 */
package ru.renlero.seller.returns.detail.master.presentation

import analytics.Analytics
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import java.util.Locale
import carousel.MediaCarouselStore
import media.MediaAttachment
import app.posting.screen.PostingDetailScreen
import app.productdetail.ProductDetailScreen
import app.navigation.screens.CompensationDialogScreen
import app.navigation.screens.CustomerDialogScreen
import app.navigation.screens.ReturnDetailScreen
import app.navigation.screens.ReturnHistoryDialogScreen
import app.navigation.screens.ReturnStepperScreen
import app.navigation.screens.DalreMexScreen
import ru.renlero.seller.localization.api.domain.model.AppUrls
import ru.renlero.seller.operationsStream.api.core.OperationsFeatureFlags
import ru.renlero.seller.returns.common.domain.ReturnSideEffectFactory
import ru.renlero.seller.returns.detail.common.domain.HelpLinkResolver
import ru.renlero.seller.returns.detail.common.domain.SendReturnDetailActionUseCase
import ru.renlero.seller.returns.detail.dalreMex.presentation.DalreMexAction
import ru.renlero.seller.returns.detail.master.domain.model.ReturnActionNavigation
import ru.renlero.seller.returns.detail.master.domain.usecases.AppLanguageDependencies
import ru.renlero.seller.returns.detail.master.domain.usecases.CacheHolder
import ru.renlero.seller.returns.detail.master.domain.usecases.GetExternalPhoneUseCase
import ru.renlero.seller.returns.detail.master.domain.usecases.GetReturnDetailsUseCase
import ru.renlero.seller.returns.detail.master.domain.usecases.ReturnDetailsDependencies
import ru.renlero.seller.returns.detail.master.presentation.model.ActionType
import ru.renlero.seller.returns.detail.master.presentation.model.CustomerPhoneVO
import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.dialogs.alert.CommonAlertDialogData
import ru.renlero.seller_app.core.LateInitProperty
import ru.renlero.seller_app.core.android.api.navigation.fragment.NavArgs
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import ru.renlero.seller_app.core.utils.launchIoCoroutineWithContext
import screens.CommonAlertScreen
import screens.MediaCarouselScreen
import screens.OzonWebViewScreen
import app.core.time.UiText
import app.webview.OzonWebViewData
import app.webview.SetWebViewDataUseCase
import app.navigation.screens.ReturnInfoScreen
import app.util.ViewUtils
import screen.ScreenBuilder

class ReturnDetailViewModel(
    private val appRouter: ExternalRouter,
    private val screenRouter: ScreenRouter,
    private val setMediaCarouselDataUseCase: MediaCarouselStore,
    private val getReturnDetailsUseCase: GetReturnDetailsUseCase,
    private val getExternalPhoneUseCase: GetExternalPhoneUseCase,
    private val setOzonWebViewDataUseCase: SetWebViewDataUseCase,
    private val getReturnUrlUseCase: AppLanguageDependencies,
    private val getActionNavUseCase: ReturnDetailsDependencies,
    private val getStepperKeyUseCase: CacheHolder,
    private val sendReturnDetailActionUseCase: SendReturnDetailActionUseCase,
) : FlowViewModel<ReturnDetailViewState, ReturnDetailAction>(ReturnDetailViewState()) {

    /**
     * Also passed to every error handler this class creates.
     */
    override val screenName: String = "return_detail"

    /**
     * Assigned only by the OnArgsTaken action. schemeType and returnId read through it on every
     * access, so that action must arrive before any load or action that needs them.
     */
    private var arguments: NavArgs<ReturnDetailScreen> by LateInitProperty("Аргументы не переданы")

    // Needed to store pending action id during dialog confirmation
    private var pendingActionId: String? = null

    /**
     * Delivery scheme of the return. The decision link, the posting screen and the compensation
     * sheet compare it against or pair it with the literal "FBS".
     */
    private val schemeType: String
        get() = arguments.getRequiredArg(ReturnDetailScreen.deliverySchemeArgument)

    private val returnId: String
        get() = arguments.getRequiredArg(ReturnDetailScreen.returnItemIdArgument)

    /**
     * Registration order matters only in that the first full load starts before any handler
     * exists. Each success handler reloads the details first, so the screen shows fresh data under
     * the snackbar it adds.
     */
    override fun markScreenReady() {
        super.markScreenReady()
        setLoading(LoadingType.FULL)

        screenRouter.onSignal("decision_connection_fail") {
            setViewState {
                it.withSnackBar(
                    snackBar = ReturnSideEffectFactory.createNetWorkError(),
                )
            }
        }
        screenRouter.onSignal("decision_server_fail") {
            setViewState {
                it.withSnackBar(
                    snackBar = ReturnSideEffectFactory.createError(),
                )
            }
        }
        screenRouter.onSignal("compensation_success") {
            setLoading(LoadingType.FULL)

            setViewState {
                it.withSnackBar(
                    snackBar = ReturnSideEffectFactory.createCompensationSuccess(),
                )
            }
        }
        screenRouter.onSignal("rejection_success") {
            setLoading(LoadingType.FULL)

            setViewState {
                it.withSnackBar(
                    snackBar = ReturnSideEffectFactory.createRejectionsSuccess(),
                )
            }
        }
        // Unlike the signals above, this result carries a string, which becomes the text of the
        // decision snackbar.
        screenRouter.onResult("decision_success") { s: String ->
            setLoading(LoadingType.FULL)

            setViewState {
                it.withSnackBar(
                    snackBar = ReturnSideEffectFactory.createDecisionMakingSuccess(s),
                )
            }
        }
        // Fired by the primary button of the alert built in OnActionButtonClicked, whose
        // primaryButtonEventKey is this key. With no pending id, the signal does nothing.
        screenRouter.onSignal("decision_making_dialog_confirm_key") {
            // Confirm pending action if there is one
            pendingActionId?.let { actionId ->
                launchIoCoroutineWithContext(errorHandler = ReturnDetailErrorHandler(screenName, this)) {
                    // The message returned by the send call becomes the snackbar text. The reload
                    // is started only after the send succeeds, so a failed send leaves the current
                    // content in place.
                    val message: String = sendReturnDetailActionUseCase.execute(actionId, returnId, schemeType)
                    setViewState { it.withSnackBar(snackBar = ReturnSideEffectFactory.createDecisionMakingSuccess(message)) }
                    setLoading(LoadingType.FULL)
                }
            }
        }
    }

    /**
     * FULL replaces the screen with the loading mode. P2R, for pull-to-refresh, keeps the content
     * visible and shows the refresh indicator.
     */
    internal enum class LoadingType {
        FULL,
        P2R
    }

    /**
     * Sets the chosen mode synchronously and then fetches in the background. Both kinds end in
     * Content mode with isRefreshing false once details arrive.
     */
    private fun setLoading(type: LoadingType) {
        setViewState {
            when (type) {
                LoadingType.FULL -> it.copy(mode = ReturnDetailViewState.ReturnDetail.Loading, isRefreshing = false)
                LoadingType.P2R -> it.copy(mode = ReturnDetailViewState.ReturnDetail.Content, isRefreshing = true)
            }
        }
        launchIoCoroutineWithContext(errorHandler = ReturnDetailErrorHandler(screenName, this)) {
            val returnDetails = getReturnDetailsUseCase.execute(returnId, schemeType)
            setViewState {
                // Only returnDetailVO, mode and isRefreshing change, so any snackbar already in
                // state survives the reload.
                it.copy(returnDetailVO = returnDetails).copy(mode = ReturnDetailViewState.ReturnDetail.Content, isRefreshing = false)
            }
        }
    }

    /**
     * Actions from the decision informers' layouts: of these only a help link leads anywhere, to the
     * page its code names for this return's scheme.
     */
    fun onDalreMexAction(action: DalreMexAction) {
        if (action is DalreMexAction.HelpLinkClicked) {
            appRouter.openLink(HelpLinkResolver.resolveHelpLink(action.type, schemeType))
        }
    }

    override fun handleAction(action: ReturnDetailAction) {
        when (action) {
            is ReturnDetailAction.OnArgsTaken -> arguments = action.args

            ReturnDetailAction.OnBack -> {
                screenRouter.close()
            }

            is ReturnDetailAction.OnSnackBarDismiss -> {
                setViewState { it.copy(snackBar = null) }
            }

            is ReturnDetailAction.CustomerInfoClick -> {
                val args = ScreenBuilder(CustomerDialogScreen)
                // The premium flag comes from the details currently loaded. Before the first load
                // finishes, it is whatever the default state holds.
                args.put(CustomerDialogScreen.isPremiumArgument, viewState.returnDetailVO.isPremium)
                args.build()
                screenRouter.navigateTo(args)
            }

            is ReturnDetailAction.HistoryClick -> {
                val args = ScreenBuilder(ReturnHistoryDialogScreen)
                args.build()
                screenRouter.navigateTo(args)
            }

            is ReturnDetailAction.OnHelpClick -> {
                appRouter.openLink(AppUrls.RETURNS_RETURN_DETAILS_HELP)
            }

            is ReturnDetailAction.OnDecisionClick -> {
                // The check is exact and case-sensitive. Any other scheme value, such as "RFBS" or
                // "fbs", takes the rfbs path.
                val isFbs = schemeType == "FBS"
                val id = returnId
                val path = if (isFbs) "app/returns/details/fbs/" else "app/returns/details/rfbs/"
                val locale = getReturnUrlUseCase.getAppLanguageUseCase.execute().locale
                // The check uses full Locale equality. For example, zh_CN matches CHINA and yields
                // "?locale=zh-Hans", while en_US yields "?locale=en". A Chinese locale matching
                // none of the four constants, such as zh_HK, gets plain "?locale=zh".
                val isChinese = locale == Locale.CHINESE ||
                    locale == Locale.CHINA ||
                    locale == Locale.SIMPLIFIED_CHINESE ||
                    locale == Locale.TRADITIONAL_CHINESE
                val localeParam = "?locale=" + (if (isChinese) locale.language + "-Hans" else locale.language)
                val url = "https://seller.marketplace.example/" + path + id + localeParam
                AppUtils.logButtonClick(Analytics, "returns_make_decision_web_link")
                // With the flag on, the web-view data is stored before the in-app screen is
                // opened. With it off, the same URL goes to the external router instead.
                if (ViewUtils.isFeatureEnabled(OperationsFeatureFlags.RETURN_HELP_WEB_VIEW)) {
                    val title = UiText.ResourceText(R.string.returns_help_web_view_screen_name)
                    setOzonWebViewDataUseCase.set(OzonWebViewData("return_help_web_view", url, title))
                    screenRouter.navigateTo(OzonWebViewScreen.show())
                } else {
                    appRouter.openUrl(url)
                }
            }

            is ReturnDetailAction.PhoneButtonClick -> {
                // The refresh indicator stands in for a loading state while the phone is fetched.
                // On success, the phone VO is replaced so the button hides and the number is
                // shown.
                setViewState { it.withRefreshing(true) }
                // Failures here go to the side-effect error handler rather than the one used for
                // loading details.
                launchIoCoroutineWithContext(errorHandler = ReturnDetailSideEffectErrorHandler(screenName, this)) {
                    val phone = getExternalPhoneUseCase.execute(returnId, schemeType)
                    setViewState { state ->
                        state.copy(returnDetailVO = state.returnDetailVO.copy(customerPhoneVO = CustomerPhoneVO(isButtonVisible = false, isButtonLoading = false, phoneNumber = phone)))
                    }
                }
            }

            is ReturnDetailAction.PhoneValueClick -> {
                // Does nothing until PhoneButtonClick has stored a number.
                viewState.returnDetailVO.customerPhoneVO.phoneNumber?.let { phone ->
                    appRouter.dialPhone(phone)
                }
            }

            is ReturnDetailAction.OnRefresh -> {
                setLoading(LoadingType.P2R)
            }

            // The info screen reads the details this screen left in the returns cache.
            is ReturnDetailAction.AdditionalInfoClick -> {
                screenRouter.navigateTo(ScreenBuilder(ReturnInfoScreen).build())
            }

            // Sent by no widget of this screen.
            ReturnDetailAction.OnPhoneCopy, ReturnDetailAction.OnStepperClick -> Unit

            is ReturnDetailAction.OnRetry -> {
                setLoading(LoadingType.FULL)
            }

            is ReturnDetailAction.ToPostingsDetail -> {
                AppUtils.logButtonClick(Analytics, "returns_to_posting_details")
                // The posting screen is always opened with the "FBS" scheme and an empty third
                // argument, whatever this return's scheme is.
                screenRouter.navigateTo(PostingDetailScreen.withArguments(action.postingId, "FBS", ""))
            }

            is ReturnDetailAction.ToProductDetails -> {
                AppUtils.logButtonClick(Analytics, "returns_to_product_details")
                screenRouter.navigateTo(ScreenBuilder(ProductDetailScreen).put(ProductDetailScreen.skuArgument, action.sku).build())
            }

            is ReturnDetailAction.OnImageClicked -> {
                val productSection = viewState.returnDetailVO.productInfo
                if (productSection != null) {
                    val images = productSection.returnImages
                    // A null section or a null or empty image list opens nothing. action.url is the
                    // photo the carousel starts at.
                    if (!images.isNullOrEmpty()) {
                        // Each image URL becomes a photo attachment in a new list, and the
                        // carousel data is stored before the carousel screen is opened.
                        setMediaCarouselDataUseCase.accept(action.url, ArrayList(images.map { MediaAttachment.PHOTO(it) }))
                        screenRouter.navigateTo(MediaCarouselScreen.show())
                    }
                }
            }

            is ReturnDetailAction.OnActionButtonClicked -> {
                val actionId = action.id
                val buttonText = action.buttonText
                // Looks up the cached dialog text and layout for this action id. An id with no
                // cache entry yields null for both, which leaves only the partial-compensation
                // branch able to navigate.
                val (dialogText, dalreMex) = getActionNavUseCase.cache.visualLayoutsById[actionId] ?: Pair(null, null)
                // Several ids map to one type. "-1", "-2" and "-10" all count as a declination,
                // and an unknown id gives null, which never matches a dialog key or the sheet.
                val type = when (actionId) {
                    "-1", "-2", "-10" -> ActionType.DECLINATION
                    "1020" -> ActionType.PARTIAL_COMPENSATION
                    "10" -> ActionType.FULL_COMPENSATION
                    "2" -> ActionType.INSPECTION
                    "1" -> ActionType.RFBS_COMPENSATION
                    "3000" -> ActionType.RFBS_APPROVE_COMPENSATION
                    "1600" -> ActionType.RFBS_APPROVE_RETURN
                    else -> null
                }
                // The checks run in order. A non-empty layout wins, then dialog text, then the
                // partial-compensation type. For example, id "-2" with layout content opens the
                // stepper, id "10" with only dialog text opens the full-compensation dialog, and
                // id "1020" with neither opens the compensation sheet.
                val navigation = if (!dalreMex?.content.isNullOrEmpty()) {
                    // The layout is stored in the shared cache before either screen is opened, on
                    // both the stepper and layout branches.
                    getActionNavUseCase.saveDalreMexUseCase.vLCache.layout = dalreMex
                    if (type == ActionType.DECLINATION) {
                        ReturnActionNavigation.OPEN_STEPPER
                    } else {
                        ReturnActionNavigation.OPEN_VISUAL_LAYOUT
                    }
                } else if (dialogText != null) {
                    // Types without their own key fall back to the generic decision dialog. That
                    // includes declination and partial compensation when they reach this branch
                    // with dialog text.
                    val dialogKey = when (type) {
                        ActionType.RFBS_APPROVE_RETURN -> "return_rfbs_return_approving_dialog"
                        ActionType.RFBS_APPROVE_COMPENSATION -> "return_rfbs_compensation_approving_dialog"
                        ActionType.RFBS_COMPENSATION -> "return_rfbs_compensation_dialog"
                        ActionType.INSPECTION -> "return_inspection_dialog"
                        ActionType.FULL_COMPENSATION -> "return_full_compensation_dialog"
                        else -> "return_decision_making_dialog"
                    }
                    // The dialog data is registered here, before navigation. Its confirm key ties
                    // the dialog back to the signal handler in markScreenReady.
                    getActionNavUseCase.setCommonAlertDialogDataUseCase.onResult(
                        CommonAlertDialogData(
                            dialogKey,
                            UiText.PlainText(dialogText),
                            UiText.ResourceText(R.string.returns_dialog_title),
                            UiText.PlainText(buttonText),
                            primaryButtonEventKey = "decision_making_dialog_confirm_key",
                            secondaryButtonText = UiText.ResourceText(R.string.returns_dialog_cancel),
                        )
                    )
                    ReturnActionNavigation.OPEN_DIALOG
                } else if (type == ActionType.PARTIAL_COMPENSATION) {
                    ReturnActionNavigation.OPEN_COMPENSATION_SHEET
                } else {
                    null
                }

                when (navigation) {
                    ReturnActionNavigation.OPEN_STEPPER -> {
                        // Takes the key from the first content item that has a stepper header. If
                        // there is no layout or no such item, the click opens nothing.
                        val stepperKey = getStepperKeyUseCase.cache.layout?.content
                            ?.firstOrNull { it.stepperHeader != null }
                            ?.stepperHeader
                            ?.key
                        if (stepperKey != null) {
                            val args = ScreenBuilder(ReturnStepperScreen)
                            args.put(ReturnStepperScreen.deliverySchemaArgument, schemeType)
                            args.put(ReturnStepperScreen.returnIdArgument, returnId)
                            args.put(ReturnStepperScreen.stepperKeyArgument, stepperKey)
                            args.put(ReturnStepperScreen.actionIdArgument, actionId)
                            args.build()
                            screenRouter.navigateTo(args)
                        }
                    }

                    ReturnActionNavigation.OPEN_COMPENSATION_SHEET -> {
                        val args = ScreenBuilder(CompensationDialogScreen)
                        // The action id is hard-coded here. Only id "1020" maps to partial
                        // compensation, and that is the only type routed to this sheet.
                        args.put(CompensationDialogScreen.actionIdArgument, "1020")
                        args.put(CompensationDialogScreen.deliverySchemaArgument, schemeType)
                        args.build()
                        screenRouter.navigateTo(args)
                    }

                    ReturnActionNavigation.OPEN_VISUAL_LAYOUT -> {
                        // The layout screen receives only the action id and scheme. The layout
                        // itself was stored in the cache above.
                        val args = ScreenBuilder(DalreMexScreen.instance)
                        args.put(DalreMexScreen.actionIdArgument, actionId)
                        args.put(DalreMexScreen.deliverySchemaArgument, schemeType)
                        args.build()
                        screenRouter.navigateTo(args)
                    }

                    ReturnActionNavigation.OPEN_DIALOG -> {
                        // Stored so that the confirm signal, which carries no data, knows which
                        // action to send.
                        pendingActionId = actionId
                        screenRouter.navigateTo(CommonAlertScreen.show())
                    }

                    else -> Unit
                }
            }
        }
    }

}
