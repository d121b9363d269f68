package ru.renlero.seller.returns.detail.master.presentation

import analytics.Analytics
import com.google.android.gms.internal.mlkit_vision_barcode.lb_2
import featureflags.FeatureFlags
import java.util.Locale
import mediacarousel.MediaItem
import mediacarousel.SetMediaCarouselDataUseCase
import navargs.ArgsBuilder
import app.posting.screen.PostingDetailScreen
import app.productdetail.ProductDetailScreen
import app.navigation.screens.CompensationDialogScreen
import app.navigation.screens.CustomerDialogScreen
import app.navigation.screens.ReturnDetailScreen
import app.navigation.screens.ReturnHistoryDialogScreen
import app.navigation.screens.ReturnStepperScreen
import app.navigation.screens.DalreMexScreen
import returnscreens.WarehouseInfoScreen
import ru.renlero.seller.localization.api.domain.model.AppUrls
import ru.renlero.seller.operationsStream.api.core.OperationsFeatureFlags
import ru.renlero.seller.returns.common.domain.ReturnSideEffectFactory
import ru.renlero.seller.returns.detail.common.domain.GetReturnHelpLinkByCodeUseCase
import ru.renlero.seller.returns.detail.common.domain.SendReturnDetailActionUseCase
import ru.renlero.seller.returns.detail.master.domain.model.ReturnActionNavigation
import ru.renlero.seller.returns.detail.master.domain.usecases.GetActionNavUseCase
import ru.renlero.seller.returns.detail.master.domain.usecases.GetExternalPhoneUseCase
import ru.renlero.seller.returns.detail.master.domain.usecases.GetReturnDetailsUseCase
import ru.renlero.seller.returns.detail.master.domain.usecases.GetReturnUrlUseCase
import ru.renlero.seller.returns.detail.master.domain.usecases.GetStepperKeyUseCase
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
import app.webview.SetOzonWebViewDataUseCase

class ReturnDetailViewModel(
    private val appRouter: ExternalRouter,
    private val screenRouter: ScreenRouter,
    private val setMediaCarouselDataUseCase: SetMediaCarouselDataUseCase,
    private val getReturnDetailsUseCase: GetReturnDetailsUseCase,
    private val getExternalPhoneUseCase: GetExternalPhoneUseCase,
    private val setOzonWebViewDataUseCase: SetOzonWebViewDataUseCase,
    private val getReturnUrlUseCase: GetReturnUrlUseCase,
    private val getActionNavUseCase: GetActionNavUseCase,
    private val getStepperKeyUseCase: GetStepperKeyUseCase,
    private val sendReturnDetailActionUseCase: SendReturnDetailActionUseCase,
    private val getReturnHelpLinkByCodeUseCase: GetReturnHelpLinkByCodeUseCase
) : FlowViewModel<ReturnDetailViewState, ReturnDetailAction>(ReturnDetailViewState()) {

    override val analyticsName: String = "return_detail"

    /**
     * Must be set by OnArgsTaken before returnId or schemeType is read, which includes the first
     * load in markScreenReady.
     */
    private var arguments: NavArgs<ReturnDetailScreen> by LateInitProperty("Аргументы не переданы")

    // Needed to store pending action id during dialog confirmation
    private var pendingActionId: String? = null

    private val schemeType: String
        get() = arguments.let { args -> args[args.screen.DELIVERY_SCHEMA_ARG_KEY] }

    private val returnId: String
        get() = arguments.let { args -> args[args.screen.RETURN_ITEM_ID_ARG_KEY] }

    /**
     * Result handlers are registered together with the first full load, so decisions made on child
     * screens refresh this screen.
     */
    override fun markScreenReady() {
        super.markScreenReady()
        setLoading(LoadingType.FULL)

        // Failures only show a snackbar and keep the current details. No reload is started.
        screenRouter.onSignal("decision_connection_fail") {
            setViewState(
                viewState.withSnackBar(
                    sideEffect = ReturnSideEffectFactory.createNetWorkError(),
                )
            )
        }
        screenRouter.onSignal("decision_server_fail") {
            setViewState(
                viewState.withSnackBar(
                    sideEffect = ReturnSideEffectFactory.createError(),
                )
            )
        }
        // After a successful decision the details are reloaded so the new return status is shown.
        screenRouter.onSignal("compensation_success") {
            setLoading(LoadingType.FULL)

            setViewState(
                viewState.withSnackBar(
                    sideEffect = ReturnSideEffectFactory.createCompensationSuccess(),
                )
            )
        }
        screenRouter.onSignal("rejection_success") {
            setLoading(LoadingType.FULL)

            setViewState(
                viewState.withSnackBar(
                    sideEffect = ReturnSideEffectFactory.createRejectionsSuccess(),
                )
            )
        }
        screenRouter.onResult("decision_success") { s: String ->
            setLoading(LoadingType.FULL)

            setViewState(
                viewState.withSnackBar(
                    sideEffect = ReturnSideEffectFactory.createDecisionMakingSuccess(s),
                )
            )
        }
        screenRouter.onSignal("decision_making_dialog_confirm_key") {
            // Confirm pending action if there is one
            pendingActionId?.let { actionId ->
                launchIoCoroutineWithContext(errorHandler = ReturnDetailErrorHandler(analyticsName, this)) {
                    // Runs only when an action id is pending, that is, after an OPEN_DIALOG click.
                    val message: String = sendReturnDetailActionUseCase.execute(actionId, returnId, schemeType)
                    setViewState(viewState.withSnackBar(sideEffect = ReturnSideEffectFactory.createDecisionMakingSuccess(message)))
                    // Reload after the action so the screen shows the updated return.
                    setLoading(LoadingType.FULL)
                }
            }
        }
    }

    /**
     * FULL replaces the screen with the loading state. P2R keeps the content and shows the refresh
     * indicator. Both fetch again.
     */
    internal enum class LoadingType {
        FULL,
        P2R
    }

    private fun setLoading(type: LoadingType) {
        setViewState(
            when (type) {
                LoadingType.FULL -> viewState.copy(mode = ReturnDetailViewState.ReturnDetail.Loading, isRefreshing = false)
                LoadingType.P2R -> viewState.copy(mode = ReturnDetailViewState.ReturnDetail.Content, isRefreshing = true)
            }
        )
        launchIoCoroutineWithContext(errorHandler = ReturnDetailErrorHandler(analyticsName, this)) {
            val returnDetails = getReturnDetailsUseCase.execute(returnId, schemeType)
            // Both loading types end in Content with the refresh indicator off. Failures are left
            // to ReturnDetailErrorHandler.
            setViewState(
                viewState.copy(returnDetailVO = returnDetails).copy(mode = ReturnDetailViewState.ReturnDetail.Content, isRefreshing = false)
            )
        }
    }

    override fun handleAction(action: ReturnDetailAction) {
        when (action) {
            is ReturnDetailAction.OnArgsTaken -> arguments = action.args

            ReturnDetailAction.CloseScreen -> {
                screenRouter.close()
            }

            is ReturnDetailAction.SideEffectHandled -> {
                // Clearing the effect keeps a later state emission from delivering the same
                // snackbar again.
                setViewState(viewState.copy(sideEffect = null))
            }

            is ReturnDetailAction.PhoneButtonClick -> {
                val args = ArgsBuilder(CustomerDialogScreen)
                args.putString(CustomerDialogScreen.CUSTOMER_NAME_ARG_KEY, viewState.returnDetailVO.customerName)
                args.put(CustomerDialogScreen.IS_PREMIUM_ARG_KEY, viewState.returnDetailVO.isPremium)
                args.put(CustomerDialogScreen.IS_SHOW_PHONE_ARG_KEY, viewState.returnDetailVO.isShowPhone)
                args.build()
                screenRouter.navigateTo(args)
            }

            is ReturnDetailAction.ReturnHistoryClick -> {
                val args = ArgsBuilder(ReturnHistoryDialogScreen)
                args.build()
                screenRouter.navigateTo(args)
            }

            is ReturnDetailAction.ReturnHintOpenClick -> {
                appRouter.openAppUrl(AppUrls.RETURNS_RETURN_DETAILS_HELP)
            }

            is ReturnDetailAction.MakeDecisionClick -> {
                val isFbs = schemeType == "FBS"
                val id = returnId
                // Any scheme other than exactly "FBS" (case-sensitive, so "fbs" as well) takes the
                // rfbs path. For scheme FBS, id "123" and an English locale the URL becomes
                // ".../app/returns/details/fbs/123?locale=en".
                val path = if (isFbs) "app/returns/details/fbs/" else "app/returns/details/rfbs/"
                val locale = getReturnUrlUseCase.getAppLanguageUseCase.execute().locale
                val isChinese = locale == Locale.CHINESE ||
                    locale == Locale.CHINA ||
                    locale == Locale.SIMPLIFIED_CHINESE ||
                    locale == Locale.TRADITIONAL_CHINESE
                // Every locale in the Chinese set, TRADITIONAL_CHINESE included, gets the "-Hans"
                // suffix on its language, so zh_CN and zh_TW both give "?locale=zh-Hans". Other
                // locales send only the language, so en_US gives "?locale=en".
                val localeParam = "?locale=" + (if (isChinese) locale.language + "-Hans" else locale.language)
                getReturnUrlUseCase.urlProvider.getBaseUrl()
                val url = "https://seller.marketplace.example/" + path + id + localeParam
                lb_2.H0(Analytics, "returns_make_decision_web_link")
                // The flag only picks where the page opens. The same URL goes to the in-app web
                // view or to the external browser.
                if (FeatureFlags.isEnabled(OperationsFeatureFlags.RETURN_HELP_WEB_VIEW)) {
                    val title = UiText.Resource(R.string.returns_help_web_view_screen_name)
                    setOzonWebViewDataUseCase.execute(OzonWebViewData("return_help_web_view", url, title))
                    screenRouter.navigateTo(OzonWebViewScreen.createArgs())
                } else {
                    appRouter.openInBrowser(url)
                }
            }

            is ReturnDetailAction.PhoneValueClick -> {
                setViewState(viewState.withPhoneLoading(true))
                // This uses the side-effect error handler, so a failed phone fetch does not go
                // through the full-screen handler used for loading details.
                launchIoCoroutineWithContext(errorHandler = ReturnDetailSideEffectErrorHandler(analyticsName, this)) {
                    val phone = getExternalPhoneUseCase.execute(returnId, schemeType)
                    // State is read after the request, so changes made while the phone was loading
                    // are kept.
                    val state = viewState
                    setViewState(
                        state.copy(returnDetailVO = state.returnDetailVO.copy(customerPhoneVO = CustomerPhoneVO(isPremium = false, isShowPhone = false, phone = phone)))
                    )
                }
            }

            is ReturnDetailAction.OnCallGrantedResult -> {
                // A call is made only once a phone has been fetched. With a null phone the
                // permission result is ignored.
                viewState.returnDetailVO.customerPhoneVO.phone?.let { phone ->
                    appRouter.callPhone(phone)
                }
            }

            is ReturnDetailAction.OnRefresh -> {
                setLoading(LoadingType.P2R)
            }

            is ReturnDetailAction.RetryClick -> {
                setLoading(LoadingType.FULL)
            }

            is ReturnDetailAction.ToWarehouseInfo -> {
                val args = ArgsBuilder(WarehouseInfoScreen)
                args.build()
                screenRouter.navigateTo(args)
            }

            is ReturnDetailAction.ToPostingDetails -> {
                lb_2.H0(Analytics, "returns_to_posting_details")
                screenRouter.navigateTo(PostingDetailScreen.createArgs(action.postingNumber, "FBS", ""))
            }

            is ReturnDetailAction.ToProductDetails -> {
                lb_2.H0(Analytics, "returns_to_product_details")
                screenRouter.navigateTo(ProductDetailScreen.createArgs(sku = action.sku))
            }

            is ReturnDetailAction.OnImageClicked -> {
                val productSection = viewState.returnDetailVO.productSection
                if (productSection != null) {
                    val images = productSection.images
                    // A null section or a null or empty image list opens nothing. action.position
                    // is the index the carousel starts at.
                    if (!images.isNullOrEmpty()) {
                        setMediaCarouselDataUseCase.execute(action.position, images.map { MediaItem.Image(it) })
                        screenRouter.navigateTo(MediaCarouselScreen.createArgs())
                    }
                }
            }

            is ReturnDetailAction.ActionClick -> {
                val actionId = action.id
                val buttonText = action.buttonText
                // An id with no stored action gives Pair(null, null). It can then lead only to the
                // compensation sheet (for "1020") or to no navigation.
                val (dialogText, dalreMex) = getActionNavUseCase.returnsRepository.actions[actionId] ?: Pair(null, null)
                // Ids outside this list map to a null type. Such an action can still open a visual
                // layout or the generic decision dialog.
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
                // Order of precedence: a visual layout with content wins over dialog text, then
                // partial compensation. Anything else leaves navigation null, and the click does
                // nothing.
                val navigation = if (!dalreMex?.content.isNullOrEmpty()) {
                    // The layout is stored before navigating, so the stepper branch below reads
                    // this click's layout from the cache.
                    getActionNavUseCase.saveDalreMexUseCase.cache.dalreMex = dalreMex
                    // Declinations with a layout go to the stepper, and every other type goes to
                    // the visual layout screen.
                    if (type == ActionType.DECLINATION) {
                        ReturnActionNavigation.OPEN_STEPPER
                    } else {
                        ReturnActionNavigation.OPEN_VISUAL_LAYOUT
                    }
                } else if (dialogText != null) {
                    val dialogKey = when (type) {
                        ActionType.RFBS_APPROVE_RETURN -> "return_rfbs_return_approving_dialog"
                        ActionType.RFBS_APPROVE_COMPENSATION -> "return_rfbs_compensation_approving_dialog"
                        ActionType.RFBS_COMPENSATION -> "return_rfbs_compensation_dialog"
                        ActionType.INSPECTION -> "return_inspection_dialog"
                        ActionType.FULL_COMPENSATION -> "return_full_compensation_dialog"
                        else -> "return_decision_making_dialog"
                    }
                    getActionNavUseCase.setCommonAlertDialogDataUseCase.execute(
                        CommonAlertDialogData(
                            dialogKey,
                            UiText.Plain(dialogText),
                            UiText.Resource(R.string.returns_dialog_title),
                            UiText.Plain(buttonText),
                            positiveResultKey = "decision_making_dialog_confirm_key",
                            negativeButtonText = UiText.Resource(R.string.returns_dialog_cancel),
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
                        // The stepper needs a key from the first layout element that has a
                        // stepperHeader. With no such element the click opens nothing.
                        val stepperKey = getStepperKeyUseCase.cache.dalreMex?.content
                            ?.firstOrNull { it.stepperHeader != null }
                            ?.stepperHeader
                            ?.key
                        if (stepperKey != null) {
                            val args = ArgsBuilder(ReturnStepperScreen)
                            args.put(ReturnStepperScreen.DELIVERY_SCHEMA_ARG_KEY, schemeType)
                            args.put(ReturnStepperScreen.RETURN_ID_ARG_KEY, returnId)
                            args.put(ReturnStepperScreen.STEPPER_KEY_ARG_KEY, stepperKey)
                            args.put(ReturnStepperScreen.ACTION_ID_ARG_KEY, actionId)
                            args.build()
                            screenRouter.navigateTo(args)
                        }
                    }

                    ReturnActionNavigation.OPEN_COMPENSATION_SHEET -> {
                        val args = ArgsBuilder(CompensationDialogScreen)
                        // Only PARTIAL_COMPENSATION reaches this branch, so the id is always
                        // "1020".
                        args.put(CompensationDialogScreen.ACTION_ID_ARG_KEY, "1020")
                        args.put(CompensationDialogScreen.DELIVERY_SCHEMA_ARG_KEY, schemeType)
                        args.build()
                        screenRouter.navigateTo(args)
                    }

                    ReturnActionNavigation.OPEN_VISUAL_LAYOUT -> {
                        val args = ArgsBuilder(DalreMexScreen)
                        args.put(DalreMexScreen.ACTION_ID_ARG_KEY, actionId)
                        args.put(DalreMexScreen.DELIVERY_SCHEMA_ARG_KEY, schemeType)
                        args.build()
                        screenRouter.navigateTo(args)
                    }

                    ReturnActionNavigation.OPEN_DIALOG -> {
                        // The id is kept until the dialog's positive result arrives, because the
                        // confirm signal carries no action id of its own.
                        pendingActionId = actionId
                        screenRouter.navigateTo(CommonAlertScreen.createArgs())
                    }

                    else -> Unit
                }
            }
        }
    }

}
