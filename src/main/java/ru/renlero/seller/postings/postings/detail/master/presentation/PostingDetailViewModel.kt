/*
 * Drives the posting detail screen: it loads one posting by number and warehouse type into the
 * FlowViewModel state, derives the bottom button and banners from that data, and turns user events
 * into use-case calls or navigation. Screen arguments arrive through OnArgsTaken, and if they
 * leave the warehouse type null, every load returns without doing anything. markScreenReady starts
 * the first load and registers router result and signal listeners by string key, so the pick,
 * confirm, cancel and country dialogs opened here report back into handleAction or the private
 * helpers. Most changing actions follow one order: mark the state as changing or refreshing, run
 * the use case on an IO coroutine with an error handler built from screenName, then reload the
 * posting. In-memory storages carry data between screens (selected countries, products to cancel,
 * banner flags, arbitration postings) and are cleared on back, after each load or in onCleared.
 */
package ru.renlero.seller.postings.postings.detail.master.presentation

import app.info.AppActionRepository
import analytics.Analytics
import analytics.ButtonElement
import androidx.lifecycle.viewModelScope
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import confirmdialog.ConfirmDialogData
import confirmdialog.ResourceProvider
import app.request.RequestParams
import newconfirm.DocumentSender
import kotlinx.coroutines.launch
import navigation.ScreenBuilder
import app.posting.detail.PostingDetailBanner
import app.posting.screen.ArbitrationScreen
import app.posting.screen.CancelPostingDialogScreen
import app.posting.screen.ChooseCountryScreen
import app.posting.screen.SoldaRenScreen
import app.posting.screen.MandatoryMarkInputDialogScreen
import app.posting.screen.PostingDetailScreen
import app.posting.screen.PostingListScreen
import app.posting.screen.PostingSplitScreen
import printing.LabelPrinter
import app.productdetail.ProductDetailScreen
import ru.renlero.seller.localization.api.domain.model.AppUrls
import ru.renlero.seller.postings.carriages.detail.master.domain.DownloadAndSavePdfUseCase
import ru.renlero.seller.postings.core.PostingDetailEndpoints
import ru.renlero.seller.postings.postings.arbitration.master.domain.ArbitrationPostingsProvider
import ru.renlero.seller.postings.postings.arbitration.master.domain.ChangeToAwaitingDeliveryUseCase
import ru.renlero.seller.postings.postings.cancel.presentation.model.CancelType
import ru.renlero.seller.postings.postings.common.data.FlagStorage
import ru.renlero.seller.postings.postings.common.data.ItemStorage
import ru.renlero.seller.postings.postings.common.data.PostingsCache
import ru.renlero.seller.postings.postings.common.presentation.model.PostingCancelReasonItem
import ru.renlero.seller.postings.postings.common.data.RequestStateStorage
import ru.renlero.seller.postings.postings.common.domain.CancelPostingUseCase
import ru.renlero.seller.postings.postings.common.domain.NewAssemblyType
import ru.renlero.seller.postings.postings.common.domain.PickDialogFactory
import ru.renlero.seller.postings.postings.common.domain.PostingShipUseCase
import ru.renlero.seller.postings.postings.common.domain.PostingSideEffectFactory
import ru.renlero.seller.postings.postings.common.domain.ReCallUseCase
import ru.renlero.seller.postings.postings.common.domain.useCases.LabelCreateUseCase
import ru.renlero.seller.postings.postings.common.domain.useCases.LabelGetUseCase
import ru.renlero.seller.postings.postings.common.domain.useCases.LabelStatusUseCase
import ru.renlero.seller.postings.postings.common.domain.useCases.SetPostingStatusDeliveredUseCase
import ru.renlero.seller.postings.postings.common.domain.useCases.SetPostingStatusDeliveringUseCase
import ru.renlero.seller.postings.postings.common.domain.useCases.SetPostingStatusLastMileUseCase
import ru.renlero.seller.postings.postings.common.presentation.confirmDialog.ConfirmDialogDataFactory
import ru.renlero.seller.postings.postings.common.presentation.model.LabelStatusVO
import ru.renlero.seller.postings.postings.common.presentation.model.ManufactureCountryVO
import ru.renlero.seller.postings.postings.common.presentation.vo.PostingStatusVO
import ru.renlero.seller.postings.postings.common.presentation.vo.WarehouseTypeVO
import ru.renlero.seller.postings.postings.detail.master.domain.BannersStorageHolder
import ru.renlero.seller.postings.postings.detail.master.domain.GetPostingDetailByIdUseCase
import ru.renlero.seller.postings.postings.detail.master.domain.GetProxyPhoneUseCase
import ru.renlero.seller.postings.postings.detail.master.domain.LoadNotAcceptedPostingsUseCase
import ru.renlero.seller.postings.postings.detail.master.domain.SetPostingProductCountryUseCase
import ru.renlero.seller.postings.postings.detail.master.presentation.model.CustomerPhoneState
import ru.renlero.seller.postings.postings.detail.master.presentation.model.PostingDetailBottomButtonAction
import ru.renlero.seller.postings.postings.detail.master.presentation.model.PostingDetailKebabType
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.CoroutineLauncher
import ru.renlero.seller_app.core.ViewEventBus
import ru.renlero.seller_app.core.android.api.totalTime.TotalTimeStarter
import ru.renlero.seller_app.core.api.analytics.AnalyticsEvent
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import ru.renlero.seller_app.core.utils.launchIoCoroutineWithContext
import ru.renlero.seller_app.platform_stream.api.feature_toggles.PlatformFeatureFlags
import ru.renlero.uikit.widgets.DisclaimerPreset
import screens.ConfirmDialogScreen
import screens.NewConfirmDialogScreen
import screens.PickDialogScreen
import app.core.time.UiText
import app.util.ViewUtils

/**
 * The use cases and storages are injected, and the state starts as PostingDetailViewState.EMPTY
 * until the first load fills content.
 */
class PostingDetailViewModel(
    private val appActionRepository: AppActionRepository,
    private val appCoroutineScope: CoroutineLauncher,
    internal val appRouter: ExternalRouter,
    private val arbitrationInMemoryStorage: PostingsCache,
    private val bannersInMemoryStorage: FlagStorage,
    private val changeToAwaitingDeliveryUseCase: ChangeToAwaitingDeliveryUseCase,
    internal val eventBus: ViewEventBus,
    private val soldaRenInMemoryStorage: ItemStorage,
    private val getPostingByIdUseCase: GetPostingDetailByIdUseCase,
    private val getPostingDetailBannersUseCase: BannersStorageHolder,
    private val loadNotAcceptedPostingsUseCase: LoadNotAcceptedPostingsUseCase,
    private val partialCancelPostingUseCase: CancelPostingUseCase,
    private val productsToCancelInMemoryStorage: RequestStateStorage,
    private val router: ScreenRouter,
    private val setConfirmDialogDataUseCase: ResourceProvider,
    private val setDataForPickDialogUseCase: LabelPrinter,
    private val setDataNewConfirmDialogUseCase: DocumentSender,
    private val setNotAcceptedPostingByNumberUseCase: ArbitrationPostingsProvider,
    internal val setPostingProductCountryUseCase: SetPostingProductCountryUseCase,
    private val setPostingShipmentUseCase: PostingShipUseCase,
    internal val setPostingStatusDeliveringUseCase: SetPostingStatusDeliveringUseCase,
    internal val setPostingStatusLastMileUseCase: SetPostingStatusLastMileUseCase,
    internal val setPostingStatusDeliveredUseCase: SetPostingStatusDeliveredUseCase,
    private val labelCreateUseCase: LabelCreateUseCase,
    private val labelStatusUseCase: LabelStatusUseCase,
    private val labelGetUseCase: LabelGetUseCase,
    private val reCallUseCase: ReCallUseCase,
    private val downloadAndSavePdfUseCase: DownloadAndSavePdfUseCase,
    internal val getProxyPhoneUseCase: GetProxyPhoneUseCase,
) : FlowViewModel<PostingDetailViewState, PostingDetailEvent>(
    PostingDetailViewState.EMPTY,
) {
    // Passed to every error handler created here, so errors and analytics from this screen carry
    // this name.
    override val screenName = "posting_detail"
    // Empty until OnArgsTaken sets it; status changes, label calls, phone lookup, cancel arguments
    // and arbitration lookup all send this value.
    internal var postingNumber: String = ""
    // Null until OnArgsTaken parses it; loadPostingById does nothing while it is null, and
    // WarehouseTypeVO.valueOf throwing on an unknown name also leaves it null.
    private var warehouseType: WarehouseTypeVO? = null
    // Set from the screen arguments and handed back as the "postings_refresh" result on back, and
    // forwarded when another posting's detail is opened.
    private var associatedPostingNumber: String = ""

    // Товар, для которого выбирается страна
    private var productIdForCountry: String? = null

    // Clears the banner flags so a new instance of this screen starts with its banners
    // undismissed.
    override fun onCleared() {
        bannersInMemoryStorage.clear()
        super.onCleared()
    }

    // Order matters: the feature flag and timing tracker are set before the first FULL load, and
    // the listeners below are registered once per call.
    override fun markScreenReady() {
        super.markScreenReady()

        // Stored in state so the view can choose hitch tracking by the P2R-aware platform flag.
        val isP2RHitchEnabled = ViewUtils.isFeatureEnabled(PlatformFeatureFlags.P2R_AWARE_HITCH_TRACKER)
        setViewState(viewState.copy(isNewHitchTrackingEnabled = isP2RHitchEnabled))

        // Starts total-time tracking for this screen's endpoints with this view model as owner.
        TotalTimeStarter.startTracking(PostingDetailEndpoints(), this)

        // The first load replaces the whole screen with the loading mode.
        loadPostingById(LoadingType.FULL)

        // The country screen answers here; the product id saved by OnChooseCountry tells which
        // product gets the country, with an empty id if none was saved.
        router.onResult<ManufactureCountryVO>("chosen_country") { country ->
            viewModelScope.launch {
                // The reload starts only after the country is saved, so the new content shows the
                // selection.
                setPostingProductCountryUseCase.execute(productIdForCountry.orEmpty(), postingNumber, country)
                loadPostingById()
            }
        }

        // Any other screen can ask for a reload by sending this signal.
        router.onSignal("posting_update_key") {
            loadPostingById()
        }

        // Resets the country banner flag so updateBanners can show the country banner again.
        router.onSignal("back_to_mandatory_mark_input") {
            setViewState(viewState.copy(isCountryInfoBannerShown = false))
            updateBanners()
        }

        // The kebab's pick dialog answers with the picked item's key: starting a dispute loads the
        // not-accepted postings and opens the arbitration screen; cancelling opens the cancel dialog.
        router.onResult<String>("PICKED_ITEM_KEY_RESULT") { key ->
            if (key == "more_item_start_arbitration_key") {
                handleAction(PostingDetailEvent.OnReloadClicked)
            } else if (key == "more_item_cancel_key") {
                handleAction(PostingDetailEvent.OnCancelClicked)
            } else {
                loadPostingById()
            }
        }

        // Opens the whole-posting cancel dialog: the empty product id means no single product is
        // picked.
        router.onSignal("more_item_cancel_key") {
            openCancelScreen(CancelType.DEFAULT_CANCEL, "")
        }

        // The split dialog's assemble key here assembles the posting whole; its split key
        // "assembly_split_cancel" below opens the split screen.
        router.onSignal("assembly_confirm_key") {
            // Uses the postingId from loaded content; with no content it is null and
            // assemblePosting returns at once.
            assemblePosting(viewState.content?.postingId)
        }

        // Opens the split screen in place of assembling the posting whole.
        router.onSignal("assembly_split_cancel") {
            router.navigateTo(PostingSplitScreen.builder())
        }

        // The cancel dialog answers with the chosen reason: the posting is cancelled with it, then reloaded.
        router.onResult<PostingCancelReasonItem>("cancel_accepted_key") { reason ->
            handleAction(PostingDetailEvent.CancelPosting(reason))
        }

        // Both arbitration signals lead to the same action for this single posting.
        router.onSignal("arbitration_for_all") {
            openArbitration()
        }

        router.onSignal("arbitration_for_one") {
            openArbitration()
        }

        // The courier dialog's secondary button sends this signal; the courier phone from content
        // is copied, and nothing happens when it is null.
        router.onSignal("courier_phone_copy") {
            copyPostingNumber(viewState.content?.courierPhone)
        }

        // Dials only when a courier phone exists in the loaded content.
        router.onSignal("courier_phone_call") {
            viewState.content?.courierPhone?.let(appRouter::dialPhone)
        }

        // Copies the proxy phone fetched by OnCustomerPhoneClicked; before a fetch the number is
        // null and nothing is copied.
        router.onSignal("customer_phone_copy") {
            copyPostingNumber(viewState.customerPhoneState.phoneNumber)
        }

        router.onSignal("customer_phone_call") {
            viewState.customerPhoneState.phoneNumber?.let(appRouter::dialPhone)
        }
    }

    // Copies any phone string to the clipboard; null input is ignored.
    internal fun copyPostingNumber(phoneNumber: String?) {
        if (phoneNumber == null) return
        // The "copied" snackbar is added only when the clipboard call reports success.
        if (appActionRepository.copyToClipboard(phoneNumber)) {
            setViewState(viewState.withSideEffect(PostingSideEffectFactory.createPhoneNumberCopiedMessage()))
        }
    }

    // Ships the posting as one whole assembly; null or blank ids are ignored.
    private fun assemblePosting(postingID: String?) {
        if (postingID.isNullOrBlank()) return

        // Hides the status-changing buttons until the reload restores the bottom button.
        setViewState(viewState.withStatusChanging())

        // Errors from shipping go to PostingErrorHandler, which skips the analytics, reload and
        // success message below.
        launchIoCoroutineWithContext(PostingErrorHandler(screenName, this)) {
            setPostingShipmentUseCase.shipPosting(
                postingNumber = postingID,
                assemblyType = NewAssemblyType.ASSEMBLY_DEFAULT_POSTING,
            )

            // Logged only after shipping returns, with the posting id as the event parameter.
            Analytics.instance.logEvent(
                AnalyticsEvent.UiEvent(
                    ButtonElement(
                        "fbs_ship_details",
                        mapOf(
                            "posting_number" to postingID,
                        ),
                    ),
                    null,
                ),
            )
            // A FULL reload rebuilds content and bottom button for the new status.
            loadPostingById(LoadingType.FULL)
            // The reload runs in its own coroutine, so this success message is set before it
            // finishes; the reload later copies the state it reads, which by then holds the
            // message.
            setViewState(viewState.withSideEffect(PostingSideEffectFactory.createAssemblyPostingSuccess()))
        }
    }

    /**
     * Загружает постинг по идентификатору.
     * @param isP2REnabled тип загрузки (полная или по P2R)
     */
    private fun loadPostingById(isP2REnabled: LoadingType = LoadingType.FULL) {
        // Without a parsed warehouse type no request is made and the state stays as it is.
        val warehouseVO = warehouseType ?: return
        // FULL shows the loading mode and drops the bottom button; P2R keeps the content on screen
        // and only raises the refreshing flag.
        val state = when (isP2REnabled) {
            LoadingType.FULL -> {
                // В случае запроса не по P2R обновляем весь экран, поэтому сбрасываем кнопку,
                // флаг обновления списка и флаг ожидания запроса
                viewState.copy(
                    mode = PostingDetailViewState.Mode.Loading,
                    bottomButtonState = null,
                    isRefreshing = false,
                    isWaitingResponse = false,
                )
            }

            LoadingType.P2R -> {
                // В случае запроса по P2R не обновляем весь экран, поэтому выставляем флаг обновления списка
                // и не выставляем флаг ожидания запроса (отсутствие кнопки обновления списка)
                viewState.copy(
                    isRefreshing = true,
                    isWaitingResponse = false,
                )
            }
        }
        // The loading or refreshing state is shown before the request starts.
        setViewState(state)

        // Request failures go to ErrorStateHandler, and the content state below is then not set.
        launchIoCoroutineWithContext(ErrorStateHandler(screenName, this)) {
            // Fetches the posting for the saved number and warehouse type.
            val postingDetail = getPostingByIdUseCase.execute(postingNumber, warehouseVO)
            val soldaRen = soldaRenInMemoryStorage.itemsByKey
            // Read after the request, so changes made meanwhile, such as a snackbar, are kept in
            // the copy.
            val currentState = viewState
            // When countries are needed, the selections held in the storage are applied to the
            // fetched posting; otherwise the posting is used as fetched.
            val withProductsCountry = if (postingDetail.isCountryNeeded) {
                currentState.applySelection(soldaRen, postingDetail)
            } else {
                postingDetail
            }
            // Content, bottom button and both loading flags are set in one step, so the view never
            // sees content with a stale button.
            setViewState(
                currentState.copy(
                    mode = PostingDetailViewState.Mode.Content,
                    content = withProductsCountry,
                    bottomButtonState = PostingDetailViewState.createBottomButtonState(withProductsCountry),
                    isRefreshing = false,
                    isWaitingResponse = false,
                ),
            )
            // Each successful load clears the products chosen for cancel.
            productsToCancelInMemoryStorage.clear()
            // Banners depend on the new content, so they are rebuilt after it is set.
            updateBanners()
        }
    }

    // Central event dispatcher; events not matched below are ignored.
    override fun handleAction(action: PostingDetailEvent) {
        when (action) {
            is PostingDetailEvent.OnRetry -> {
                // Retry reloads the posting for the current posting number.
                loadPostingById(LoadingType.FULL)
            }

            is PostingDetailEvent.CancelPosting -> {
                // Скрыть кнопки действий-изменения
                setViewState(viewState.withStatusChanging())
                // The reason is also handed to the error handler, which receives it with the
                // failure.
                val cancelReason = action.cancelReason
                launchIoCoroutineWithContext(CancelPostingErrorHandler(screenName, this, cancelReason)) {
                    // Sends the reason id, hint and partial flag; the success message and reload
                    // follow only if this call returns.
                    partialCancelPostingUseCase.execute(cancelReason.id, cancelReason.hint, cancelReason.isPartial)
                    // Сообщение об отмене заказа (success)
                    setViewState(viewState.withSideEffect(PostingSideEffectFactory.createCancelPostingSuccess()))
                    // Перезагружаем данные постинга
                    loadPostingById(LoadingType.FULL)
                }
            }

            is PostingDetailEvent.OnCloseClicked -> {
                // Перезагружаем данные постинга
                loadPostingById(LoadingType.FULL)
            }

            is PostingDetailEvent.GoToProductDetails -> {
                // Логгирование действия по нажатию - перейти к продукту по кнопке в Posting Detail
                AppUtils.logButtonClick(Analytics, "posting_to_product")
                // Переход к информации о продукте
                router.navigateTo(ProductDetailScreen.createRoute(sku = action.sku))
            }

            is PostingDetailEvent.OnRefresh -> {
                // Pull-style refresh events open the arbitration screen directly here, without a
                // reload.
                router.navigateTo(ArbitrationScreen.createBuilder())
            }

            is PostingDetailEvent.OnOpenArbitrationClicked -> {
                openArbitration()
            }

            is PostingDetailEvent.OnReloadClicked -> {
                // Shows the refreshing state while the not-accepted postings load.
                setViewState(viewState.withRefreshing())
                // openArbitration runs only after the load finishes, so the cache lookup sees the
                // loaded postings; a failure stops at LoadErrorHandler.
                launchIoCoroutineWithContext(LoadErrorHandler(screenName, this)) {
                    loadNotAcceptedPostingsUseCase.execute()
                    openArbitration()
                }
            }

            is PostingDetailEvent.OnArgsTaken -> {
                // Sets the screen's identity: the posting number, its associated number and the
                // warehouse type, all used by later loads.
                val args = action.args
                associatedPostingNumber = args.getArg(args.screen.originalPostingId)
                postingNumber = args.getArg(args.screen.postingId)
                // runCatching turns an unknown warehouse name into null instead of crashing.
                warehouseType = runCatching {
                    WarehouseTypeVO.valueOf(args.getArg(args.screen.warehouse))
                }.getOrNull()
            }

            is PostingDetailEvent.OnAssociatedPostingClicked -> {
                // Opens another posting's detail with the same warehouse name, an empty string
                // when none was parsed, and the current associated number.
                router.navigateTo(
                    PostingDetailScreen.withArguments(
                        action.postingId,
                        warehouseType?.name ?: "",
                        associatedPostingNumber,
                    ),
                    true,
                ) { }
            }

            is PostingDetailEvent.OnBackClicked -> {
                // Runs on the app scope, so the back handling and reload of not-accepted postings
                // can finish after this screen closes.
                appCoroutineScope.launchIO {
                    runOnBackPressed()
                    loadNotAcceptedPostingsUseCase.execute()
                }
                // Both storages are cleared so the next screen starts without this posting's
                // selections.
                productsToCancelInMemoryStorage.clear()
                soldaRenInMemoryStorage.clear()
                // The previous screen receives the associated posting number under
                // "postings_refresh".
                router.setResult(associatedPostingNumber, "postings_refresh")
            }

            is PostingDetailEvent.OnBannerClosed -> {
                // Each id matches the one the banner's close event sends in updateBanners.
                when (action.bannerId) {
                    "mandatory_mark_required_banner" -> {
                        // Closing this banner sets the flag to true.
                        setViewState(viewState.copy(isMandatoryMarkBannerShown = true))
                    }
                    "country_info_banner" -> {
                        // Once true, updateBanners skips the country banner until the
                        // mandatory-mark signal resets it.
                        setViewState(viewState.copy(isCountryInfoBannerShown = true))
                    }
                    "split_posting_capability_banner" -> {
                        // updateBanners reads the pending flag from the banners holder's storage,
                        // and a pending flag hides the split banner.
                        bannersInMemoryStorage.pending = true
                    }
                    "packaging_requires_banner" -> {
                        // Once set, the flag is never reset here, so later updates skip this
                        // banner.
                        if (!bannersInMemoryStorage.loaded) {
                            bannersInMemoryStorage.loaded = true
                        }
                    }
                }
                // The list is rebuilt at once so the closed banner leaves the screen.
                updateBanners()
            }

            is PostingDetailEvent.OnLoadMore -> {
                // The bottom button's click type picks the action; any other type does nothing.
                val buttonAction = viewState.bottomButtonState?.clickType as? PostingDetailBottomButtonAction
                when (buttonAction) {
                    // Assembly starts with a split choice only when more than one unit is present.
                    PostingDetailBottomButtonAction.ASSEMBLE_FLAG_KM -> {
                        viewState.content?.let {
                            // One unit cannot be split, so one is the largest count that assembles
                            // directly.
                            val minQuantityForSplit = 1
                            val countProducts = it.products.sumOf { product -> product.quantity }
                            // Example: two products of quantity 1 sum to 2, which is more than 1,
                            // so the split dialog opens; one product of quantity 1 assembles at
                            // once.
                            if (countProducts > minQuantityForSplit) {
                                val confirmDialogData = ConfirmDialogData(
                                    analyticsScreenName = "assembly_split_dialog",
                                    title = UiText.ArgumentsText(
                                        R.string.new_posting_assembly_dialog_split_title,
                                        emptyArray<Any>().toList(),
                                    ),
                                    description = UiText.ArgumentsText(
                                        R.string.new_posting_assembly_dialog_description_split_label,
                                        emptyArray<Any>().toList(),
                                    ),
                                    cancelButtonKey = "assembly_split_cancel",
                                    cancelButtonText = UiText.ArgumentsText(
                                        R.string.posting_assembly_success_dialog_split_button_label,
                                        emptyArray<Any>().toList(),
                                    ),
                                    confirmButtonKey = "assembly_confirm_key",
                                    confirmButtonText = UiText.ArgumentsText(
                                        R.string.posting_assembly_dialog_button_label,
                                        emptyArray<Any>().toList(),
                                    ),
                                    testDialogTag = "posting_confirm_assembly_splittable_dialog",
                                )
                                val nextScreen = MandatoryMarkInputDialogScreen
                                // The dialog data is stored before navigation; its button keys
                                // "assembly_split_cancel" and "assembly_confirm_key" match the
                                // signals registered in markScreenReady.
                                setConfirmDialogDataUseCase.setData(confirmDialogData)

                                router.navigateTo(
                                    ConfirmDialogScreen.show(),
                                )
                            } else {
                                // A single unit skips the dialog and ships the whole posting.
                                assemblePosting(it.postingId)
                            }
                        }
                    }

                    // The whole-posting cancel, with no product picked.
                    PostingDetailBottomButtonAction.CANCEL -> {
                        openCancelScreen(CancelType.DEFAULT_CANCEL, "")
                    }

                    // Each of the three status buttons logs a click, hides the action buttons,
                    // calls its use case and reloads; a failure shows the error message built
                    // beforehand for that status.
                    PostingDetailBottomButtonAction.NON_INT_TO_DELIVERED -> {
                        AppUtils.logButtonClick(Analytics, "posting_to_delivered")
                        setViewState(viewState.withStatusChanging())
                        val sideEffect = PostingSideEffectFactory.createNonIntToDeliveredError()
                        // The error message is created before launch so the handler can show it if
                        // the status call fails.
                        launchIoCoroutineWithContext(FallbackErrorHandler(screenName, this, sideEffect)) {
                            setPostingStatusDeliveredUseCase.execute(postingNumber)
                            loadPostingById()
                        }
                    }

                    PostingDetailBottomButtonAction.NON_INT_TO_DELIVERING -> {
                        AppUtils.logButtonClick(Analytics, "posting_to_delivering")
                        setViewState(viewState.withStatusChanging())
                        val sideEffect = PostingSideEffectFactory.createNonIntToDeliveringError()
                        launchIoCoroutineWithContext(FallbackErrorHandler(screenName, this, sideEffect)) {
                            setPostingStatusDeliveringUseCase.execute(postingNumber)
                            loadPostingById()
                        }
                    }

                    PostingDetailBottomButtonAction.NON_INT_TO_LAST_MILE -> {
                        AppUtils.logButtonClick(Analytics, "posting_to_last_mile")
                        setViewState(viewState.withStatusChanging())
                        val sideEffect = PostingSideEffectFactory.createNonIntToLastMileError()
                        launchIoCoroutineWithContext(FallbackErrorHandler(screenName, this, sideEffect)) {
                            setPostingStatusLastMileUseCase.execute(postingNumber)
                            loadPostingById()
                        }
                    }

                    // Opens the same screen as OnSoldaRenClicked and OnAdditionalInfoClicked, for
                    // this posting number.
                    PostingDetailBottomButtonAction.TO_ADDITIONAL_INFO -> {
                        router.navigateTo(
                            ScreenBuilder(SoldaRenScreen).apply {
                                addArgument(SoldaRenScreen.postingNumberArgument, postingNumber)
                            }.build(),
                        )
                    }

                    // Moves just this posting to awaiting delivery, sent as a one-item list.
                    PostingDetailBottomButtonAction.ARBITRATION_TO_AWAITING_DELIVERY -> {
                        AppUtils.logButtonClick(Analytics, "posting_awaiting_delivery")
                        setViewState(viewState.withStatusChanging())
                        val sideEffect = PostingSideEffectFactory.createPostingAddToDeliveringError()
                        launchIoCoroutineWithContext(FallbackErrorHandler(screenName, this, sideEffect)) {
                            // The reload runs only after the status change succeeds.
                            changeToAwaitingDeliveryUseCase.execute(listOf(postingNumber))
                            loadPostingById()
                        }
                    }

                    // Printing has two stages: without a task id a label task is created and the
                    // posting reloaded; with one, the task status is polled and the file fetched.
                    PostingDetailBottomButtonAction.PRINT_LABEL -> {
                        AppUtils.logButtonClick(Analytics, "posting_details_label_get")
                        val taskId = viewState.content?.taskId
                        // A null or blank task id means no label task exists yet.
                        if (taskId.isNullOrBlank()) {
                            setViewState(viewState.withRefreshing())
                            val sideEffect = PostingSideEffectFactory.createUnknownError()
                            launchIoCoroutineWithContext(FallbackErrorHandler(screenName, this, sideEffect)) {
                                // Creates the task for this posting only; the reload then brings
                                // the content and bottom button up to date.
                                labelCreateUseCase.execute(listOf(postingNumber))
                                loadPostingById()
                            }
                        } else {
                            // A task id exists, so its status is polled before the file is
                            // downloaded.
                            checkAndPrintLabel()
                        }
                    }

                    else -> {}
                }
            }

            is PostingDetailEvent.OnCancelClicked -> {
                openCancelScreen(CancelType.DEFAULT_CANCEL, "")
            }

            is PostingDetailEvent.OnChooseCountry -> {
                // Kept until the country result arrives in markScreenReady's listener.
                productIdForCountry = action.productId
                router.navigateTo(ScreenBuilder(ChooseCountryScreen).build())
            }

            is PostingDetailEvent.OnPartialCancelClicked -> {
                // Opens the cancel dialog for one product, with the partial type and its product
                // id.
                openCancelScreen(CancelType.PARTIAL_CANCEL, action.productId)
            }

            // A product's minus button: the partial cancel of that product, whose dialog counts the units off.
            is PostingDetailEvent.OnMinusButtonClicked -> {
                openCancelScreen(CancelType.PARTIAL_CANCEL, action.productId)
            }

            is PostingDetailEvent.OnKebabClicked -> {
                // No kebab type in the bottom button state means the kebab opens nothing.
                val kebabType = viewState.bottomButtonState?.kebabType as? PostingDetailKebabType
                if (kebabType != null) {
                    // Набор пунктов меню зависит от порядкового номера типа меню
                    when (kebabType.ordinal) {
                        // Ordinal 2 offers arbitration and cancel, ordinal 1 only cancel, any
                        // other ordinal no menu; the pick result comes back through
                        // "PICKED_ITEM_KEY_RESULT".
                        2 -> {
                            setDataForPickDialogUseCase.setData(PickDialogFactory.getArbitrationAndCancelOptions())
                            router.navigateTo(PickDialogScreen.show())
                        }
                        1 -> {
                            setDataForPickDialogUseCase.setData(PickDialogFactory.getCancelOptions())
                            router.navigateTo(PickDialogScreen.show())
                        }
                        else -> {}
                    }
                }
            }

            is PostingDetailEvent.OnPostingNumberCopyClicked -> {
                AppUtils.logButtonClick(Analytics, "posting_number_copy")
                // The analytics click is logged even when the copy fails; the message appears only
                // on success.
                if (appActionRepository.copyToClipboard(action.postingNumber)) {
                    setViewState(viewState.withSideEffect(PostingSideEffectFactory.createPostingIdCopied()))
                }
            }

            is PostingDetailEvent.OnSupportClicked -> {
                loadPostingById(LoadingType.FULL)
            }

            is PostingDetailEvent.OnPullToRefresh -> {
                // P2R keeps the content visible while reloading.
                loadPostingById(LoadingType.P2R)
            }

            is PostingDetailEvent.OnSideEffectHandled -> {
                // Clears the shown snackbar so the same message is not shown again.
                setViewState(viewState.copy(snackBar = null))
            }

            is PostingDetailEvent.OnSoldaRenClicked -> {
                // Passes this posting number as the screen's only argument.
                router.navigateTo(ScreenBuilder(SoldaRenScreen).addArgument(SoldaRenScreen.postingNumberArgument, postingNumber).build())
            }

            is PostingDetailEvent.OnPackagingRequirementsClicked -> {
                Analytics.instance.logEvent(AnalyticsEvent.UiEvent(ButtonElement("packaging_requirements", null), null))
                // Logs the tap, then opens the packaging requirements link from the localized
                // URLs.
                appRouter.openLink(AppUrls.POSTINGS_PACKAGING_REQUIREMENTS_INFO_URL)
            }

            is PostingDetailEvent.OnAdditionalInfoClicked -> {
                router.navigateTo(
                    ScreenBuilder(SoldaRenScreen).apply {
                        addArgument(SoldaRenScreen.postingNumberArgument, postingNumber)
                    }.build(),
                )
            }

            is PostingDetailEvent.OnCourierPhoneClicked -> {
                // No courier phone in content means no dialog opens.
                val courierPhone = viewState.content?.courierPhone
                if (courierPhone != null) {
                    // The confirm identifier "courier_phone_call" and cancel signal
                    // "courier_phone_copy" match listeners registered in markScreenReady, so the
                    // dialog's buttons dial or copy.
                    setDataNewConfirmDialogUseCase.setData(
                        RequestParams(
                            key = "posting_courier_phone_dialog",
                            title = UiText.PlainText(courierPhone),
                            subtitle = UiText.ResourceText(R.string.postings_courier_phone_label),
                            onConfirmActionIdentifier = "courier_phone_call",
                            confirmButtonText = UiText.ResourceText(R.string.postings_call_phone_action_text),
                            secondaryButtonIconId = R.drawable.ic_m_copy,
                            cancelSignal = "courier_phone_copy",
                            secondaryButtonTitle = UiText.ResourceText(R.string.postings_copy_phone_action_text),
                        ),
                    )
                    // The dialog reads the data stored just above, so the store must come first.
                    router.navigateTo(NewConfirmDialogScreen.show())
                }
            }

            is PostingDetailEvent.OnCustomerPhoneClicked -> {
                // First tap fetches the proxy number; later taps open a dialog based on the
                // result; while Loading, taps are ignored so no second request starts.
                when (viewState.customerPhoneState.mode) {
                    CustomerPhoneState.CustomerPhoneMode.NotRequested -> {
                        if (viewState.customerPhoneState.mode == CustomerPhoneState.CustomerPhoneMode.NotRequested) {
                            val state = viewState
                            setViewState(
                                state.copy(
                                    customerPhoneState = CustomerPhoneState(
                                        CustomerPhoneState.CustomerPhoneMode.Loading,
                                        null,
                                        state.customerPhoneState.textLabel,
                                    ),
                                ),
                            )
                            // The mode is Loading from here, so a failing request leaves the mode
                            // to PostingDetailErrorHandler.
                            launchIoCoroutineWithContext(PostingDetailErrorHandler(screenName, this)) {
                                val phone = getProxyPhoneUseCase.execute(postingNumber)
                                // A null or blank number becomes NoPhone, otherwise GotPhone,
                                // which decides the dialog on the next tap.
                                val mode = if (phone.isNullOrBlank()) {
                                    CustomerPhoneState.CustomerPhoneMode.NoPhone
                                } else {
                                    CustomerPhoneState.CustomerPhoneMode.GotPhone
                                }
                                // The state is re-read after the request and the text label is
                                // carried over.
                                setViewState(
                                    viewState.copy(
                                        customerPhoneState = CustomerPhoneState(
                                            mode,
                                            phone,
                                            viewState.customerPhoneState.textLabel,
                                        ),
                                    ),
                                )
                            }
                        }
                    }

                    // Shows the dialog that says no customer phone is available.
                    CustomerPhoneState.CustomerPhoneMode.NoPhone -> {
                        setDataNewConfirmDialogUseCase.setData(ConfirmDialogDataFactory.getNoCustomerPhoneDialogData())
                        router.navigateTo(NewConfirmDialogScreen.show())
                    }

                    // Shows the customer phone dialog only when a non-blank number is stored.
                    CustomerPhoneState.CustomerPhoneMode.GotPhone -> {
                        val phone = viewState.customerPhoneState.phoneNumber
                        if (!phone.isNullOrBlank()) {
                            setDataNewConfirmDialogUseCase.setData(ConfirmDialogDataFactory.getCustomerPhoneDialogData())
                            router.navigateTo(NewConfirmDialogScreen.show())
                        }
                    }

                    else -> {}
                }
            }

            else -> {}
        }
    }

    // Rebuilds the banner list from current content; with no content the list is empty.
    private fun updateBanners() {
        val currentState = viewState
        val posting = viewState.content
        // Before content loads no banner can be shown.
        val banners: List<PostingDetailBanner> = if (posting == null) {
            emptyList()
        } else {
            // Both flags come from the holder's storage: loaded hides the packaging banner,
            // pending hides the split banner.
            val bannersStorage = getPostingDetailBannersUseCase.bannersInMemoryStorage
            val showPackagingBanner = !bannersStorage.loaded
            val showSplitBanner = !bannersStorage.pending
            val status = posting.statusFilter
            // Отправление можно разделить, если это не FBO, товаров больше одного и оно ожидает сборки
            val isSplittable = posting.warehouseType != WarehouseTypeVO.FBO &&
                posting.products.sumOf { it.quantity } > 1 &&
                status == PostingStatusVO.AWAITING_PACKAGING
            // Example: an FBS posting with two units awaiting packaging, with the packaging banner
            // closed and no pending flag, gets the split banner.
            val result: MutableList<PostingDetailBanner> = when {
                // Packaging banner wins while that banner is still undismissed; the split banner
                // can only appear after it is closed on a splittable posting.
                showPackagingBanner -> mutableListOf(
                    PostingDetailBanner(
                        "packaging_requires_banner",
                        DisclaimerPreset.NORMAL,
                        R.string.posting_banner_dialog_info,
                        R.string.posting_banner_button_info_label,
                        PostingDetailEvent.OnPackagingRequirementsClicked,
                        R.string.close,
                        PostingDetailEvent.OnBannerClosed("packaging_requires_banner"),
                    ),
                )

                isSplittable && showSplitBanner -> mutableListOf(
                    PostingDetailBanner(
                        "split_posting_capability_banner",
                        DisclaimerPreset.NORMAL,
                        R.string.posting_banner_split_info,
                        R.string.close,
                        PostingDetailEvent.OnBannerClosed("split_posting_capability_banner"),
                    ),
                )

                else -> mutableListOf()
            }
            // The country banner is added apart from the other two while countries are needed, the
            // posting awaits packaging and the banner has not been closed.
            if (!viewState.isCountryInfoBannerShown && posting.isCountryNeeded &&
                status == PostingStatusVO.AWAITING_PACKAGING
            ) {
                // Inserted at index 0 so it stands above the packaging or split banner; at most
                // two banners result.
                result.add(
                    0,
                    PostingDetailBanner(
                        "country_info_banner",
                        DisclaimerPreset.NORMAL,
                        R.string.posting_banner_county_info,
                        R.string.close,
                        PostingDetailEvent.OnBannerClosed("country_info_banner"),
                    ),
                )
            }
            result
        }
        // The state read at the start is copied, with only the banner list replaced.
        setViewState(currentState.copy(banners = banners))
    }

    // skuItem is empty for a whole-posting cancel and a product id for a partial one.
    private fun openCancelScreen(cancelType: CancelType, skuItem: String) {
        router.navigateTo(
            ScreenBuilder(CancelPostingDialogScreen).apply {
                addArgument(CancelPostingDialogScreen.postingId, postingNumber)
                // The product id is optional, so an empty value is still passed as given.
                setOptional(CancelPostingDialogScreen.productId, skuItem)
                addArgument(CancelPostingDialogScreen.cancelType, cancelType.name)
            }.build(),
        )
    }

    // Requires the posting to be cached under postingNumber; otherwise error() throws an
    // IllegalStateException with its message.
    internal fun openArbitration() {
        // Finds this posting among the cached not-accepted postings.
        val posting = setNotAcceptedPostingByNumberUseCase.postingInMemoryStorage.getPosting(postingNumber)
            ?: error("Постинг не был закеширован на деталях отправления; попытка открыть спор")

        // The arbitration cache is replaced so it holds exactly this one posting when the
        // arbitration screen opens.
        setNotAcceptedPostingByNumberUseCase.arbitrationCache.replacePostings(
            listOf(
                posting,
            ),
        )

        val screenBuilder = ArbitrationScreen.createBuilder()
        router.navigateTo(screenBuilder)
    }

    // Polls the label task until it ends, then downloads the label file or reports the outcome.
    private fun checkAndPrintLabel() {
        // Shows refreshing while polling; the COMPLETED branch later restores the bottom button.
        setViewState(viewState.withRefreshing())

        val taskId = viewState.content?.taskId
        // Without a task id nothing is polled and the refreshing state stays as set.
        if (taskId.isNullOrBlank()) return

        // The poller asks for another status request while the status is neither COMPLETED nor
        // FAILED, and is given a request count of 11.
        reCallUseCase.execute(
            coroutineScope = viewModelScope,
            doOnSuccessfulRequest = { },
            onFinished = { finishStatus: Any? ->
                when (finishStatus) {
                    // The task id is read again because content may have been reloaded during
                    // polling.
                    LabelStatusVO.COMPLETED -> {
                        val currentTaskId = viewState.content?.taskId
                        if (!currentTaskId.isNullOrBlank()) {
                            val sideEffect = PostingSideEffectFactory.createUnknownError()
                            launchIoCoroutineWithContext(
                                FallbackErrorHandler(screenName, this@PostingDetailViewModel, sideEffect),
                            ) {
                                // The label bytes are handed to the PDF use case as a lambda.
                                try {
                                    val label = labelGetUseCase.getLabelFile(currentTaskId)
                                    downloadAndSavePdfUseCase.execute { label }
                                } finally {
                                    // The bottom button comes back whether the download succeeds
                                    // or throws.
                                    setViewState(viewState.refreshBottomButton())
                                }
                            }
                        }
                    }
                    // A failed task leaves this screen: the posting list opens with the
                    // "error_message" signal.
                    LabelStatusVO.FAILED -> {
                        // Переходим на экран списка отправлений с сообщением об ошибке.
                        router.showAndSignal(PostingListScreen, "error_message")
                    }
                    else -> {
                        // Any other final status, such as null or one still pending when polling
                        // ends, shows an unknown-error message.
                        setViewState(viewState.withSideEffect(PostingSideEffectFactory.createUnknownError()))
                    }
                }
            },
            recallPredicate = { it != LabelStatusVO.COMPLETED && it != LabelStatusVO.FAILED },
            request = { labelStatusUseCase.execute(taskId) },
            requestCount = 11,
        )
    }

    // Chosen per load: FULL replaces the screen with the loading mode, P2R keeps content and shows
    // the refresh indicator.
    enum class LoadingType {
        P2R,
        FULL,
    }
}
