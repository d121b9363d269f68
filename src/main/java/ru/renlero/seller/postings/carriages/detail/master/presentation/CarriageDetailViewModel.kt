/*
 * Drives a carriage detail screen: it loads the carriage, its postings and the bottom button into
 * one CarriageDetailViewState, then reacts to user actions and router signals by approving,
 * cancelling, polling status or downloading PDFs. Loading runs in three steps. setCarriageDetails
 * fetches the carriage using the navigation arguments stored by the ArgumentsTaken action, so that
 * action has to arrive before the first load. updateBottomButtons and loadCarriagePostings then
 * run side by side. The screen switches to Content when both finish. updateBottomButtons picks one
 * clickType and kebabType from the carriage status, act type and label flags, and the
 * OnCloseClicked and OnStartClicked actions dispatch on them. Each IO coroutine here shares the
 * loadingJob handed out by getLoadingJob, and a full reload cancels it first.
 */
package ru.renlero.seller.postings.carriages.detail.master.presentation

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

import app.postings.ui.BottomButtonState
import navigation.ScreenBuilder
import ui.sideeffect.SideEffectVO
import app.posting.screen.CarriageDetailScreen
import app.posting.screen.CommonPickDialogScreen
import app.posting.screen.EntrustedAcceptanceDialogScreen
import app.posting.screen.PostingDetailScreen
import analytics.Analytics
import tracking.trackEvent
import postings.carriage.CarriageStatusActType
import screens.ConfirmDialogScreen
import carriage.detail.CarriageDetailTitleMapper
import carriage.CarriageAction
import app.info.AppActionRepository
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

/**
 * The use cases and screenRouter marked internal are visible to the whole module, while the rest
 * stay private to this view model; the state starts from a default CarriageDetailViewState.
 */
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

    override val screenName: String = "posting_acts_detail"

    /**
     * Filled by the ArgumentsTaken action; setCarriageDetails reads the method id and departure
     * date from it on every load.
     */
    private var arguments: NavArgs<CarriageDetailScreen> by LateInitProperty(
        "Не переданы аргументы в ActDetailViewModel"
    )

    /**
     * Each launchIoCoroutineWithContext call in this class passes this job as newLoadingJob.
     * loadCarriageDetails cancels it, and so does the unshipped branch of getCarriageStatus, so it
     * is always taken through getLoadingJob rather than read directly.
     */
    private var loadingJob: CompletableJob = Job()

    override fun markScreenReady() {
        super.markScreenReady()
        // The entrusted acceptance dialog answers with the number of cargo places: it becomes the
        // act's container count, with which the carriage is approved.
        screenRouter.onResult<Any>("posting_act_entrusted_acceptance_dialog_key") { count ->
            if (count is Int) {
                setViewState { state ->
                    state.copy(carriageDetailVO = state.carriageDetailVO?.let {
                        it.copy(carriageDetailHeaderVO = it.carriageDetailHeaderVO.copy(containersCount = count))
                    })
                }
                // approveCarriage reads containersCount back from viewState, so the count has to
                // be written first; a count of 0 is then sent as null.
                approveCarriage()
            }
        }
        // These signal keys match the keys of the kebab pick items built in OnStartClicked, so
        // choosing a menu item ends up in one of these handlers.
        screenRouter.onSignal("act_detail_download_marks") {
            downloadAndOpenMarks(viewState.carriageDetailVO?.carriageId)
        }
        screenRouter.onSignal("act_detail_cancel") {
            showCancelDialog()
        }
        // Same key as confirmButtonKey in showCancelDialog. Without a loaded carriage the signal
        // is ignored. On failure only the button spinner is cleared; on success the whole screen
        // reloads with LoadingType.FULL to show the new state.
        screenRouter.onSignal("cancel_carriage_confirm_key") {
            val carriageId = viewState.carriageDetailVO?.carriageId ?: return@onSignal
            launchIoCoroutineWithContext(
                exceptionHandlerFactory = CoroutineExceptionHandler { _, _ ->
                    setViewState(viewState.withBottomButtonLoading(false))
                },
                newLoadingJob = getLoadingJob(),
                block = {
                    cancelCarriageUseCase(carriageId)
                    loadCarriageDetails(LoadingType.FULL)
                }
            )
        }
        // Both document signals go through the status check, which only differs in the waybill
        // flag passed on to the download choice.
        screenRouter.onSignal("act_detail_download_digital_document") {
            checkStatusAndDownloadDocument(isWaybill = false)
        }
        screenRouter.onSignal("carriage_detail_download_waybill_document") {
            checkStatusAndDownloadDocument(isWaybill = true)
        }
        loadCarriageDetails(LoadingType.FULL)
    }

    /**
     * Sends the approval and then starts status polling. The spinner is turned off by the
     * exception handler, or later by getCarriageStatus or the reload it triggers.
     */
    fun approveCarriage() {
        val carriageId = viewState.carriageDetailVO?.carriageId ?: return
        // A count of 0 becomes null and any other value is sent as is, for example 3 → 3, 0 →
        // null, null → null, because null == 0 is false.
        val hasNoContainers = viewState.carriageDetailVO?.carriageDetailHeaderVO?.containersCount == 0
        val containersCount = if (!hasNoContainers) {
            viewState.carriageDetailVO?.carriageDetailHeaderVO?.containersCount
        } else {
            null
        }
        setViewState(viewState.withBottomButtonLoading(true))
        // getCarriageStatus starts only after approveCarriageUseCase returns without throwing; a
        // throw goes to the handler, which just clears the spinner.
        launchIoCoroutineWithContext(
            exceptionHandlerFactory = CoroutineExceptionHandler { _, _ ->
                setViewState(viewState.withBottomButtonLoading(false))
            },
            newLoadingJob = getLoadingJob(),
            block = {
                approveCarriageUseCase(carriageId, containersCount)
                getCarriageStatus()
            }
        )
    }

    /**
     * Builds the cancel confirmation with no format arguments for any of its texts.
     */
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
        // The dialog data is stored in the ResourceProvider before navigating; the confirm key is
        // the one handled in markScreenReady.
        setConfirmDialogDataUseCase.setData(data)
        screenRouter.navigateTo(ConfirmDialogScreen.show())
    }

    /**
     * Polls the document status through reCallUseCase on viewModelScope, then acts once on the
     * final status in onFinished. isWaybill only matters when the status lets the download go
     * ahead. Returns at once when no carriage is loaded.
     */
    fun checkStatusAndDownloadDocument(isWaybill: Boolean) {
        val carriageDetailVO = viewState.carriageDetailVO ?: return
        setViewState(viewState.withBottomButtonLoading(true))
        // doOnSuccessfulRequest does nothing here, so intermediate statuses leave the state
        // untouched; only onFinished changes it, and it always ends by switching the spinner off.
        reCallUseCase.execute(
            coroutineScope = viewModelScope,
            doOnSuccessfulRequest = {},
            onFinished = { status: Any? ->
                when (status) {
                    null -> {
                        // A null status reports an error only while the bottom button is the
                        // digital download; from a kebab item under another button type, nothing
                        // is shown.
                        if (viewState.bottomButtonState?.clickType == CarriageDetailBottomButtonType.DOWNLOAD_DIGITAL_DOCUMENT) {
                            sendSideEffect(PostingSideEffectFactory.createDownloadDigitalCarriageError())
                        }
                    }
                    DocumentStatusVO.FORMING -> sendSideEffect(PostingSideEffectFactory.createCarriageFormingError())
                    // isDigitalActFound is left as it was, so after the disclaimer appears the
                    // digital download can stay the bottom button.
                    DocumentStatusVO.UNKNOWN_ERROR -> {
                        setViewState(viewState.withDisclaimerStatus(true))
                        updateBottomButtons()
                    }
                    DocumentStatusVO.NOT_FOUND -> {
                        // Setting isDigitalActFound to false makes canDownloadPaper true for a
                        // digital act in updateBottomButtons. If the carriage is shipped and
                        // labels are ready, the button switches from the digital act to the paper
                        // document.
                        setViewState(viewState.withDisclaimerStatus(true).copy(isDigitalActFound = false))
                        updateBottomButtons()
                    }
                    // Digital act with isWaybill: waybill via the paper path. Digital act without
                    // it: digital document. PRINTED: paper document with isWaybill false, even
                    // when the waybill item was chosen. Any other act type downloads nothing.
                    DocumentStatusVO.FORMED, DocumentStatusVO.CONFIRMED, DocumentStatusVO.CONFIRMED_WITH_MISMATCH -> {
                        val carriageId = viewState.carriageDetailVO?.carriageId
                        if (carriageId != null) {
                            // A null act type falls back to ActTypeVO.UNKNOWN, which lands in the
                            // no-download case unless that value is flagged digital.
                            val actType = viewState.carriageDetailVO?.actTypeVO ?: ActTypeVO.UNKNOWN
                            val downloadWaybill = actType.isOzonDigital && isWaybill
                            val downloadDigitalDocument = actType.isOzonDigital && !isWaybill
                            val downloadPaperDocument = actType == ActTypeVO.PRINTED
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
                setViewState(viewState.withBottomButtonLoading(false))
            },
            // The document is asked for again while it is still being formed.
            recallPredicate = { it == DocumentStatusVO.FORMING },
            request = {
                checkCarriageDocumentStatusUseCase.execute(carriageDetailVO.carriageId)
            },
        )
    }

    /**
     * downloadAndSavePdfUseCase runs the given fetch and returns the uri. The uri is stored in
     * state even when null and is opened through appRouter only when present. Failures go to
     * sendSideEffect, which also clears the spinner.
     */
    fun downloadAndOpenDigitalDocument(carriageId: String?) {
        setViewState(viewState.withBottomButtonLoading(true))
        launchIoCoroutineWithContext(
            exceptionHandlerFactory = CoroutineExceptionHandler { _, _ ->
                sendSideEffect(PostingSideEffectFactory.createDownloadDigitalCarriageError())
            },
            newLoadingJob = getLoadingJob(),
            block = {
                val fileUri = downloadAndSavePdfUseCase.execute { downloadDigitalDocumentUseCase(carriageId) }
                setViewState(viewState.withUri(fileUri))
                if (fileUri != null) {
                    appRouter.openUri(fileUri)
                }
            }
        )
    }

    /**
     * Downloads the container labels the same way. On failure it only clears the spinner and shows
     * no snackbar.
     */
    fun downloadAndOpenMarks(carriageId: String?) {
        setViewState(viewState.withBottomButtonLoading(true))
        launchIoCoroutineWithContext(
            exceptionHandlerFactory = CoroutineExceptionHandler { _, _ ->
                setViewState(viewState.withBottomButtonLoading(false))
            },
            newLoadingJob = getLoadingJob(),
            block = {
                val fileUri = downloadAndSavePdfUseCase.execute { downloadContainerLabelsUseCase(carriageId) }
                setViewState(viewState.withUri(fileUri))
                if (fileUri != null) {
                    appRouter.openUri(fileUri)
                }
                val state = viewState
                setViewState(
                    state.copy(
                        carriageDetailVO = state.carriageDetailVO?.copy(isContainerLabelPrinted = true)
                    )
                )
                updateBottomButtons()
            }
        )
    }

    /**
     * isWaybill only selects which error snackbar a failure shows; both cases call
     * downloadPaperDocumentUseCase with the same carriage id.
     */
    fun downloadAndOpenPaperDocument(carriageId: String?, isWaybill: Boolean) {
        setViewState(viewState.withBottomButtonLoading(true))
        val sideEffect = if (isWaybill) {
            PostingSideEffectFactory.createDownloadWaybillDocumentError()
        } else {
            PostingSideEffectFactory.createDownloadCarriageError()
        }
        launchIoCoroutineWithContext(
            exceptionHandlerFactory = CoroutineExceptionHandler { _, _ ->
                sendSideEffect(sideEffect)
            },
            newLoadingJob = getLoadingJob(),
            block = {
                val fileUri = downloadAndSavePdfUseCase.execute { downloadPaperDocumentUseCase(carriageId) }
                setViewState(viewState.withUri(fileUri))
                if (fileUri != null) {
                    appRouter.openUri(fileUri)
                }
            }
        )
    }

    /**
     * A cancelled Job stays cancelled, so work attached to it would start already cancelled. Once
     * the shared job is cancelled, a new Job replaces it before it is handed out. For example,
     * loadCarriageDetails cancels the job and then receives a fresh one for its own launch.
     */
    fun getLoadingJob(): CompletableJob {
        if (loadingJob.isCancelled) {
            loadingJob = Job()
        }
        return loadingJob
    }

    /**
     * Polls the carriage status while it is not shipped. Each successful response writes the
     * status and act type into the carriage. The final result decides between a full reload and an
     * error.
     */
    fun getCarriageStatus() {
        val carriageVO = viewState.carriageDetailVO ?: return
        reCallUseCase.execute(
            coroutineScope = viewModelScope,
            doOnSuccessfulRequest = { result: Any? ->
                result as CarriageStatusActType
                val state = viewState
                setViewState(
                    state.copy(
                        carriageDetailVO = state.carriageDetailVO?.copy(
                            carriageStatus = result.carriageStatus,
                            actTypeVO = result.actType
                        )
                    )
                )
            },
            onFinished = { result: Any? ->
                result as CarriageStatusActType?
                if (result?.carriageStatus?.isShipped() == true) {
                    // A shipped carriage is reloaded fully, which also recomputes the bottom
                    // button for the new status.
                    loadCarriageDetails(LoadingType.FULL)
                } else {
                    // Cancelling marks the shared job so the next getLoadingJob call replaces it;
                    // only the spinner flag is cleared and the check-status snackbar is set.
                    getLoadingJob().cancel()
                    val state = viewState
                    setViewState(
                        state.copy(bottomButtonState = state.bottomButtonState?.copy(isLoading = false))
                            .withSnackbar(PostingSideEffectFactory.createCheckStatusError())
                    )
                }
            },
            // The status is asked for again until the carriage is shipped.
            recallPredicate = { (it as CarriageStatusActType?)?.carriageStatus?.isShipped() != true },
            request = {
                getCarriageStatusUseCase.execute(carriageVO.carriageId)
            }
        )
    }

    /**
     * FULL switches the screen to Loading, resets isDigitalActFound to true and clears the header
     * disclaimer. P2R keeps the content and sets isRefreshing. Both clear the button spinner
     * first. Any failure during the load sets Mode.Error, whichever type started it.
     */
    fun loadCarriageDetails(loadingType: LoadingType) {
        // Cancelling the old job first means the getLoadingJob call at launch below receives a
        // fresh job for this load.
        getLoadingJob().cancel()
        val state = when (loadingType) {
            LoadingType.FULL -> {
                val loadingState = viewState.copy(
                    isDigitalActFound = true,
                    mode = CarriageDetailViewState.Mode.Loading
                ).withBottomButtonLoading(false)
                // carriageDetailHeaderVO is non-null on a loaded carriage, so header is null
                // exactly when carriageDetailVO is null, and the else branch just keeps that null.
                val carriageDetailVO = loadingState.carriageDetailVO
                // The header disclaimer is reset before the reload
                val header = carriageDetailVO?.carriageDetailHeaderVO?.copy(disclaimerType = null, disclaimerIcon = null, disclaimerText = null)
                loadingState.copy(
                    carriageDetailVO = if (header != null && carriageDetailVO != null) {
                        carriageDetailVO.copy(carriageDetailHeaderVO = header)
                    } else {
                        null
                    }
                )
            }
            // Pull-to-refresh leaves mode and the header untouched, so the current content stays
            // visible while isRefreshing is true.
            LoadingType.P2R -> viewState.copy(isRefreshing = true).withBottomButtonLoading(false)
        }
        setViewState(state)
        // setCarriageDetails runs first because the button and posting steps read the carriage it
        // stores. Those two then run side by side in async, and mode becomes Content and
        // isRefreshing false only after awaitAll returns for both.
        launchIoCoroutineWithContext(
            exceptionHandlerFactory = CoroutineExceptionHandler { _, _ ->
                setViewState(viewState.copy(mode = CarriageDetailViewState.Mode.Error))
            },
            newLoadingJob = getLoadingJob(),
            block = {
                setCarriageDetails()
                launchBarcodeLoading()
                awaitAll(
                    async { updateBottomButtons() },
                    async { loadCarriagePostings() },
                )
                setViewState(viewState.copy(isRefreshing = false, mode = CarriageDetailViewState.Mode.Content))
            }
        )
    }

    /**
     * The use case returns a pair: first is the title and second is the carriage. Storing it
     * resets isDigitalActFound to true and the disclaimer flag to false, so a NOT_FOUND from an
     * earlier check no longer applies.
     */
    private suspend fun setCarriageDetails() {
        val carriageItem = getCarriageUseCase.execute(
            arguments.getRequiredArg(CarriageDetailScreen.methodIdArgument),
            arguments.getRequiredArg(CarriageDetailScreen.departureDateArgument)
        )
        setViewState(
            viewState.copy(
                title = carriageItem.first,
                carriageDetailVO = carriageItem.second,
                isDigitalActFound = true
            ).withDisclaimerStatus(false)
        )
    }

    /**
     * Without a carriage id the posting list is left as it was. isSwitchVisible is true when any
     * posting carries non-empty error text. For example, three postings with one error show the
     * switch, and errorPostingIds takes the ids from the same result.
     */
    private suspend fun loadCarriagePostings() {
        val carriageId = viewState.carriageDetailVO?.carriageId ?: return
        val carriagePostings = getCarriagePostingListUseCase.execute(carriageId)
        setViewState(
            viewState.copy(
                postings = carriagePostings.list,
                isSwitchVisible = carriagePostings.list.any { it.errorText != UiText.EMPTY },
                errorPostingIds = carriagePostings.ids
            )
        )
    }

    override fun onAction(action: CarriageAction) {
        when (action) {
            is CarriageAction.ArgumentsTaken -> {
                // The title is first derived from the departure date argument alone and is later
                // replaced by the title returned in setCarriageDetails.
                this.arguments = action.args
                setViewState(
                    viewState.copy(
                        title = CarriageDetailTitleMapper.toDetailTitle(
                            action.args.getRequiredArg(CarriageDetailScreen.departureDateArgument)
                        )
                    )
                )
            }
            is CarriageAction.CopyPostingIds -> {
                Analytics.trackEvent("carriage_error_posting_numbers_copy")
                // The analytics event is tracked on every copy action, but the snackbar appears
                // only when copyToClipboard returns true.
                if (appActionRepository.copyToClipboard(action.postingsIds)) {
                    setViewState(viewState.withSnackbar(PostingSideEffectFactory.createPostingIdsCopied()))
                }
            }
            is CarriageAction.OnBackClicked -> {
                loadCarriageDetails(LoadingType.FULL)
            }
            is CarriageAction.OnRetryClicked -> {
                // Only emits the carriage_list_update signal and changes no state here.
                screenRouter.emitSignal("carriage_list_update")
            }
            is CarriageAction.OnCloseClicked -> {
                // Dispatches on the clickType last computed by updateBottomButtons. The action is
                // ignored when there is no carriage, no button, or a clickType of another type.
                val carriageDetailVO = viewState.carriageDetailVO ?: return
                val button =
                    viewState.bottomButtonState?.clickType as? CarriageDetailBottomButtonType ?: return
                val carriageId = carriageDetailVO.carriageId
                when (button) {
                    CarriageDetailBottomButtonType.NEXT -> {
                        // The dialog opened here answers through the
                        // posting_act_entrusted_acceptance_dialog_key result handled in
                        // markScreenReady, which writes the count and approves.
                        val destination = ScreenBuilder(EntrustedAcceptanceDialogScreen)
                        destination.addArgument(
                            EntrustedAcceptanceDialogScreen.analyticsScreenNameArgument,
                            "posting_act_entrusted_acceptance_dialog"
                        )
                        destination.build()
                        screenRouter.navigateTo(destination)
                    }
                    CarriageDetailBottomButtonType.CONFIRM -> {
                        Analytics.trackEvent("carriage_approve")
                        val status = carriageDetailVO.carriageStatus
                        // NEW or ERROR carriages are approved. Any other status only polls, for
                        // example a status that changed since the button was computed.
                        if (status == CarriageStatusVO.NEW || status == CarriageStatusVO.ERROR) {
                            approveCarriage()
                        } else {
                            getCarriageStatus()
                        }
                    }
                    CarriageDetailBottomButtonType.DOWNLOAD_MARKS -> downloadAndOpenMarks(carriageId)
                    CarriageDetailBottomButtonType.DOWNLOAD_PAPER_DOCUMENT ->
                        downloadAndOpenPaperDocument(carriageId, isWaybill = false)
                    // The digital act always goes through the status check instead of downloading
                    // directly, so FORMING or NOT_FOUND can be handled first.
                    CarriageDetailBottomButtonType.DOWNLOAD_DIGITAL_DOCUMENT ->
                        checkStatusAndDownloadDocument(isWaybill = false)
                    CarriageDetailBottomButtonType.CANCEL -> showCancelDialog()
                }
            }
            is CarriageAction.OnStartClicked -> {
                // Builds the kebab menu from kebabType; each item key is a signal handled in
                // markScreenReady. NO_KEBAB throws IllegalStateException, since
                // updateBottomButtons sets isKebabVisible false for that type.
                val kebab = viewState.bottomButtonState?.kebabType as? CarriageDetailKebabType ?: return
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
                    CarriageDetailKebabType.NO_KEBAB -> throw IllegalStateException("Кебаб должен быть скрыт!")
                }
                val pickDialogDto = NewCommonPickDialogDTO(
                    title = R.string.pick_action_title,
                    pickItems = items,
                    screenName = "posting_act_entrusted_acceptance_dialog"
                )
                // The menu contents are stored in PickDialogStorage before navigating to the pick
                // dialog.
                dialogDataInMemoryStorage.pickDialogState = pickDialogDto
                screenRouter.navigateTo(CommonPickDialogScreen.withMode("DEFAULT"))
            }
            is CarriageAction.OnPostingClicked -> {
                screenRouter.navigateTo(
                    PostingDetailScreen.withArguments(action.postingId, "FBS", ""),
                    optionsBuilder = {}
                )
            }
            is CarriageAction.OnRefreshClicked -> {
                loadCarriageDetails(LoadingType.P2R)
            }
            is CarriageAction.OnScanClicked -> {
                // Flips switchCheck on each call.
                setViewState(viewState.copy(switchCheck = !viewState.switchCheck))
            }
            is CarriageAction.OnHelpClicked -> {
                // Clears the current snackbar.
                setViewState(viewState.copy(snackbar = null))
            }
        }
    }

    /**
     * Chooses one bottom button and one kebab combination from the carriage status, act type,
     * container labels, entrusted-acceptance filter and isDigitalActFound, then writes them
     * together. For example, with entrusted acceptance on, 2 containers, labels not printed and
     * status FORMED, the button is DOWNLOAD_MARKS with a subtitle.
     */
    fun updateBottomButtons() {
        if (viewState.carriageDetailVO == null) return
        val state = viewState
        var bottomButtonState: BottomButtonState? = null
        val carriageDetailVO = state.carriageDetailVO
        if (carriageDetailVO != null) {
            val containersCount = carriageDetailVO.carriageDetailHeaderVO.containersCount
            // The entrusted flag comes from the cached selectedFilters keyed by deliveryMethodId;
            // a missing key counts as false.
            val isEntrustedAcceptance =
                getCarriageDetailBottomButtonUseCase.cache.selectedFilters[carriageDetailVO.deliveryMethodId] ?: false
            val status = carriageDetailVO.carriageStatus
            val actType = carriageDetailVO.actTypeVO
            // A null count is treated as 0, so the carriage counts as having no containers and its
            // labels as ready.
            val hasContainers = (containersCount ?: 0) > 0
            val isLabelPrinted = carriageDetailVO.isContainerLabelPrinted
            // Labels are ready when there are no containers or their labels were already printed
            val isLabelsReady = !hasContainers || isLabelPrinted
            val canGoNext = status == CarriageStatusVO.NEW && isEntrustedAcceptance
            val isFormedOrSent = status == CarriageStatusVO.FORMED || status == CarriageStatusVO.SENDED
            val canDownloadMarks = isEntrustedAcceptance && hasContainers && !isLabelPrinted && isFormedOrSent
            val canDownloadDigital =
                actType.isOzonDigital && status.isShipped() && isLabelsReady && state.isDigitalActFound
            // Paper is offered for printed acts, and also for digital acts whose document came
            // back NOT_FOUND; both also need a shipped status and ready labels.
            val canDownloadPaper =
                (actType == ActTypeVO.PRINTED || (actType.isOzonDigital && !state.isDigitalActFound)) &&
                    status.isShipped() && isLabelsReady
            val canConfirm = status == CarriageStatusVO.NEW || status == CarriageStatusVO.ERROR
            val isCancellable = carriageDetailVO.isCancelEnabled
            // The first true condition wins, in this order. For example, a NEW carriage with
            // entrusted acceptance gets NEXT rather than CONFIRM, even though canConfirm is also
            // true.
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
            val showDigitalInKebab = isShipped && actType.isOzonDigital && carriageDetailVO.isWaybillEnabled
            // The label download moves into the kebab once the carriage is shipped and its labels
            // were printed.
            val showEntrustedInKebab = isShipped && hasContainers && isLabelPrinted
            // Three-way combinations are checked before pairs and pairs before single entries. For
            // example, entrusted and cancel together give ENTRUSTED_CANCEL, while cancel alone
            // gives CANCEL.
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
            // When no button type applies, bottomButtonState stays null, so no kebab is offered
            // either, because kebabType lives inside BottomButtonState.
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
                // Only DOWNLOAD_MARKS has a subtitle; every other type gets UiText.EMPTY.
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
        // Writes a null state when there is no carriage detail or no button type, which makes
        // OnCloseClicked and OnStartClicked return early.
        setViewState(viewState.copy(bottomButtonState = bottomButtonState))
    }

    /**
     * Every error snackbar from this class also clears the bottom button spinner in the same state
     * update.
     */
    fun sendSideEffect(sideEffectVO: SideEffectVO) {
        setViewState(viewState.withBottomButtonLoading(false).withSnackbar(sideEffectVO))
    }

    /**
     * P2R comes only from OnRefreshClicked; every other load in this class uses FULL.
     */
    enum class LoadingType {
        P2R, FULL
    }
}
