package ru.renlero.seller.postings.carriages.detail.master.presentation

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

import app.postings.ui.BottomButtonState
import ez.ScreenDestination
import ui.sideeffect.SideEffectVO
import app.posting.screen.CarriageDetailScreen
import app.posting.screen.CommonPickDialogScreen
import app.posting.screen.EntrustedAcceptanceDialogScreen
import app.posting.screen.PostingDetailScreen
import analytics.Analytics
import analytics.trackEvent
import postings.carriage.CarriageStatusActType
import screens.ConfirmDialogScreen
import carriage.detail.CarriageDetailTitleMapper
import carriage.CarriageAction
import sz.AppActionRepository
import confirmdialog.ConfirmDialogData
import confirmdialog.ResourceProvider
import app.core.time.UiText
import ru.renlero.seller.postings.carriages.common.data.model.response.ActTypeVO
import ru.renlero.seller.postings.carriages.detail.digitalDocument.domain.usecase.CheckCarriageDocumentStatusUseCase
import ru.renlero.seller.postings.carriages.detail.digitalDocument.presentation.model.DocumentStatusVO
import ru.renlero.seller.postings.carriages.detail.master.domain.CarriageCancelUseCase
import ru.renlero.seller.postings.carriages.detail.master.domain.CarriageDetailUseCase
import ru.renlero.seller.postings.carriages.detail.master.domain.DownloadAndSavePdfUseCase
import ru.renlero.seller.postings.carriages.detail.master.domain.DownloadBarcodeUseCase
import ru.renlero.seller.postings.carriages.detail.master.domain.usecase.CarriageBasicUseCase
import ru.renlero.seller.postings.carriages.detail.master.domain.usecase.CarriageCacheUseCase
import ru.renlero.seller.postings.carriages.detail.master.domain.usecase.CarriageLookupUseCase
import ru.renlero.seller.postings.carriages.detail.master.domain.usecase.CarriageSimpleUseCase
import ru.renlero.seller.postings.carriages.detail.master.domain.usecase.CarriageUseCaseUtils
import ru.renlero.seller.postings.carriages.detail.master.domain.usecase.GetCarriagePostingListUseCase
import ru.renlero.seller.postings.carriages.detail.master.domain.usecase.GetCarriageStatusUseCase
import ru.renlero.seller.postings.carriages.detail.master.domain.usecase.GetCarriageUseCase
import ru.renlero.seller.postings.carriages.detail.master.presentation.model.CarriageStatusVO
import ru.renlero.seller.postings.commonPickDialog.presentation.NewCommonPickDialogDTO
import ru.renlero.seller.postings.commonPickDialog.presentation.NewPickItem
import ru.renlero.seller.postings.postings.common.data.PickDialogStorage
import ru.renlero.seller.postings.postings.common.domain.PostingSideEffectFactory
import ru.renlero.seller.postings.postings.common.domain.ReCallUseCase
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.android.api.navigation.fragment.NavArgs
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.LateInitProperty
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import ru.renlero.seller_app.core.utils.launchIoCoroutineWithContext

class CarriageDetailViewModel(
    private val appActionRepository: AppActionRepository,
    private val appRouter: ExternalRouter,
    internal val approveCarriageUseCase: CarriageSimpleUseCase,
    internal val cancelCarriageUseCase: CarriageBasicUseCase,
    private val carriageDetailMapper: CarriageDetailTitleMapper,
    private val checkCarriageDocumentStatusUseCase: CheckCarriageDocumentStatusUseCase,
    private val dialogDataInMemoryStorage: PickDialogStorage,
    private val downloadAndSavePdfUseCase: DownloadAndSavePdfUseCase,
    internal val downloadBarcodeUseCase: DownloadBarcodeUseCase,
    internal val downloadContainerLabelsUseCase: CarriageLookupUseCase,
    internal val downloadDigitalDocumentUseCase: CarriageCancelUseCase,
    internal val downloadPaperDocumentUseCase: CarriageDetailUseCase,
    private val getCarriageDetailBottomButtonUseCase: CarriageCacheUseCase,
    private val getCarriageDetailKebabItemListUseCase: CarriageUseCaseUtils,
    private val getCarriagePostingListUseCase: GetCarriagePostingListUseCase,
    private val getCarriageStatusUseCase: GetCarriageStatusUseCase,
    private val getCarriageUseCase: GetCarriageUseCase,
    private val reCallUseCase: ReCallUseCase,
    internal val screenRouter: ScreenRouter,
    private val setConfirmDialogDataUseCase: ResourceProvider,
) : FlowViewModel<CarriageDetailViewState, CarriageAction>(CarriageDetailViewState()) {

    override val screenTag: String = "posting_acts_detail"

    private var arguments: NavArgs<CarriageDetailScreen> by LateInitProperty(
        "Не переданы аргументы в ActDetailViewModel"
    )

    private var loadingJob: CompletableJob = Job()

    override fun markScreenReady() {
        super.markScreenReady()
        // Only a Boolean true result from the entrusted acceptance dialog approves the carriage.
        // False or any other result is ignored.
        screenRouter.onResult("posting_act_entrusted_acceptance_dialog_key") {
            if (it is Boolean && it) {
                approveCarriage()
            }
        }
        screenRouter.onSignal("act_detail_download_marks") {
            downloadAndOpenMarks(uiState.carriageDetailVO?.carriageId)
        }
        screenRouter.onSignal("act_detail_cancel") {
            showCancelDialog()
        }
        screenRouter.onSignal("cancel_carriage_confirm_key") {
            // This key must match confirmButtonKey in showCancelDialog. The signal is ignored when
            // no carriage is loaded.
            val carriageId = uiState.carriageDetailVO?.carriageId ?: return@onSignal
            launchIoCoroutineWithContext(
                exceptionHandlerFactory = CoroutineExceptionHandler { _, _ ->
                    setState(uiState.setBottomButtonLoading(false))
                },
                newLoadingJob = getLoadingJob(),
                block = {
                    cancelCarriageUseCase(carriageId)
                    loadCarriageDetails(LoadingType.FULL)
                }
            )
        }
        screenRouter.onSignal("act_detail_download_digital_document") {
            checkStatusAndDownloadDocument(isWaybill = false)
        }
        screenRouter.onSignal("carriage_detail_download_waybill_document") {
            checkStatusAndDownloadDocument(isWaybill = true)
        }
        loadCarriageDetails(LoadingType.FULL)
    }

    fun approveCarriage() {
        val carriageId = uiState.carriageDetailVO?.carriageId ?: return
        // A zero container count is sent as null, as is a missing one. For example, 0 becomes null
        // and 3 stays 3.
        val hasNoContainers = uiState.carriageDetailVO?.carriageDetailHeaderVO?.containersCount == 0
        val containersCount = if (!hasNoContainers) {
            uiState.carriageDetailVO?.carriageDetailHeaderVO?.containersCount
        } else {
            null
        }
        // The exception handler clears this flag on failure. On success, getCarriageStatus either
        // reloads fully, which clears it, or clears it in its non-shipped branch.
        setState(uiState.setBottomButtonLoading(true))
        launchIoCoroutineWithContext(
            exceptionHandlerFactory = CoroutineExceptionHandler { _, _ ->
                setState(uiState.setBottomButtonLoading(false))
            },
            newLoadingJob = getLoadingJob(),
            block = {
                approveCarriageUseCase(carriageId, containersCount)
                getCarriageStatus()
            }
        )
    }

    fun showCancelDialog() {
        val title = UiText.ArgumentsText(R.string.carriage_detail_cancel_dialog_title, emptyList())
        val description = UiText.ArgumentsText(R.string.carriage_detail_cancel_dialog_description, emptyList())
        val confirmButtonTitle = UiText.ArgumentsText(R.string.carriage_detail_cancel_dialog_confirm_title, emptyList())
        val data = ConfirmDialogData(
            analyticsScreenName = "carriage_cancellation_dialog",
            title = title,
            description = description,
            confirmButtonKey = "cancel_carriage_confirm_key",
            confirmButtonText = confirmButtonTitle
        )
        // The confirm dialog data is set before the dialog screen is opened.
        setConfirmDialogDataUseCase.set(data)
        screenRouter.navigateTo(ConfirmDialogScreen.show())
    }

    fun checkStatusAndDownloadDocument(isWaybill: Boolean) {
        val carriageDetailVO = uiState.carriageDetailVO ?: return
        setState(uiState.setBottomButtonLoading(true))
        reCallUseCase(
            viewModelScope,
            successHandler = {},
            resultHandler = { status: DocumentStatusVO? ->
                when (status) {
                    null -> {
                        if (uiState.bottomButtonState?.clickType == CarriageDetailBottomButtonType.DOWNLOAD_DIGITAL_DOCUMENT) {
                            sendSideEffect(PostingSideEffectFactory.digitalDocumentDownloadError())
                        }
                    }
                    DocumentStatusVO.FORMING -> sendSideEffect(PostingSideEffectFactory.documentFormingInProgress())
                    DocumentStatusVO.UNKNOWN_ERROR -> {
                        // Unlike NOT_FOUND, isDigitalActFound is left unchanged here, so the
                        // digital download button stays.
                        setState(uiState.withDisclaimerStatus(true))
                        updateBottomButtons()
                    }
                    DocumentStatusVO.NOT_FOUND -> {
                        // A digital act with isDigitalActFound = false makes updateBottomButtons
                        // offer the paper download instead of the digital one.
                        setState(uiState.withDisclaimerStatus(true).copy(isDigitalActFound = false))
                        updateBottomButtons()
                    }
                    DocumentStatusVO.FORMED, DocumentStatusVO.CONFIRMED, DocumentStatusVO.CONFIRMED_WITH_MISMATCH -> {
                        val carriageId = uiState.carriageDetailVO?.carriageId
                        if (carriageId != null) {
                            val actType = uiState.carriageDetailVO?.actTypeVO ?: ActTypeVO.UNKNOWN
                            val downloadWaybill = actType.isDigital() && isWaybill
                            val downloadDigitalDocument = actType.isDigital() && !isWaybill
                            val downloadPaperDocument = actType == ActTypeVO.PRINTED
                            // The waybill check comes first, so a digital act downloads the
                            // waybill only when isWaybill is set. A PRINTED act ignores isWaybill.
                            // Any other act type, including UNKNOWN, downloads nothing.
                            if (downloadWaybill) {
                                downloadAndOpenPaperDocument(carriageId, isWaybill = true)
                            } else if (downloadDigitalDocument) {
                                downloadAndOpenDigitalDocument(carriageId)
                            } else if (downloadPaperDocument) {
                                downloadAndOpenPaperDocument(carriageId, isWaybill = false)
                            }
                        }
                    }
                    else -> {}
                }
                setState(uiState.setBottomButtonLoading(false))
            },
            errorHandler = {},
            action = {
                checkCarriageDocumentStatusUseCase(carriageDetailVO.carriageId)
            },
        )
    }

    fun downloadAndOpenDigitalDocument(carriageId: String?) {
        setState(uiState.setBottomButtonLoading(true))
        launchIoCoroutineWithContext(
            exceptionHandlerFactory = CoroutineExceptionHandler { _, _ ->
                sendSideEffect(PostingSideEffectFactory.digitalDocumentDownloadError())
            },
            newLoadingJob = getLoadingJob(),
            block = {
                val fileUri = downloadAndSavePdfUseCase { downloadDigitalDocumentUseCase(carriageId) }
                setState(uiState.updateUri(fileUri))
                if (fileUri != null) {
                    appRouter.openUri(fileUri)
                }
            }
        )
    }

    fun downloadAndOpenMarks(carriageId: String?) {
        setState(uiState.setBottomButtonLoading(true))
        launchIoCoroutineWithContext(
            exceptionHandlerFactory = CoroutineExceptionHandler { _, _ ->
                setState(uiState.setBottomButtonLoading(false))
            },
            newLoadingJob = getLoadingJob(),
            block = {
                val fileUri = downloadAndSavePdfUseCase { downloadContainerLabelsUseCase(carriageId) }
                setState(uiState.updateUri(fileUri))
                if (fileUri != null) {
                    appRouter.openUri(fileUri)
                }
                val state = uiState
                setState(
                    state.copy(
                        carriageDetailVO = state.carriageDetailVO?.copy(isContainerLabelPrinted = true)
                    )
                )
                updateBottomButtons()
            }
        )
    }

    fun downloadAndOpenPaperDocument(carriageId: String?, isWaybill: Boolean) {
        setState(uiState.setBottomButtonLoading(true))
        // isWaybill only chooses which error snackbar is shown. The download call below does not
        // depend on it.
        val sideEffect = if (isWaybill) {
            PostingSideEffectFactory.waybillDownloadError()
        } else {
            PostingSideEffectFactory.paperDocumentDownloadError()
        }
        launchIoCoroutineWithContext(
            exceptionHandlerFactory = CoroutineExceptionHandler { _, _ ->
                sendSideEffect(sideEffect)
            },
            newLoadingJob = getLoadingJob(),
            block = {
                val fileUri = downloadAndSavePdfUseCase { downloadPaperDocumentUseCase(carriageId) }
                setState(uiState.updateUri(fileUri))
                if (fileUri != null) {
                    appRouter.openUri(fileUri)
                }
            }
        )
    }

    fun getLoadingJob(): CompletableJob {
        // Only a cancelled job is replaced. An active job is returned as is and shared by every
        // caller until the next cancel().
        if (loadingJob.isCancelled) {
            loadingJob = Job()
        }
        return loadingJob
    }

    fun getCarriageStatus() {
        val carriageVO = uiState.carriageDetailVO ?: return
        reCallUseCase(
            viewModelScope,
            successHandler = { result: CarriageStatusActType ->
                val state = uiState
                setState(
                    state.copy(
                        carriageDetailVO = state.carriageDetailVO?.copy(
                            carriageStatus = result.carriageStatus,
                            actTypeVO = result.actType
                        )
                    )
                )
            },
            resultHandler = { result: CarriageStatusActType? ->
                if (result?.carriageStatus?.isShipped() == true) {
                    // A shipped carriage needs a full reload, because the bottom buttons and
                    // documents depend on the shipped status.
                    loadCarriageDetails(LoadingType.FULL)
                } else {
                    // Cancelling the shared job here means the next getLoadingJob() call creates a
                    // new one. Approve, download or reload can still be started afterwards.
                    getLoadingJob().cancel()
                    val state = uiState
                    setState(
                        state.copy(bottomButtonState = state.bottomButtonState?.copy(isLoading = false))
                            .withSnackbar(PostingSideEffectFactory.carriageStatusNotUpdated())
                    )
                }
            },
            errorHandler = {},
            action = {
                getCarriageStatusUseCase.execute(carriageVO.carriageId)
            }
        )
    }

    fun loadCarriageDetails(loadingType: LoadingType) {
        // Cancelling here and then calling getLoadingJob() below gives the reload a fresh Job,
        // because a cancelled job is always replaced. The launch at 335 therefore never receives
        // the job that was just cancelled.
        getLoadingJob().cancel()
        val state = when (loadingType) {
            LoadingType.FULL -> {
                val loadingState = uiState.copy(
                    isDigitalActFound = true,
                    mode = CarriageDetailViewState.Mode.Loading
                ).setBottomButtonLoading(false)
                val carriageDetailVO = loadingState.carriageDetailVO
                // The header disclaimer is reset before the reload
                val header = carriageDetailVO?.carriageDetailHeaderVO?.copy(disclaimer = null)
                loadingState.copy(
                    carriageDetailVO = if (header != null && carriageDetailVO != null) {
                        carriageDetailVO.copy(carriageDetailHeaderVO = header)
                    } else {
                        null
                    }
                )
            }
            // A pull-to-refresh keeps the current content on screen and only raises isRefreshing.
            LoadingType.P2R -> uiState.copy(isRefreshing = true).setBottomButtonLoading(false)
        }
        setState(state)
        launchIoCoroutineWithContext(
            exceptionHandlerFactory = CoroutineExceptionHandler { _, _ ->
                setState(uiState.copy(mode = CarriageDetailViewState.Mode.Error))
            },
            newLoadingJob = getLoadingJob(),
            block = {
                setCarriageDetails()
                awaitAll(
                    async { updateBottomButtons() },
                    async { loadCarriagePostings() },
                )
                setState(uiState.copy(isRefreshing = false, mode = CarriageDetailViewState.Mode.Content))
            }
        )
    }

    /**
     * Both arguments must have been set by ArgumentsTaken before the first load.
     */
    private suspend fun setCarriageDetails() {
        val carriageItem = getCarriageUseCase(
            arguments.getRequiredArg(CarriageDetailScreen.methodIdArgument),
            arguments.getRequiredArg(CarriageDetailScreen.departureDateArgument)
        )
        setState(
            uiState.copy(
                title = carriageItem.first,
                carriageDetailVO = carriageItem.second,
                isDigitalActFound = true
            ).withDisclaimerStatus(false)
        )
    }

    private suspend fun loadCarriagePostings() {
        val carriageId = uiState.carriageDetailVO?.carriageId ?: return
        val carriagePostings = getCarriagePostingListUseCase.execute(carriageId)
        setState(
            uiState.copy(
                carriages = carriagePostings.list,
                isSwitchVisible = carriagePostings.list.any { it.errorText != UiText.EMPTY },
                errorPostingIds = carriagePostings.ids
            )
        )
    }

    override fun onAction(action: CarriageAction) {
        when (action) {
            is CarriageAction.ArgumentsTaken -> {
                this.arguments = action.args
                setState(
                    uiState.copy(
                        title = carriageDetailMapper.toDetailTitle(
                            action.args.getRequiredArg(CarriageDetailScreen.departureDateArgument)
                        )
                    )
                )
            }
            is CarriageAction.OnPostingIdsCopied -> {
                Analytics.trackEvent("carriage_error_posting_numbers_copy")
                // The copy event is tracked even when copying is not allowed. The snackbar is
                // shown only when it is allowed.
                if (appActionRepository.isPostingIdsCopyAllowed(action.postingsIds)) {
                    setState(uiState.withSnackbar(PostingSideEffectFactory.postingNumbersCopied()))
                }
            }
            is CarriageAction.OnBackClicked -> {
                loadCarriageDetails(LoadingType.FULL)
            }
            is CarriageAction.OnRetryClicked -> {
                // This only emits a signal and does not reload this screen.
                screenRouter.emitSignal("carriage_list_update")
            }
            is CarriageAction.OnCloseClicked -> {
                val carriageDetailVO = uiState.carriageDetailVO ?: return
                // Nothing happens when there is no bottom button or its click type is not a
                // CarriageDetailBottomButtonType.
                val button =
                    uiState.bottomButtonState?.clickType as? CarriageDetailBottomButtonType ?: return
                val carriageId = carriageDetailVO.carriageId
                when (button) {
                    CarriageDetailBottomButtonType.NEXT -> {
                        // Approval after this dialog happens through the onResult handler
                        // registered in markScreenReady.
                        val destination = ScreenDestination(EntrustedAcceptanceDialogScreen)
                        destination.putArgument(
                            EntrustedAcceptanceDialogScreen.analyticsScreenName,
                            "posting_act_entrusted_acceptance_dialog"
                        )
                        destination.build()
                        screenRouter.navigateTo(destination, options = {})
                    }
                    CarriageDetailBottomButtonType.CONFIRM -> {
                        Analytics.trackEvent("carriage_approve")
                        val status = carriageDetailVO.carriageStatus
                        // Other statuses only re-poll the carriage status and do not approve
                        // again.
                        if (status == CarriageStatusVO.NEW || status == CarriageStatusVO.ERROR) {
                            approveCarriage()
                        } else {
                            getCarriageStatus()
                        }
                    }
                    CarriageDetailBottomButtonType.DOWNLOAD_MARKS -> downloadAndOpenMarks(carriageId)
                    CarriageDetailBottomButtonType.DOWNLOAD_PAPER_DOCUMENT ->
                        downloadAndOpenPaperDocument(carriageId, isWaybill = false)
                    CarriageDetailBottomButtonType.DOWNLOAD_DIGITAL_DOCUMENT ->
                        checkStatusAndDownloadDocument(isWaybill = false)
                    CarriageDetailBottomButtonType.CANCEL -> showCancelDialog()
                }
            }
            is CarriageAction.OnStartClicked -> {
                // The item keys below must match the signals registered in markScreenReady.
                val kebab = uiState.bottomButtonState?.kebabType as? CarriageDetailKebabType ?: return
                val firstItem = NewPickItem(
                    title = UiText.ResourceText(R.string.carriage_detail_kebab_download_code_marks),
                    key = "act_detail_download_marks"
                )
                val secondItem = NewPickItem(
                    title = UiText.ResourceText(R.string.carriage_detail_kebab_download_waybill_document),
                    key = "carriage_detail_download_waybill_document"
                )
                val thirdItem = NewPickItem(
                    title = UiText.ResourceText(R.string.carriage_detail_kebab_cancel_act),
                    key = "act_detail_cancel"
                )
                val items = when (kebab) {
                    CarriageDetailKebabType.ENTRUSTED_DIGITAL_CANCEL -> listOf(firstItem, secondItem, thirdItem)
                    CarriageDetailKebabType.ENTRUSTED_DIGITAL -> listOf(firstItem, secondItem)
                    CarriageDetailKebabType.ENTRUSTED_CANCEL -> listOf(firstItem, thirdItem)
                    CarriageDetailKebabType.DIGITAL_CANCEL -> listOf(secondItem, thirdItem)
                    CarriageDetailKebabType.ENTRUSTED -> listOf(firstItem)
                    CarriageDetailKebabType.DIGITAL -> listOf(secondItem)
                    CarriageDetailKebabType.CANCEL -> listOf(thirdItem)
                    // NO_KEBAB sets isKebabVisible to false in updateBottomButtons, so a kebab
                    // click is not expected in this state.
                    CarriageDetailKebabType.NO_KEBAB -> throw IllegalStateException("Кебаб должен быть скрыт!")
                }
                val pickDialogDto = NewCommonPickDialogDTO(
                    title = R.string.pick_action_title,
                    pickItems = items,
                    screenName = "posting_act_entrusted_acceptance_dialog"
                )
                // The dialog data is stored before navigating to the pick dialog.
                dialogDataInMemoryStorage.dialogData = pickDialogDto
                screenRouter.navigateTo(CommonPickDialogScreen.withMode("DEFAULT"))
            }
            is CarriageAction.OnPostingClicked -> {
                screenRouter.navigateTo(
                    PostingDetailScreen.withArguments(action.postingId, "FBS", ""),
                    options = {}
                )
            }
            is CarriageAction.OnRefreshClicked -> {
                loadCarriageDetails(LoadingType.P2R)
            }
            is CarriageAction.OnScanClicked -> {
                setState(uiState.copy(switchCheck = !uiState.switchCheck))
            }
            is CarriageAction.OnHelpClicked -> {
                setState(uiState.copy(snackbar = null))
            }
        }
    }

    fun updateBottomButtons() {
        if (uiState.carriageDetailVO == null) return
        val state = uiState
        var bottomButtonState: BottomButtonState? = null
        val carriageDetailVO = state.carriageDetailVO
        if (carriageDetailVO != null) {
            val containersCount = carriageDetailVO.carriageDetailHeaderVO.containersCount
            // A methodId missing from the cached filters counts as no entrusted acceptance.
            val isEntrustedAcceptance =
                getCarriageDetailBottomButtonUseCase.cache.selectedFilters[carriageDetailVO.methodId] ?: false
            val status = carriageDetailVO.carriageStatus
            val actType = carriageDetailVO.actTypeVO
            // A null container count counts as zero containers.
            val hasContainers = (containersCount ?: 0) > 0
            val isLabelPrinted = carriageDetailVO.isContainerLabelPrinted
            // Labels are ready when there are no containers or their labels were already printed
            val isLabelsReady = !hasContainers || isLabelPrinted
            val canGoNext = status == CarriageStatusVO.NEW && isEntrustedAcceptance
            val isFormedOrSent = status == CarriageStatusVO.FORMED || status == CarriageStatusVO.SENDED
            val canDownloadMarks = isEntrustedAcceptance && hasContainers && !isLabelPrinted && isFormedOrSent
            val canDownloadDigital =
                actType.isDigital() && status.isShipped() && isLabelsReady && state.isDigitalActFound
            val canDownloadPaper =
                (actType == ActTypeVO.PRINTED || (actType.isDigital() && !state.isDigitalActFound)) &&
                    status.isShipped() && isLabelsReady
            val canConfirm = status == CarriageStatusVO.NEW || status == CarriageStatusVO.ERROR
            val isCancellable = carriageDetailVO.isCancellable
            // The order of these cases is the button priority. For example, with entrusted
            // acceptance on and status NEW, NEXT wins over CONFIRM. With entrusted acceptance on,
            // three containers, unprinted labels and status FORMED, DOWNLOAD_MARKS is chosen.
            val type = when {
                canGoNext -> CarriageDetailBottomButtonType.NEXT
                canDownloadMarks -> CarriageDetailBottomButtonType.DOWNLOAD_MARKS
                canDownloadDigital -> CarriageDetailBottomButtonType.DOWNLOAD_DIGITAL_DOCUMENT
                canDownloadPaper -> CarriageDetailBottomButtonType.DOWNLOAD_PAPER_DOCUMENT
                canConfirm -> CarriageDetailBottomButtonType.CONFIRM
                isCancellable -> CarriageDetailBottomButtonType.CANCEL
                else -> null
            }
            // Cancel goes to the kebab menu only when it is not already the bottom button
            val showCancelInKebab = isCancellable && type != CarriageDetailBottomButtonType.CANCEL
            val isShipped = status.isShipped()
            val showDigitalInKebab = isShipped && actType.isDigital() && carriageDetailVO.hasWaybillDocument
            val showEntrustedInKebab = isShipped && hasContainers && isLabelPrinted
            // These cases cover all eight combinations of the three flags, so each one maps to
            // exactly one kebab type.
            val kebabType = when {
                showEntrustedInKebab && showDigitalInKebab && showCancelInKebab ->
                    CarriageDetailKebabType.ENTRUSTED_DIGITAL_CANCEL
                showEntrustedInKebab && showDigitalInKebab -> CarriageDetailKebabType.ENTRUSTED_DIGITAL
                showEntrustedInKebab && showCancelInKebab -> CarriageDetailKebabType.ENTRUSTED_CANCEL
                showDigitalInKebab && showCancelInKebab -> CarriageDetailKebabType.DIGITAL_CANCEL
                showCancelInKebab -> CarriageDetailKebabType.CANCEL
                showEntrustedInKebab -> CarriageDetailKebabType.ENTRUSTED
                showDigitalInKebab -> CarriageDetailKebabType.DIGITAL
                else -> CarriageDetailKebabType.NO_KEBAB
            }
            // When no button type applies, the button state stays null. The kebab is then not
            // offered either, even if kebab items exist.
            if (type != null) {
                val title = when (type) {
                    CarriageDetailBottomButtonType.DOWNLOAD_MARKS ->
                        UiText.ResourceText(R.string.carriage_detail_button_download_marks_title)
                    CarriageDetailBottomButtonType.NEXT ->
                        UiText.ResourceText(R.string.carriage_detail_button_next_label)
                    CarriageDetailBottomButtonType.CONFIRM ->
                        UiText.ResourceText(R.string.carriage_detail_button_confirm_label)
                    CarriageDetailBottomButtonType.DOWNLOAD_DIGITAL_DOCUMENT ->
                        UiText.ResourceText(R.string.carriage_detail_button_download_digital_act_label)
                    CarriageDetailBottomButtonType.DOWNLOAD_PAPER_DOCUMENT ->
                        UiText.ResourceText(R.string.carriage_detail_button_download_paper_document_title)
                    CarriageDetailBottomButtonType.CANCEL ->
                        UiText.ResourceText(R.string.carriage_detail_button_cancel_title)
                }
                val subtitle: UiText = if (type == CarriageDetailBottomButtonType.DOWNLOAD_MARKS) {
                    UiText.ResourceText(R.string.carriage_detail_button_download_marks_subtitle)
                } else {
                    UiText.EMPTY
                }
                bottomButtonState = BottomButtonState(
                    isKebabVisible = kebabType != CarriageDetailKebabType.NO_KEBAB,
                    title = title,
                    subtitle = subtitle,
                    isCancel = type == CarriageDetailBottomButtonType.CANCEL,
                    clickType = type,
                    kebabType = kebabType
                )
            }
        }
        // This is always written, so a carriage with no applicable button clears any previous
        // button state.
        setState(uiState.copy(bottomButtonState = bottomButtonState))
    }

    /**
     * Every side effect also clears the bottom button loading flag.
     */
    fun sendSideEffect(sideEffectVO: SideEffectVO) {
        setState(uiState.setBottomButtonLoading(false).withSnackbar(sideEffectVO))
    }

    enum class LoadingType {
        P2R, FULL
    }
}
