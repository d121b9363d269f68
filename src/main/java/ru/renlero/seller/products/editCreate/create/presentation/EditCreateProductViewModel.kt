/*
 * Runs a multi-step product create, copy and edit flow and submits the result through
 * CreateProductUseCase. Screen type and arguments are read once, from the first
 * ViewAction.OnArgsTaken; most other actions read screenType, so they must come after it. User
 * actions are either forwarded as step actions on named EditCreateEventBus channels, or passed to
 * the inner navigation delegate, which decides back and submit per screen type and current step
 * and moves steps through viewStateHolder. The holder is reset on creation and on clearing. Server
 * errors from a save are sorted back to the info, attrs or media step, or raised as popups.
 */
package ru.renlero.seller.products.editCreate.create.presentation

import analytics.logClick
import analytics.logError
import analytics.logResult
import app.productcreate.CreateProductErrorVO
import app.productcreate.CreateScreen
import app.productcreate.GetProductCopyVO
import app.productcreate.trackScreen
import androidx.lifecycle.viewModelScope
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import slots.WarehouseStockSlot
import slots.WarehouseSlot
import dialog.twobuttons.TwoButtonsDialogListener
import dialog.twobuttons.TwoButtonsDialogData
import screens.TwoButtonsDialogScreen
import app.screens.UnsavedProgressScreen
import app.screens.EditCreateProductScreen
import flag.FlagPair
import featureflags.isFeatureEnabled
import product.edit.args.CreateInfoArgs
import slots.PostingSlot
import io.sentry.ViewTextHelpers
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.coroutineScope
import kotlin.properties.Delegates
import kotlinx.coroutines.launch
import mediautils.hasPhotos
import ru.renlero.seller.calviLor.api.core.GrowthFeatureFlags
import ru.renlero.seller.products.editCreate.api.data.model.EditCreateScreenType
import ru.renlero.seller.products.editCreate.attrs.presentation.AttrsAction
import ru.renlero.seller.products.editCreate.category.presentation.CategoryAction
import ru.renlero.seller.products.editCreate.common.EditCreateEventBus
import ru.renlero.seller.products.editCreate.create.domain.mapper.CreateProductErrorsMapper
import ru.renlero.seller.products.editCreate.create.domain.useCase.CreateProductUseCase
import ru.renlero.seller.products.editCreate.create.domain.useCase.GetProductCopyUseCase
import ru.renlero.seller.products.editCreate.create.presentation.model.EditCreatePopups
import ru.renlero.seller.products.editCreate.create.presentation.model.EditScreens
import ru.renlero.seller.products.editCreate.create.presentation.model.ScreenType
import ru.renlero.seller.products.editCreate.info.presentation.InfoAction
import ru.renlero.seller.products.editCreate.media.presentation.MediaAction
import ru.renlero.seller.products.editCreate.media.presentation.model.MediaState
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ViewEventBus
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import ru.renlero.seller_app.core.utils.launchIoCoroutineWithContext
import ru.renlero.seller_app.core.utils.logAndUnwrapException
import tracking.AnalyticsTracker
import app.core.time.UiText

/**
 * The three slot caches carry data between steps: copy info and copy media for the Copy type, and
 * selected category ids for the info step of a create. The base state is a bare Any(), so real
 * screen state lives only in viewStateHolder.
 */
class EditCreateProductViewModel(
    private val copyInfoArgsRamCache: WarehouseStockSlot,
    private val copyMediaArgsRamCache: WarehouseSlot,
    private val createInfoArgsRamCache: PostingSlot,
    private val createProductUseCase: CreateProductUseCase,
    private val eventBus: EditCreateEventBus,
    private val featureFlagsHelper: FlagPair,
    private val getProductCopyUseCase: GetProductCopyUseCase,
    private val mainEventBus: ViewEventBus,
    private val screenRouter: ScreenRouter,
    private val setTwoButtonsDialogDataUseCase: TwoButtonsDialogListener,
    internal val viewStateHolder: EditCreateProductViewStateHolder
) : FlowViewModel<Any, ViewAction>(Any()) {

    /**
     * Passed to every exception handler in this class, so failures of launched coroutines are
     * logged under this tag.
     */
    val logTag: String = ""

    /**
     * Makes OnArgsTaken a one-time initializer; a second delivery is ignored, so steps are not
     * re-initialized and screenType is not reassigned.
     */
    private var initialized: Boolean = false
    /**
     * Signal key emitted on a successful create; when null, the screen just closes instead.
     */
    private var returnRoute: String? = null
    /**
     * Used only by getProductCopy; a null value makes that load fail through requireNotNull.
     */
    private var productIdToCopy: String? = null
    /**
     * Keeps the WithoutOfferPopup from being shown more than once by this view model.
     */
    private var createPopupShown: Boolean = false
    /**
     * The first save that returns unknown error ids reloads the attribute model; every later one
     * shows MediaAttributeModelErrorPopup instead.
     */
    private var attrsShown: Boolean = false

    /**
     * Filled by getProductCopy. Until then, Copy saves pass three null category ids, and the copy
     * next-step callbacks skip their attrs and media-hints loads.
     */
    private var copyProductData: GetProductCopyVO? = null
    /**
     * Delegates.notNull throws IllegalStateException if this is read before OnArgsTaken assigns
     * it, for example by a back press or a confirm_load signal arriving first.
     */
    private var screenType: EditCreateScreenType by Delegates.notNull()
    /**
     * Created on the first back or submit; being an inner class, it reads screenType,
     * copyProductData and viewStateHolder live, not as copies.
     */
    private val navigationDelegate by lazy { EditCreateProductNavigationDelegate() }

    init {
        // Clears whatever state the injected holder still carries before this flow starts using
        // it.
        viewStateHolder.reset()
        // confirm_load is the signal key of the continue button in showPhotosWithErrorsDialog, so
        // choosing to continue there comes back here and saves anyway.
        screenRouter.onSignal("confirm_load", ::mediaConfirmLoad)
        // This key is passed as dontSaveSignalKey to UnsavedProgressScreen in OnClose, so choosing
        // not to save closes this screen.
        screenRouter.onSignal("open_edit_create_product_dialog", screenRouter::close)
    }

    /**
     * Create saves with null category ids, Copy saves with the copied product's category ids,
     * Media hands the confirmation to the media screen, and every other screen type does nothing
     * here.
     */
    private fun mediaConfirmLoad() {
        if (screenType == EditCreateScreenType.Create) {
            saveProduct(null, null, null)
        } else if (screenType == EditCreateScreenType.Copy) {
            val copyInfo = copyProductData?.info
            saveProduct(copyInfo?.commercialCategoryId, copyInfo?.descriptionCategoryId, copyInfo?.descriptionTypeId)
        } else if (screenType == EditCreateScreenType.Media) {
            onAction(MediaAction.SaveClick)
        }
    }

    /**
     * Leaves the holder cleared when this view model ends, mirroring the reset in init.
     */
    override fun onCleared() {
        super.onCleared()
        viewStateHolder.reset()
    }

    /**
     * Tracks on every open, not only the first, so returning to the screen is logged again.
     */
    override fun onScreenOpened(isFirstOpen: Boolean) {
        super.onScreenOpened(isFirstOpen)
        trackCurrentScreen()
    }

    /**
     * Sends the loading flag, the current step, that step's analytics name and the copy flag; the
     * copy next step calls trackScreen directly with true instead.
     */
    private fun trackCurrentScreen() {
        trackScreen(
            viewStateHolder.viewState.isFullScreenLoading,
            viewStateHolder.viewState.currentScreen,
            viewStateHolder.viewState.currentScreen.getAnalyticsName(),
            viewStateHolder.viewState.isCopy
        )
    }

    // Category ids of the commercial category chosen on the category step
    private fun commercialCategoryId1(): String? = viewStateHolder.categoryState.selectedCategory?.id

    /**
     * With descriptionTypeId, this forms the alternative to id in the load checks of
     * infoCreateNextClick and attrsCreateNextClick.
     */
    private fun commercialCategoryId2(): String? = viewStateHolder.categoryState.selectedCategory?.descriptionCategoryId

    private fun commercialCategoryId3(): String? = viewStateHolder.categoryState.selectedCategory?.descriptionTypeId

    /**
     * Top-level dispatcher. Each ViewAction is either re-sent as a step action, handed to the
     * navigation delegate, or turned into a router call. The private onAction overloads below are
     * picked by the static type of the argument.
     */
    override fun onAction(action: ViewAction) {
        when (action) {
            is ViewAction.OnArgsTaken -> {
                if (!initialized) {
                    val args = action.args
                    // valueOf throws IllegalArgumentException if the argument is not an
                    // EditCreateScreenType name, and getRequiredArg is expected to fail on a
                    // missing argument.
                    screenType = EditCreateScreenType.valueOf(args.getRequiredArg(EditCreateProductScreen.screenTypeArgument))
                    returnRoute = args.getArg(EditCreateProductScreen.successCreateEvent)
                    productIdToCopy = args.getOptionalArg(EditCreateProductScreen.productIdArgument)

                    when (screenType) {
                        // The Info, Media and Attrs types edit a single step in Edit mode;
                        // editScreen records which one, and the delegate's onBack uses it for
                        // those types.
                        EditCreateScreenType.Info -> {
                            onAction(InfoAction.OnScreenInit(ScreenType.Edit))
                            viewStateHolder.viewState = viewStateHolder.viewState.copy(editScreen = EditScreens.INFO)
                        }

                        EditCreateScreenType.Media -> {
                            onAction(MediaAction.OnScreenInit(ScreenType.Edit))
                            viewStateHolder.viewState = viewStateHolder.viewState.copy(editScreen = EditScreens.MEDIA)
                        }

                        EditCreateScreenType.Attrs -> {
                            onAction(AttrsAction.OnScreenInit(ScreenType.Edit))
                            viewStateHolder.viewState = viewStateHolder.viewState.copy(editScreen = EditScreens.ATTRS)
                        }

                        EditCreateScreenType.Copy -> {
                            // Copy only marks the info screen and the copy flag here; the steps
                            // are initialized inside getProductCopy, after the copied product is
                            // loaded.
                            viewStateHolder.viewState =
                                viewStateHolder.viewState.copy(currentScreen = CreateScreen.InfoScreen(true), isCopy = true)
                            getProductCopy()
                        }

                        EditCreateScreenType.Create -> {
                            // A create initializes all three steps in Create mode at once, before
                            // the user has chosen a category.
                            onAction(MediaAction.OnScreenInit(ScreenType.Create))
                            onAction(InfoAction.OnScreenInit(ScreenType.Create))
                            onAction(AttrsAction.OnScreenInit(ScreenType.Create))

                            // The popup appears only when featureFlagsHelper.isSecondary() is
                            // true, and createPopupShown keeps it to one time.
                            if (featureFlagsHelper.isSecondary() && !createPopupShown) {
                                viewStateHolder.showPopups(EditCreatePopups.WithoutOfferPopup(true))
                                createPopupShown = true
                            }
                        }
                    }
                    // Set after the when, so an exception thrown above leaves initialized false
                    // and a later OnArgsTaken tries again.
                    initialized = true
                }
            }

            is ViewAction.OnDiscard -> {
                onAction(AttrsAction.OnAttrsCleared)
            }

            is ViewAction.OnRetry -> {
                onAction(action = AttrsAction.OnRetry)
            }

            is ViewAction.OnBack -> {
                navigationDelegate.onBack()
            }

            is ViewAction.OnSubmit -> {
                navigationDelegate.onSubmit()
            }

            is ViewAction.OnSave -> {
                // Ignored while a full-screen load is shown. Otherwise it logs an exit click for
                // the current step and asks that step to cancel, save, go next or close; the
                // subtype is copy_own only for a copy.
                val state = viewStateHolder.viewState

                if (!state.isFullScreenLoading) {
                    when (state.currentScreen) {
                        is CreateScreen.CategoryScreen -> {
                            AppUtils.logButtonClick(AnalyticsTracker, "create_v1_category_exit")
                            onAction(CategoryAction.Cancel)
                        }

                        is CreateScreen.InfoScreen -> {
                            AnalyticsTracker.logClick(
                                "create_v1_info_exit",
                                subtype = if (!viewStateHolder.viewState.isCopy) null else "copy_own"
                            )
                            onAction(InfoAction.Save)
                        }

                        is CreateScreen.AttrsScreen -> {
                            AnalyticsTracker.logClick(
                                "create_v1_attrs_exit",
                                subtype = if (!viewStateHolder.viewState.isCopy) null else "copy_own"
                            )
                            onAction(AttrsAction.OnNextClick())
                        }

                        is CreateScreen.MediaScreen -> {
                            AnalyticsTracker.logClick(
                                "create_v1_media_exit",
                                subtype = if (!viewStateHolder.viewState.isCopy) null else "copy_own"
                            )
                            onAction(MediaAction.CloseClick)
                        }
                    }
                }
            }

            is ViewAction.OnReload -> {
                onAction(InfoAction.Dismiss)
            }

            is ViewAction.OnDismiss -> {
                onAction(MediaAction.DismissError)
            }

            is ViewAction.OnCopyRetry -> {
                // Retries the full copy load, including the step re-initialization, after a failed
                // load.
                getProductCopy()
            }

            is ViewAction.OnNextScreen -> {
                // Moves to the next step with no validation; the delegate's next-click paths also
                // advance, but only from inside a step's callback.
                viewStateHolder.advanceMode()
            }

            // The bottom bar's back/cancel button (OnCancel) and OnBackPressed go the same way as OnBack.
            is ViewAction.OnBackPressed, ViewAction.OnCancel -> {
                // Same path as OnBack, so every back variant obeys the screen-type rules in the
                // navigation delegate.
                navigationDelegate.onBack()
            }

            is ViewAction.OnClose -> {
                // Opens the unsaved-progress dialog with no analytics keys; only its don't-save
                // choice is wired back to this view model, through the signal registered in init.
                screenRouter.navigateTo(
                    UnsavedProgressScreen.createArguments(
                        isCopy = viewStateHolder.viewState.isCopy,
                        dontSaveSignalKey = "open_edit_create_product_dialog",
                        primaryButtonAlertAnalyticsKey = null,
                        secondaryButtonAlertAnalyticsKey = null,
                    )
                )
            }
        }
    }

    /**
     * Each of the four overloads emits in its own launched coroutine. A failure is logged by the
     * handler rather than crashing, and the channel name must match the one the target step
     * listens on.
     */
    private fun onAction(action: CategoryAction) {
        launchIoCoroutineWithContext(CoroutineExceptionHandler { _, exception ->
            logAndUnwrapException(logTag, exception)
        }) {
            eventBus.emit("category_channel", action)
        }
    }

    private fun onAction(action: InfoAction) {
        launchIoCoroutineWithContext(CoroutineExceptionHandler { _, exception ->
            logAndUnwrapException(logTag, exception)
        }) {
            eventBus.emit("info_channel", action)
        }
    }

    private fun onAction(action: AttrsAction) {
        launchIoCoroutineWithContext(CoroutineExceptionHandler { _, exception ->
            logAndUnwrapException(logTag, exception)
        }) {
            eventBus.emit("attrs_channel", action)
        }
    }

    private fun onAction(action: MediaAction) {
        launchIoCoroutineWithContext(CoroutineExceptionHandler { _, exception ->
            logAndUnwrapException(logTag, exception)
        }) {
            eventBus.emit("media_channel", action)
        }
    }

    /**
     * Logs the create click, shows progress and sends the whole view state plus the three category
     * ids to the use case. Success means no errors and a non-null productId. No errors with a null
     * productId only hides progress. A thrown exception logs an error result, hides progress and
     * scrolls the media step to its errors.
     */
    private fun saveProduct(categoryId1: String?, categoryId2: String?, categoryId3: String?) {
        AppUtils.logButtonClick(AnalyticsTracker, "create_v1_media_create")

        launchIoCoroutineWithContext(CoroutineExceptionHandler { _, exception ->
            logAndUnwrapException(logTag, exception)
            AnalyticsTracker.logError(
                event = "create_v1_media_create_result",
                subtype = if (screenType == EditCreateScreenType.Copy) "copy_own" else null
            )
            viewStateHolder.hideProgress()
            onAction(MediaAction.ScrollToErrors)
        }) {
            viewStateHolder.showProgress()
            val response = createProductUseCase.execute(
                viewStateHolder.viewState,
                categoryId1,
                categoryId2,
                categoryId3
            )

            // Errors take priority: any error at all sends the flow into the error branch, even if
            // a productId came back.
            if (response.errors.isEmpty()) {
                if (response.productId != null) {
                    AnalyticsTracker.logResult(
                        "create_v1_media_create_result",
                        if (screenType == EditCreateScreenType.Copy) "copy_own" else null
                    )
                    // The product_created signal on the main bus is posted only when
                    // REGISTRATION_2 is enabled; navigation below happens either way.
                    if (isFeatureEnabled(GrowthFeatureFlags.REGISTRATION_2)) {
                        postSuccessCreateMainBusSignal()
                    }

                    // Copied to a local val so the mutable returnRoute can be smart-cast to
                    // non-null.
                    val route = returnRoute
                    if (route != null) {
                        screenRouter.emitSignal(route)
                    } else {
                        screenRouter.close()
                    }
                }
                viewStateHolder.hideProgress()
            } else { // show errors
                AnalyticsTracker.logError(
                    event = "create_v1_media_error_outdated_attrs",
                    subtype = if (viewStateHolder.viewState.isCopy) "copy_own" else null
                )
                // Unknown ids are error names matching no info field, no current attribute and no
                // special code; any of them means the attribute model may be outdated.
                val unknownIds = getUnknownIds(response.errors)
                if (unknownIds.isNotEmpty()) {
                    if (attrsShown) {
                        viewStateHolder.showPopups(EditCreatePopups.MediaPopup.MediaAttributeModelErrorPopup())
                    } else {
                        onAction(AttrsAction.ReloadAttrModel(response.errors, unknownIds))
                        attrsShown = true
                    }
                    AnalyticsTracker.logResult(
                        "create_v1_media_error_outdated_attrs",
                        if (!viewStateHolder.viewState.isCopy) null else "copy_own"
                    )
                }

                // Each detail goes to exactly one step: names in errorFieldNames go to info,
                // rich_content_json goes to media, and any other name goes to attrs. The last
                // ShowErrors flag is true only for code 9048.
                var needShowAttrsErrors = false
                var needShowCreationErrors = false
                var needShowRichContentErrors = false
                var notHandledErrors = false

                response.errors.forEach { error ->
                    if (error.details.isEmpty()) {
                        notHandledErrors = true
                    }

                    error.details.forEach { errorItem ->
                        val errorText = errorItem.message
                        val errorCode = errorItem.name
                        when {
                            errorCode in CreateProductErrorsMapper.errorFieldNames -> {
                                onAction(InfoAction.ShowError(errorCode, errorText))
                                needShowCreationErrors = true
                            }

                            errorCode == "rich_content_json" -> {
                                onAction(MediaAction.RichContentToError(errorText))
                                needShowRichContentErrors = true
                            }

                            else -> {
                                onAction(AttrsAction.ShowErrors(errorCode, errorItem.value, errorText, errorCode == "9048"))
                                needShowAttrsErrors = true
                            }
                        }
                    }
                }

                // Checked in order. Unhandled errors scroll the media step. Otherwise Create and
                // Copy show MediaErrorPopup for any routed error. Otherwise edit types scroll for
                // attrs or info errors. For example, an edit Media type whose only detail is
                // rich_content_json gets the media error marker but no popup and no scroll.
                if (notHandledErrors) {
                    onAction(MediaAction.ScrollToErrors)
                } else if ((needShowAttrsErrors || needShowCreationErrors || needShowRichContentErrors) &&
                    (screenType in listOf(EditCreateScreenType.Create, EditCreateScreenType.Copy))) {
                    viewStateHolder.showPopups(EditCreatePopups.MediaErrorPopup())
                } else if (needShowAttrsErrors || needShowCreationErrors) {
                    onAction(MediaAction.ScrollToErrors)
                }

                // Hidden on both branches; only the exception handler covers a failure thrown from
                // the use case.
                viewStateHolder.hideProgress()
            }
        }
    }

    private fun getProductCopy() {
        // Uses ViewModelExceptionHandler instead of the logging handler used by the other
        // launches.
        launchIoCoroutineWithContext(ViewModelExceptionHandler(logTag, this)) {
            // requireNotNull throws inside the coroutine when no product id was passed, so the
            // failure goes to ViewModelExceptionHandler rather than crashing.
            val productId = requireNotNull(productIdToCopy)
            viewStateHolder.showProgress()
            // The result is stored in the field as well, because the Copy save paths and the copy
            // next-click callbacks read copyProductData later.
            copyProductData = getProductCopyUseCase.execute(productId)

            val copy = copyProductData
            // The caches are filled before the three OnScreenInit actions are sent, so the steps
            // are told to initialize only after the copied info and media are in place.
            copyInfoArgsRamCache.value = copy?.info
            copyMediaArgsRamCache.value = copy?.media

            onAction(InfoAction.OnScreenInit(ScreenType.Copy))
            onAction(MediaAction.OnScreenInit(ScreenType.Copy))
            onAction(AttrsAction.OnScreenInit(ScreenType.Copy))
            viewStateHolder.hideProgress()
        }
    }

    // Codes from the errors that none of the screens knows how to show
    private suspend fun getUnknownIds(errors: List<CreateProductErrorVO>): List<String> = coroutineScope {
        // Attribute ids come from every complex's attrs; a null complexes list gives no attribute
        // ids, so every attribute-specific error name then counts as unknown.
        val attrIds = viewStateHolder.attrsViewState.complexes?.flatMap { it.attrs }?.map { it.id } ?: emptyList()
        // rich_content_json and 11254 are always treated as known, whatever the current attribute
        // model holds.
        val knownIds = CreateProductErrorsMapper.errorFieldNames + attrIds + "rich_content_json" + "11254"
        val unknownIds = ArrayList<String>()
        // Duplicates are kept. For example, with attribute ids 10 and 20 and details named 10, 77
        // and 77 (77 matching no field name), the result is 77 twice.
        for (error in errors) {
            for (errorItem in error.details) {
                if (!knownIds.contains(errorItem.name)) {
                    unknownIds.add(errorItem.name)
                }
            }
        }
        unknownIds
    }

    /**
     * Holds the per-step back and submit rules, using the enclosing view model's state and
     * onAction overloads.
     */
    private inner class EditCreateProductNavigationDelegate {

        fun onBack() {
            val holder = viewStateHolder
            // In a copy the category step does nothing on back, the info step cancels, and later
            // steps step back. Media first leaves its own edit mode if one is open.
            when (screenType) {
                EditCreateScreenType.Copy -> {
                    when (holder.viewState.currentScreen) {
                        is CreateScreen.CategoryScreen -> Unit
                        is CreateScreen.InfoScreen -> onAction(InfoAction.Cancel)
                        is CreateScreen.AttrsScreen -> {
                            AnalyticsTracker.logClick("create_v1_attrs_back", subtype = "copy_own")
                            holder.revertMode()
                        }
                        is CreateScreen.MediaScreen -> {
                            if (holder.mediaState.mediaInEdit) {
                                onAction(MediaAction.BackClick)
                            } else {
                                holder.revertMode()
                            }
                        }
                    }
                }

                // In a create, back on the category step confirms instead of cancelling, and the
                // info step returns to the category step through revertMode.
                EditCreateScreenType.Create -> {
                    trackCurrentScreen()
                    when (holder.viewState.currentScreen) {
                        is CreateScreen.CategoryScreen -> onAction(CategoryAction.Confirm)
                        is CreateScreen.InfoScreen -> holder.revertMode()
                        is CreateScreen.AttrsScreen -> {
                            AnalyticsTracker.logClick("create_v1_attrs_back", subtype = null)
                            holder.revertMode()
                        }
                        is CreateScreen.MediaScreen -> {
                            if (holder.mediaState.mediaInEdit) {
                                onAction(MediaAction.BackClick)
                            } else {
                                AnalyticsTracker.logClick(
                                    "create_v1_media_back",
                                    subtype = if (!holder.viewState.isCopy) null else "copy_own"
                                )
                                holder.revertMode()
                            }
                        }
                    }
                }

                else -> {
                    // Edit types go by editScreen, not currentScreen; a null editScreen ignores
                    // the back press.
                    when (holder.viewState.editScreen) {
                        EditScreens.CATEGORY -> onAction(CategoryAction.Confirm)
                        EditScreens.INFO -> onAction(InfoAction.Cancel)
                        EditScreens.ATTRS -> onAction(AttrsAction.OnBackClick)
                        EditScreens.MEDIA -> onAction(MediaAction.BackClick)
                        null -> Unit
                    }
                }
            }
        }

        /**
         * Advances or saves for the current step. Copy and create differ only in where category
         * ids come from and in the create-only category step.
         */
        fun onSubmit() {
            val holder = viewStateHolder
            if (screenType == EditCreateScreenType.Copy) {
                when (holder.viewState.currentScreen) {
                    is CreateScreen.InfoScreen -> infoCopyNextClick()
                    is CreateScreen.AttrsScreen -> attrsCopyNextClick()
                    is CreateScreen.MediaScreen -> {
                        val media = holder.viewState.mediaState
                        // An open media edit is saved first. A product save needs at least one
                        // photo and a color sample not in ErrorState, and a null colorSample
                        // passes because null is never an ErrorState. Otherwise the user gets the
                        // photo warning dialog.
                        if (media.mediaInEdit) {
                            onAction(MediaAction.SaveClick)
                        } else if (hasPhotos(media.photoList) && media.colorSample?.state !is MediaState.ErrorState) {
                            val copyInfo = copyProductData?.info
                            saveProduct(copyInfo?.commercialCategoryId, copyInfo?.descriptionCategoryId, copyInfo?.descriptionTypeId)
                        } else {
                            showPhotosWithErrorsDialog()
                        }
                    }
                    is CreateScreen.CategoryScreen -> Unit
                }
            } else {
                when (holder.viewState.currentScreen) {
                    is CreateScreen.CategoryScreen -> {
                        AppUtils.logButtonClick(AnalyticsTracker, "create_v1_category_next")
                        trackCurrentScreen()
                        // The selected category ids are written to the create info cache before
                        // the info step is told to initialize in Create mode.
                        createInfoArgsRamCache.setAttrErrors(
                            CreateInfoArgs(commercialCategoryId1(), commercialCategoryId2(), commercialCategoryId3())
                        )
                        onAction(InfoAction.OnScreenInit(ScreenType.Create))
                        onAction(CategoryAction.Retry)
                        holder.advanceMode()
                    }
                    is CreateScreen.InfoScreen -> infoCreateNextClick()
                    is CreateScreen.AttrsScreen -> attrsCreateNextClick()
                    is CreateScreen.MediaScreen -> {
                        // Reads holder.mediaState here, while the copy branch reads
                        // viewState.mediaState.
                        val media = holder.mediaState
                        if (media.mediaInEdit) {
                            onAction(MediaAction.SaveClick)
                        } else if (hasPhotos(media.photoList) && media.colorSample?.state !is MediaState.ErrorState) {
                            saveProduct(null, null, null)
                        } else {
                            showPhotosWithErrorsDialog()
                        }
                    }
                }
            }
        }

        /**
         * The lambda given to SaveChanges runs only when the info step calls it back. It then
         * loads the copied product's attributes by its id, advances, and tracks the new step with
         * the copy flag forced to true.
         */
        private fun infoCopyNextClick() {
            trackCurrentScreen()
            onAction(InfoAction.SaveChanges {
                copyProductData?.info?.let { copyInfo ->
                    onAction(AttrsAction.LoadCopyAttrs(copyInfo.id))
                }
                viewStateHolder.advanceMode()
                trackScreen(
                    viewStateHolder.viewState.isFullScreenLoading,
                    viewStateHolder.viewState.currentScreen,
                    viewStateHolder.viewState.currentScreen.getAnalyticsName(),
                    true
                )
            })
        }

        private fun attrsCopyNextClick() {
            // Media hints use the copied product's category ids, not the category state, because
            // the copy flow skips the category step.
            onAction(AttrsAction.OnNextClick {
                copyProductData?.info?.let { copyInfo ->
                    onAction(MediaAction.LoadMediaHints(copyInfo.commercialCategoryId, copyInfo.descriptionCategoryId, copyInfo.descriptionTypeId))
                }
                viewStateHolder.advanceMode()
            })
        }

        private fun infoCreateNextClick() {
            trackCurrentScreen()
            // When canGoNext is false nothing happens, not even the click log.
            if (ViewTextHelpers.canGoNext(viewStateHolder.viewState)) {
                AppUtils.logButtonClick(AnalyticsTracker, "create_v1_info_next")
                onAction(InfoAction.SaveChanges {
                    // Attributes load when a category id exists, or when both description ids
                    // exist. For example, id null, description category present and type null
                    // skips the load, but the step still advances.
                    if (commercialCategoryId1() != null || (commercialCategoryId2() != null && commercialCategoryId3() != null)) {
                        onAction(
                            AttrsAction.LoadAttrs(
                                commercialCategoryId1(),
                                commercialCategoryId2(),
                                commercialCategoryId3()
                            )
                        )
                    }
                    viewStateHolder.advanceMode()
                })
            }
        }

        private fun attrsCreateNextClick() {
            AppUtils.logButtonClick(AnalyticsTracker, "create_v1_attrs_next")
            trackCurrentScreen()
            onAction(AttrsAction.OnNextClick {
                // Same rule as in infoCreateNextClick; a failed check only skips loading hints,
                // and the flow still moves on to the media step.
                if (commercialCategoryId1() != null || (commercialCategoryId2() != null && commercialCategoryId3() != null)) {
                    onAction(
                        MediaAction.LoadMediaHints(
                            commercialCategoryId1(),
                            commercialCategoryId2(),
                            commercialCategoryId3()
                        )
                    )
                }
                viewStateHolder.advanceMode()
            })
        }

        private fun showPhotosWithErrorsDialog() {
            // The continue button carries the confirm_load signal, which returns to
            // mediaConfirmLoad. The exit button has no signal, so it only dismisses.
            setTwoButtonsDialogDataUseCase.onResult(
                TwoButtonsDialogData(
                    "edit_media_photo_with_errors",
                    UiText.ResourceText(R.string.edit_media_photos_with_errors_title),
                    UiText.ResourceText(R.string.edit_media_photos_with_errors_hint),
                    TwoButtonsDialogData.ButtonData(
                        UiText.ResourceText(R.string.edit_media_photos_with_errors_continue_button),
                        "confirm_load",
                        "edit_media_product_saving_continue"
                    ),
                    TwoButtonsDialogData.ButtonData(
                        text = UiText.ResourceText(R.string.edit_media_photos_with_errors_exit_button),
                        analyticsName = "edit_media_product_saving_cancel"
                    )
                )
            )
            // The dialog data is handed over before navigating, so the dialog screen can find it
            // when it opens.
            screenRouter.navigateTo(TwoButtonsDialogScreen.show())
        }
    }

    private fun postSuccessCreateMainBusSignal() {
        // Launched on viewModelScope with no exception handler, unlike the step-action launches,
        // and it does not hold up the navigation in saveProduct.
        viewModelScope.launch {
            mainEventBus.emitSignal("product_created")
        }
    }
}
