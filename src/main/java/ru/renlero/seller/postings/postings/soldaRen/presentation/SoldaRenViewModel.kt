/*
 * Drives the exemplar entry screen for one posting. It loads the posting's exemplars and a
 * disclaimer, lets the user type or scan mark, GTD and RNPT values for each exemplar, validates
 * each edit, then submits all values and ships the posting. Every change goes through the single
 * viewState, which the action handler, router signal callbacks, background coroutines and
 * exception handlers all read and replace. The button mode steers submission: CHECK sends the
 * values once the required-field dialogs are settled, and SHIP assembles the posting.
 */
package ru.renlero.seller.postings.postings.soldaRen.presentation

import androidx.lifecycle.viewModelScope
import analytics.Analytics
import analytics.ButtonElement
import analytics.logButtonClick
import appactions.AppActionRepository
import confirmdialog.ConfirmDialogData
import confirmdialog.ResourceProvider as SetConfirmDialogDataUseCase
import navigation.ScreenBuilder
import app.exemplar.ProductsExemplarsVO as ExemplarProductVO
import app.exemplar.ExemplarVO
import app.exemplar.PostingExemplarVO as PostingStatusResult
import soldaren.ExemplarCodeFormatter
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.posting.screen.SoldaRenScreen
import app.posting.screen.PostingSplitScreen
import app.posting.screen.ScannerDatamatrixScreen
import app.productdetail.ProductDetailScreen
import screens.ConfirmDialogScreen
import app.core.time.UiText
import ru.renlero.seller.postings.postings.common.data.SearchStorage
import ru.renlero.seller.postings.postings.common.data.model.dto.SoldaRenDTO
import ru.renlero.seller.postings.postings.common.data.model.dto.PostingDTO
import ru.renlero.seller.postings.postings.common.data.model.dto.PostingStatusDTO
import ru.renlero.seller.postings.postings.common.domain.NewAssemblyType
import ru.renlero.seller.postings.postings.common.domain.PostingShipUseCase
import ru.renlero.seller.postings.postings.common.domain.PostingSideEffectFactory
import ru.renlero.seller.postings.postings.common.domain.ReCallUseCase
import ru.renlero.seller.postings.postings.common.presentation.vo.WarehouseTypeVO
import ru.renlero.seller.postings.postings.detail.master.domain.GetPostingDetailByIdUseCase
import ru.renlero.seller.postings.postings.soldaRen.data.dto.ProductExemplarDTO
import ru.renlero.seller.postings.postings.soldaRen.data.request.PostingExemplarRequest
import ru.renlero.seller.postings.postings.soldaRen.domain.ExemplarCacheHolder
import ru.renlero.seller.postings.postings.soldaRen.domain.ExemplarSourceHolder
import ru.renlero.seller.postings.postings.soldaRen.domain.GetPostingExemplarStatusUseCase
import ru.renlero.seller.postings.postings.soldaRen.domain.ValidatePostingsExemplarUseCase
import ru.renlero.seller.postings.postings.soldaRen.presentation.model.ExemplarStatusVO
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ViewEventBus
import ru.renlero.seller_app.core.api.analytics.AnalyticsEvent
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import ru.renlero.seller_app.core.utils.NetworkException
import ru.renlero.seller_app.core.utils.ThrottleLastDelegate
import ru.renlero.seller_app.core.utils.launchIoCoroutineWithContext
import ru.renlero.seller_app.core.utils.logAndUnwrapException
import ru.renlero.uikit.widgets.DisclaimerPreset

/**
 * Several constructor parameters are named unlike their types, and the code below goes by the
 * types. For example, getDisclaimerUseCase only supplies the posting cache, and
 * setPostingExemplarsUseCase supplies the exemplar mapper and the API used for sending.
 */
class SoldaRenViewModel(
    private val appActionRepository: AppActionRepository,
    private val getDisclaimerUseCase: ExemplarCacheHolder,
    private val getPostingExemplarStatusUseCase: GetPostingExemplarStatusUseCase,
    private val gtdRnptValueMapper: ExemplarCodeFormatter,
    private val mainEventBus: ViewEventBus,
    private val mandatoryMarksInMemoryStorage: SearchStorage,
    private val reCallUseCase: ReCallUseCase,
    private val router: ScreenRouter,
    private val setPostingExemplarsUseCase: ExemplarSourceHolder,
    private val setPostingShipmentUseCase: PostingShipUseCase,
    private val validateDataUseCase: ValidatePostingsExemplarUseCase,
    private val getPostingDetailByIdUseCase: GetPostingDetailByIdUseCase,
    private val setConfirmDialogDataUseCase: SetConfirmDialogDataUseCase,
) : FlowViewModel<SoldaRenViewState, SoldaRenAction>(
    initialState = SoldaRenViewState()
) {
    /**
     * Besides naming the screen, it is the log tag handed to every exception handler below.
     */
    override val screenName: String = "exemplar_info"

    companion object {
        /**
         * Warehouse type sent with the posting detail request in getPostingExemplars.
         */
        private val DEFAULT_WAREHOUSE_TYPE = WarehouseTypeVO.FBS
    }

    /**
     * Only ArgumentsTaken sets this, and it stays empty until then. Loading, validation,
     * submission, status polling and shipping all send it.
     */
    private var postingNumber: String = ""
    /**
     * Index of the last edited exemplar within its product, set by OnSoldaRenEntered. It is -1
     * until the first edit, which makes the validation callback return without work.
     */
    private var selectedExemplarIndex: Int = -1
    /**
     * This holds the productId of the last edited product (set in OnSoldaRenEntered).
     */
    private var postingNumber2: String? = null
    /**
     * Parent job shared by the validation, submit-and-check and assembly coroutines. Obtain it
     * through getJob so that a cancelled job gets replaced.
     */
    private var job: Job = SupervisorJob()

    /**
     * Receives each exemplar emitted by OnSoldaRenEntered (configured with a 1_000 ms delay) and
     * runs validateDataUseCase on it. It then writes the returned messages into the matching
     * exemplar of the current state, locating it through postingNumber2 and selectedExemplarIndex
     * as they are when the callback runs.
     */
    private val validateDelegate = ThrottleLastDelegate<ExemplarVO>(
        delayMillis = 1_000,
        scope = viewModelScope,
    ) { exemplar ->
        val productId = postingNumber2 ?: return@ThrottleLastDelegate
        // the index is taken when the value is emitted, not when the validation completes
        val exemplarIndex = selectedExemplarIndex
        // No exemplar has been edited yet, so there is nothing to validate.
        if (exemplarIndex == -1) return@ThrottleLastDelegate
        launchIoCoroutineWithContext(
            exceptionHandlerFactory = LoggingExceptionHandler(screenName),
            newLoadingJob = getJob()
        ) {
            // Returns one message each for mark, GTD and RNPT. Each is compared with UiText.EMPTY
            // below to decide whether it replaces the message already shown.
            val validationMessages = validateDataUseCase.execute(
                dmcCode = postingNumber,
                gtdNumber = productId,
                gtdCountry = exemplar.mandatoryMark,
                gtdCode = exemplar.gtd,
                rnptCode = exemplar.rnpt,
            )
            // The state is read after the suspending call, so edits made while validation ran are
            // kept. Only the messages of the chosen exemplar are replaced.
            var state = viewState

            if (exemplarIndex != -1) {
                // Both lookups match on productId. If the product is no longer in the state, the
                // block is skipped and the state is written back unchanged.
                state.content?.products
                    ?.firstOrNull { it.productId == productId }
                    ?.also { product ->
                        val productIndex = state.content?.products?.indexOfFirst { it.productId == productId } ?: return@also
                        // Starts from the exemplar items rebuilt by SoldaRenViewState.buildItems.
                        // The indexing below assumes exemplarIndex lies within that list.
                        val itemWithNewMessages = SoldaRenViewState.buildItems(product)
                            .toMutableList()
                            .apply {
                                // A field counts as having a new message only when its message
                                // differs from UiText.EMPTY.
                                val emptyValuesMark: UiText = UiText.EMPTY
                                val hasMarkMessage: Boolean = validationMessages.markMessage != emptyValuesMark
                                val hasRnptMessage: Boolean = validationMessages.rnptMessage != emptyValuesMark
                                val hasGtdMessage: Boolean = validationMessages.gtdMessage != emptyValuesMark

                                // Example: a non-empty gtdMessage replaces the shown GTD text and
                                // sets isForceGtdMessage to true. An EMPTY markMessage keeps the
                                // mark text already shown and sets isForceMarkMessage to false.
                                val nextMarkMessage = when {
                                    !hasMarkMessage -> this[exemplarIndex].markErrorSuccessMessage
                                    else -> validationMessages.markMessage
                                }

                                val nextGtdMessage = when {
                                    !hasGtdMessage -> this[exemplarIndex].gtdErrorSuccessMessage
                                    else -> validationMessages.gtdMessage
                                }

                                val nextRnptMessage = when {
                                    !hasRnptMessage -> this[exemplarIndex].rnptErrorSuccessMessage
                                    else -> validationMessages.rnptMessage
                                }

                                // Writes each field's chosen message together with its force flag.
                                // The flag is true only for fields that got a message from this
                                // validation.
                                this[exemplarIndex] = this[exemplarIndex].copy(
                                    gtdErrorSuccessMessage = nextGtdMessage,
                                    markErrorSuccessMessage = nextMarkMessage,
                                    rnptErrorSuccessMessage = nextRnptMessage,
                                    isForceGtdMessage = hasGtdMessage,
                                    isForceMarkMessage = hasMarkMessage,
                                    isForceRnptMessage = hasRnptMessage,
                                )
                            }


                        // Replaces the product at productIndex with the updated exemplar list.
                        // When content is null or withProducts returns null, the chain falls back
                        // to the unchanged state.
                        state = state.content
                            ?.products
                            ?.toMutableList()
                            ?.apply {
                                if (productIndex != -1) {
                                    this[productIndex] = this[productIndex].copy(exemplars = itemWithNewMessages)
                                }
                            }?.let { newProductList ->
                                state.content?.withProducts(newProductList)
                                    ?.let { newContent -> state.copy(content = newContent) }
                            } ?: state
                    }
            }
            // A single write of the result, even when nothing changed.
            viewState = state
        }
    }

    /**
     * Registers router callbacks for dialog buttons, screen results and the return from the
     * scanner, then starts the first full load. The callbacks run whenever the router later
     * delivers their keys.
     */
    override fun markScreenReady() {
        super.markScreenReady()
        with(router) {
            // Cancel on the GTD-required dialog marks every exemplar, in all products, whose
            // isGtdAbsent is not true and whose GTD is null or blank as GTD-absent, then reruns
            // the checks. Example: two exemplars with gtd "" and gtd "12", both flags false, end
            // up with flags true and false, so the GTD dialog is not shown again.
            onSignal("gtd_required_dialog_cancel_key") {
                val state = viewState
                var newState: SoldaRenViewState? = state
                val content = state.content
                val products = content?.products
                if (content != null && products != null) {
                    val updatedProducts = products.toMutableList()
                    // A product is copied only when at least one of its exemplars needs the flag.
                    // Other products keep their existing instance in the list.
                    updatedProducts.forEachIndexed { productIndex: Int, exemplarProduct: ExemplarProductVO ->
                        if (exemplarProduct.exemplars.any {
                                it.isGtdAbsent != true && it.gtd.isNullOrBlank()
                            }) {
                            val updatedExemplars = exemplarProduct.exemplars.toMutableList()
                            updatedExemplars.forEachIndexed { exemplarIndex: Int, exemplar: ExemplarVO ->
                                if (exemplar.isGtdAbsent != true && exemplar.gtd.isNullOrBlank()) {
                                    updatedExemplars[exemplarIndex] = exemplar.copy(isGtdAbsent = true)
                                }
                            }
                            updatedProducts[productIndex] = exemplarProduct.copy(exemplars = updatedExemplars)
                        }
                    }
                    // withProducts may return null. newState then becomes null and the old state
                    // is kept by the assignment below.
                    val updatedContent = content.withProducts(updatedProducts)
                    newState = updatedContent?.let { newContent ->
                        state.copy(content = newContent)
                    }
                }
                viewState = newState ?: state
                // Rerunning the checks moves straight on to the RNPT check, or to submission once
                // both checks pass.
                checkRequiredDialogs()
            }
            // Same flow as the GTD cancel, applied to isRnptAbsent and rnpt.
            onSignal("rnpt_required_dialog_cancel_key") {
                val state = viewState
                var newState: SoldaRenViewState? = state
                val content = state.content
                val products = content?.products
                if (content != null && products != null) {
                    val updatedProducts = products.toMutableList()
                    updatedProducts.forEachIndexed { productIndex: Int, exemplarProduct: ExemplarProductVO ->
                        if (exemplarProduct.exemplars.any {
                                it.isRnptAbsent != true && it.rnpt.isNullOrBlank()
                            }) {
                            val updatedExemplars = exemplarProduct.exemplars.toMutableList()
                            updatedExemplars.forEachIndexed { exemplarIndex: Int, exemplar: ExemplarVO ->
                                if (exemplar.isRnptAbsent != true && exemplar.rnpt.isNullOrBlank()) {
                                    updatedExemplars[exemplarIndex] = exemplar.copy(isRnptAbsent = true)
                                }
                            }
                            updatedProducts[productIndex] = exemplarProduct.copy(exemplars = updatedExemplars)
                        }
                    }
                    val updatedContent = content.withProducts(updatedProducts)
                    newState = updatedContent?.let { newContent ->
                        state.copy(content = newContent)
                    }
                }
                viewState = newState ?: state
                checkRequiredDialogs()
            }
            // Confirm button of the split dialog shown by SubmitClicked in SHIP mode.
            onSignal("assembly_confirm_key") {
                assemblePosting()
            }
            // Cancel button of that dialog opens the split screen instead of shipping.
            onSignal("assembly_split_cancel") {
                navigateTo(PostingSplitScreen.builder())
            }
            // When a later screen reports a refresh under this key, the update and success-popup
            // signals are sent and the result is passed back under the same key.
            onResult<Any>("postings_refresh") { result ->
                sendSignal("posting_update_key")
                sendSignal("assembly_success_popup_key")
                setResult(result, "postings_refresh")
            }
            // Return from the data-matrix scanner. It reads the storage fields filled by
            // OnMarkIconClicked: query as the productId, warehouseName as the mark and pageNumber
            // as the exemplar index. If any of them is missing or blank, it returns without
            // touching the state.
            onSignal("back_to_mandatory_mark_input") {
                val query = mandatoryMarksInMemoryStorage.query
                if(query.isNullOrBlank()) {
                    return@onSignal
                }
                val pageNumber = mandatoryMarksInMemoryStorage.pageNumber
                if (pageNumber == null) {
                    return@onSignal
                }
                val warehouseName = mandatoryMarksInMemoryStorage.warehouseName
                if (warehouseName.isNullOrBlank()) {
                    return@onSignal
                }
                // GTD and RNPT are passed as null, and no validation is emitted for this update.
                val itemWithMarkUpdated = viewState.updateItem(
                    productId = mandatoryMarksInMemoryStorage.query ?: "",
                    mandatoryMark = mandatoryMarksInMemoryStorage.warehouseName ?: "",
                    gtd = null,
                    rnpt = null,
                    index = mandatoryMarksInMemoryStorage.pageNumber?.toInt() ?: -1
                )
                viewState = itemWithMarkUpdated
            }
        }
        // The first load replaces the content with the Loading mode.
        getPostingExemplars(LoadingType.FULL)
    }

    /**
     * The button stays LOADING while shipping runs. Any failure reaches ErrorHandler, which shows
     * the assembly error snackbar.
     */
    fun assemblePosting() = with(router) {
        viewState = viewState.copy(buttonMode = ButtonMode.LOADING)
        launchIoCoroutineWithContext(
            exceptionHandlerFactory = ErrorHandler(screenName, viewModel = this@SoldaRenViewModel),
            newLoadingJob = getJob()
        ) {
            setPostingShipmentUseCase.shipPosting(
                postingNumber = postingNumber,
                assemblyType = NewAssemblyType.ASSEMBLY_DEFAULT_POSTING
            )
            // The analytics event, the refresh result and both signals follow only after
            // shipPosting returns without throwing.
            Analytics.instance.logEvent(
                AnalyticsEvent.UiEvent(
                    ButtonElement(
                        name = "fbs_ship_details",
                        customParams = mapOf("posting_number" to postingNumber)
                    ),
                    null
                )
            )
            // Hands postingNumber back to the previous screen under postings_refresh.
            router.sendResult(
                key = "postings_refresh",
                result = postingNumber,
            )
            sendSignal("assembly_success_popup_key")
            emitSignal("posting_update_key")
        }
    }

    /**
     * Runs from the CHECK button and after each required-dialog cancel. GTD is checked before
     * RNPT, and at most one dialog is shown per call. Sending starts only when neither check finds
     * a gap.
     */
    fun checkRequiredDialogs() {
        // Если GTD обязателен, то покажем диалог
        if (viewState
                .content?.products
                ?.filter { it.isGtdNeeded == true }
                ?.flatMap { it.exemplars }
                ?.any {
                    // Only products with isGtdNeeded true are checked, and the absent flag must be
                    // exactly false. An exemplar whose isGtdAbsent is null is not counted here,
                    // although the cancel handler does mark it.
                    it.isGtdAbsent == false &&
                            it.gtd.isNullOrBlank()
                } == true
        ) {
            // The dialog's cancel key matches an onSignal handler registered in markScreenReady.
            showConfirmDialog(
                ConfirmDialogData(
                    analyticsScreenName = "gtd_rnpt_required_one_item_dialog",
                    title = UiText.ResourceText(R.string.postings_gtd_required_dialog_title),
                    description = UiText.ResourceText(R.string.postings_gtd_required_dialog_description),
                    cancelButtonAnalyticsKey = "gtd_rnpt_required_one_item_button_cancel",
                    cancelButtonKey = "gtd_required_dialog_cancel_key",
                    cancelButtonText = UiText.ResourceText(R.string.postings_gtd_required_dialog_cancel_button_label),
                    confirmButtonAnalyticsKey = "gtd_rnpt_required_one_item_button_confirm",
                    confirmButtonKey = "gtd_required_dialog_confirm_key",
                    confirmButtonText = UiText.ResourceText(R.string.postings_gtd_required_dialog_confirm_button_label),
                    skipAnalyticsKey = "gtd_rnpt_required_one_item_action_skip",
                )
            )
        } // Если РНПТ обязателен, то покажем диалог
        else if (viewState
                .content?.products
                ?.filter { it.isRnptNeeded == true }
                ?.flatMap { it.exemplars }
                ?.any {
                    // Same rule for RNPT: the product has isRnptNeeded true, isRnptAbsent is
                    // exactly false and rnpt is null or blank.
                    it.isRnptAbsent == false &&
                            it.rnpt.isNullOrBlank()
                } == true) {
            showConfirmDialog(
                ConfirmDialogData(
                    analyticsScreenName = "gtd_rnpt_required_one_item_dialog",

                    title = UiText.ResourceText(R.string.postings_rnpt_required_dialog_title),
                    description = UiText.ResourceText(R.string.postings_rnpt_required_dialog_description),
                    cancelButtonAnalyticsKey = "gtd_rnpt_required_one_item_button_cancel",
                    cancelButtonKey = "rnpt_required_dialog_cancel_key",
                    cancelButtonText = UiText.ResourceText(R.string.postings_rnpt_required_dialog_cancel_button_label),
                    confirmButtonAnalyticsKey = "gtd_rnpt_required_one_item_button_confirm",
                    confirmButtonKey = "rnpt_required_dialog_confirm_key",
                    confirmButtonText = UiText.ResourceText(R.string.postings_rnpt_required_dialog_confirm_button_label),
                    skipAnalyticsKey = "gtd_rnpt_required_one_item_action_skip",
                )
            )
        } else {
            // The button shows LOADING for the whole send-and-poll cycle. Failures go to
            // SoldaRenExceptionHandler.
            viewState = viewState.copy(buttonMode = ButtonMode.LOADING)
            launchIoCoroutineWithContext(
                exceptionHandlerFactory = SoldaRenExceptionHandler(screenName, this@SoldaRenViewModel),
                newLoadingJob = getJob()
            ) {
                setAndCheckSoldaRen()
            }
        }
    }

    /**
     * Sends the exemplars of every product in one request, then hands status polling to
     * reCallUseCase with a request count of 12.
     */
    private suspend fun setAndCheckSoldaRen() = with(router) {
        viewState.content?.products?.also { products: List<ExemplarProductVO> ->
            val exemplarMapper = setPostingExemplarsUseCase.exemplarMapper
            // GTD is formatted with slashes and RNPT with long slashes before sending. Null values
            // stay null, and the absent flags are sent as they are.
            val productExemplars = products.map { product ->
                ProductExemplarDTO(
                    product.exemplars.map { exemplarVO ->
                        SoldaRenDTO(
                            exemplarVO.mandatoryMark,
                            exemplarVO.gtd?.let { exemplarMapper.codeFormatter.formatCodeWithSlashes(it) },
                            exemplarVO.isGtdAbsent,
                            exemplarVO.rnpt?.let { exemplarMapper.codeFormatter.formatCodeWithLongSlashes(it) },
                            exemplarVO.isRnptAbsent,
                        )
                    },
                    product.productId,
                )
            }
            // If content is null, no exemplars are sent, but the status polling below still runs.
            setPostingExemplarsUseCase.postingsRepository.api.setPostingExemplar(
                PostingExemplarRequest(postingNumber, productExemplars)
            )
        }

        // The predicate asks for another request while the status is VALIDATION_IN_PROGRESS. Each
        // successful response is applied to the state with the button kept LOADING.
        reCallUseCase.execute(
            coroutineScope = viewModelScope,
            doOnSuccessfulRequest = { postingStatusResult: Any? ->
                postingStatusResult as PostingStatusResult
                viewState = viewState
                    .withPosting(postingStatusResult)
                    .copy(
                        buttonMode = ButtonMode.LOADING
                    )
            },
            onFinished = { postingStatusResult: Any? ->
                postingStatusResult as PostingStatusResult?
                // когда возвращается null или PostingStatusResult с нужным статусом показываем snackbar
                viewState = when (postingStatusResult) {
                    // With no final result, the posting is left as it was and only the
                    // check-status error snackbar is shown. A final result still in
                    // VALIDATION_IN_PROGRESS gets both the posting update and the same snackbar.
                    null -> viewState
                        .withSnackbar(PostingSideEffectFactory.createCheckStatusError())
                    else -> when (postingStatusResult.status) {
                        ExemplarStatusVO.VALIDATION_IN_PROGRESS -> viewState
                            .withPosting(postingStatusResult)
                            .withSnackbar(PostingSideEffectFactory.createCheckStatusError())
                        else -> viewState.withPosting(postingStatusResult)
                    }
                }
            },
            recallPredicate = { postingStatusResult ->
                (postingStatusResult as PostingStatusResult).status == ExemplarStatusVO.VALIDATION_IN_PROGRESS
            },
            request = { getPostingExemplarStatusUseCase.execute(postingNumber = postingNumber) },
            requestCount = 12,
        )
    }

    /**
     * Returns the shared parent job. Once the old job has been cancelled, a fresh SupervisorJob
     * takes its place, so new launches do not start under a cancelled parent.
     */
    fun getJob(): Job {
        if (job.isCancelled) {
            job = SupervisorJob()
        }
        return job
    }

    /**
     * Получение экземпляров для задания
     * */
    fun getPostingExemplars(type: LoadingType) = with(router) {
        // FULL replaces the content with the Loading mode, while P2R keeps the content and shows
        // the refresh indicator. Both disable the button.
        viewState = when (type) {
            LoadingType.FULL -> viewState.copy(
                mode = SoldaRenViewState.Mode.Loading,
                isRefreshing = false,
                buttonMode = ButtonMode.DISABLED
            )
            LoadingType.P2R -> viewState.copy(
                isRefreshing = true,
                buttonMode = ButtonMode.DISABLED
            )
        }
        // A failure in any step lands in StatusErrorHandler. It also receives the loading type,
        // which decides between a full error screen and a snackbar.
        launchIoCoroutineWithContext(
            errorHandler = StatusErrorHandler(
                logTag = screenName,
                viewModel = this@SoldaRenViewModel,
                type = type,
            ),
        ) {
            // The returned value is not kept; the posting is read from the cache right after.
            getPostingDetailByIdUseCase.execute(
                postingNumber = postingNumber,
                warehouseType = DEFAULT_WAREHOUSE_TYPE
            )
            val nextViewState = viewState

            // error throws IllegalStateException when the posting is not in the cache.
            // StatusErrorHandler treats this as a non-network error.
            val postingDto: PostingDTO = getDisclaimerUseCase.cache.getPosting(postingNumber)
                ?: error("Постинг не был закеширован на деталях отправления или на списке; попытка отобразить дисклеймер на экране доп. инф.")

            // A disclaimer appears only while the posting awaits packaging. Branch order matters:
            // GTD and RNPT together come first, the marks-only text needs neither GTD nor RNPT,
            // and after that GTD wins over RNPT. Example: isKmNeeded and isGtdNeeded true with
            // isRnptNeeded false gives the GTD text, not the marks text.
            val disclaimer: SoldaRenDisclaimer? = when (postingDto.postingStatus) {
                PostingStatusDTO.AWAITING_PACKAGING -> {
                    when {
                        postingDto.isGtdNeeded && postingDto.isRnptNeeded -> {
                            SoldaRenDisclaimer(
                                disclaimerPreset = DisclaimerPreset.NORMAL,
                                textId = R.string.postings_exemplar_info_disclaimer_gtd_rnpt_marks_text
                            )
                        }

                        postingDto.isKmNeeded &&
                                !postingDto.isGtdNeeded &&
                                !postingDto.isRnptNeeded -> {
                            SoldaRenDisclaimer(
                                disclaimerPreset = DisclaimerPreset.NORMAL,
                                textId = R.string.postings_exemplar_info_disclaimer_marks_text
                            )
                        }

                        postingDto.isGtdNeeded -> {
                            SoldaRenDisclaimer(
                                disclaimerPreset = DisclaimerPreset.NORMAL,
                                textId = R.string.postings_exemplar_info_disclaimer_gtd_marks_text
                            )
                        }

                        postingDto.isRnptNeeded -> {
                            SoldaRenDisclaimer(
                                disclaimerPreset = DisclaimerPreset.NORMAL,
                                textId = R.string.postings_exemplar_info_disclaimer_rnpt_marks_text
                            )
                        }

                        else -> null
                    }
                }

                else -> null
            }

            // The disclaimer is written before the status request, so it stays even if that
            // request fails.
            viewState = nextViewState.copy(disclaimer = disclaimer)

            // The exemplar status is fetched last and applied to the state through withPosting.
            val postingStatusResult = getPostingExemplarStatusUseCase.execute(
                postingNumber = postingNumber
            )
            viewState = viewState.withPosting(
                posting = postingStatusResult
            )
        }
    }

    override fun onAction(action: SoldaRenAction) {
        with(router) {
            when (action) {
                is SoldaRenAction.ArgumentsTaken -> {
                    // Throws ClassCastException if the arguments belong to another screen.
                    action.args.screen as SoldaRenScreen
                    postingNumber = action.args.getRequiredArg(SoldaRenScreen.postingNumberArgument)
                }

                // скопировано
                is SoldaRenAction.OnCopied -> {
                    var code = action.code
                    // Copied text is formatted the same way as the values sent in
                    // setAndCheckSoldaRen. isGtd takes precedence over isRnpt, and when both
                    // are false the code is copied as-is.
                    if (action.isGtd) {
                        code = gtdRnptValueMapper.formatCodeWithSlashes(code)
                    } else
                        if (action.isRnpt) {
                            code = gtdRnptValueMapper.formatCodeWithLongSlashes(code)
                        }

                    // The toast is sent only when copyToClipboard reports success. It is emitted
                    // from a coroutine on Dispatchers.IO in viewModelScope.
                    if (appActionRepository.copyToClipboard(
                            text = code
                        )
                    ) {
                        viewModelScope.launch(Dispatchers.IO) {
                            mainEventBus.emit(
                                key = "show_short_toast",
                                value = UiText.ResourceText(
                                    R.string.postings_code_copied_label,
                                )
                            )
                        }
                    }
                }
                // возвращаемся на прошлый экран
                is SoldaRenAction.BackClicked -> {
                    close()
                }
                // pull to refresh
                is SoldaRenAction.Refresh -> {
                    getPostingExemplars(type = LoadingType.P2R)
                }
                is SoldaRenAction.RetryClicked -> {
                    getPostingExemplars(type = LoadingType.FULL)
                }
                // в поле инфу о марках ТС ввели
                is SoldaRenAction.OnSoldaRenEntered -> {
                    val mark = action.mark

                    // GTD and RNPT pass through filterDigits before they are stored, while the
                    // mark is stored as typed.
                    viewState = viewState.updateItem(
                        productId = action.productId,
                        mandatoryMark = mark,
                        gtd = gtdRnptValueMapper.filterDigits(action.gtd, isGtd = true),
                        rnpt = gtdRnptValueMapper.filterDigits(action.rnpt, isRnpt = true),
                        index = action.index,
                    )

                    // validateDelegate reads these two fields when it runs. A later edit before
                    // then changes which exemplar its result is written to.
                    selectedExemplarIndex = action.index
                    postingNumber2 = action.productId

                    // Returns when content is null. If the product is not found, the index is -1
                    // and getOrNull below yields null, so nothing is emitted; an out-of-range
                    // exemplar index behaves the same way.
                    val index =
                        viewState.content?.products?.indexOfFirst { it.productId == postingNumber2 }
                            ?: return

                    validateDelegate.emit(
                        viewState.content
                            ?.products
                            ?.getOrNull(index)
                            ?.exemplars
                            ?.getOrNull(selectedExemplarIndex)
                            ?: return
                    )
                }
                is SoldaRenAction.OnMarkIconClicked -> {
                    // Scanning is offered only in WRITE view mode. The storage fields set here are
                    // read back by the back_to_mandatory_mark_input signal.
                    if (viewState.content?.viewMode == SoldaRenViewMode.WRITE) {
                        mandatoryMarksInMemoryStorage.pageNumber = action.index
                        mandatoryMarksInMemoryStorage.query = action.productId
                        mandatoryMarksInMemoryStorage.warehouseName = action.mark
                        mandatoryMarksInMemoryStorage.sortOrder = action.productName
                        val destination = ScreenBuilder(ScannerDatamatrixScreen)
                        destination.build()
                        router.navigateTo(destination)
                    }
                }
                is SoldaRenAction.SubmitClicked -> {
                    // Only CHECK and SHIP act on a tap; any other button mode ignores it.
                    when (viewState.buttonMode) {
                        ButtonMode.CHECK -> {
                            checkRequiredDialogs()
                        }
                        ButtonMode.SHIP -> {
                            // With several groups, the user first chooses in a dialog between
                            // shipping as is and opening the split screen. Both dialog keys are
                            // handled in markScreenReady.
                            if (viewState.hasMultipleGroups) {
                                showConfirmDialog(
                                    ConfirmDialogData(
                                        analyticsScreenName = "assembly_split_dialog",
                                        title = UiText.ResourceText(resId = R.string.new_posting_assembly_dialog_split_title),
                                        description = UiText.ResourceText(resId = R.string.new_posting_assembly_dialog_description_split_label),
                                        cancelButtonKey = "assembly_split_cancel",
                                        cancelButtonText = UiText.ResourceText(resId = R.string.posting_assembly_success_dialog_split_button_label),
                                        confirmButtonKey = "assembly_confirm_key",
                                        confirmButtonText = UiText.ResourceText(resId = R.string.posting_assembly_dialog_button_label),
                                        testDialogTag = "posting_confirm_assembly_splittable_dialog"
                                    )
                                )
                            } else {
                                assemblePosting()
                            }
                        }
                        else -> {}
                    }
                }
                is SoldaRenAction.SnackbarDismissed -> {
                    // Clears the snackbar once it is dismissed, so it is not shown again by the
                    // next state.
                    viewState = viewState.copy(snackbar = null)
                }
                is SoldaRenAction.CloseClicked -> {
                    // Only hides the disclaimer; the screen stays open.
                    viewState = viewState.copy(disclaimer = null)
                }
                is SoldaRenAction.GoToProductDetails -> {
                    // The click is logged before navigating to the product screen for action.sku.
                    Analytics.logButtonClick(
                        name = "posting_to_product"
                    )
                    navigateTo(
                        screen = ProductDetailScreen.createRoute(
                            sku = action.sku,
                        )
                    )
                }
                // The keyboard's done already clears the focus in the field.
                SoldaRenAction.SaveClicked, SoldaRenAction.HelpClicked, SoldaRenAction.OnKeyboardDone -> Unit
            }
        }
    }

    /**
     * Stores the dialog data before navigating, so the dialog screen finds it when it opens.
     */
    fun showConfirmDialog(data: ConfirmDialogData) {
        setConfirmDialogDataUseCase.setData(data)
        router.navigateTo(ConfirmDialogScreen.show())
    }

    /**
     * Installed as the coroutine's exception handler through the CoroutineExceptionHandler key and
     * used by assemblePosting. It logs the failure and shows the assembly error snackbar with no
     * error detail.
     */
    private class ErrorHandler(
        private val logTag: String,
        private val viewModel: SoldaRenViewModel,
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            logAndUnwrapException(logTag, exception)

            viewModel.viewState = viewModel.viewState.withSnackbar(
                PostingSideEffectFactory.createAssemblyPostingErrorNew(
                    error = null
                )
            )
        }
    }

    /**
     * Exception handler for getPostingExemplars. A network failure shows the no-internet mode for
     * both loading types. Other failures show the error mode after a FULL load, but after P2R they
     * only add a snackbar and keep the loaded content.
     */
    private class StatusErrorHandler(
        private val logTag: String,
        private val viewModel: SoldaRenViewModel,
        private val type: LoadingType,
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Checks the exception returned by logAndUnwrapException, not the raw one passed in.
            val isNetworkError = logAndUnwrapException(logTag, exception) is NetworkException

            viewModel.viewState = when {
                isNetworkError -> viewModel.viewState.copy(
                    mode = SoldaRenViewState.Mode.NoInternetError,
                    isRefreshing = false,
                    buttonMode = ButtonMode.DISABLED
                )

                else -> when (type) {
                    LoadingType.FULL -> viewModel.viewState.copy(
                        mode = SoldaRenViewState.Mode.Error,
                        isRefreshing = false,
                        buttonMode = ButtonMode.DISABLED,
                    )

                    LoadingType.P2R -> viewModel.viewState.withSnackbar(
                        PostingSideEffectFactory.createLoadSoldaRenError()
                    )
                }
            }
        }
    }

    /**
     * P2R comes from Refresh; FULL comes from the first load and RetryClicked. The type also
     * selects how StatusErrorHandler reports a failure.
     */
    enum class LoadingType {
        P2R,
        FULL,
    }
}
