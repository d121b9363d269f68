/*
 * Drives the product attributes screen in edit, create and copy modes. handleAction turns each
 * AttrsAction into one of four things: a state update through setViewState, navigation through
 * screenRouter or appRouter, an analytics event, or background work started with
 * launchIoCoroutineWithContext. Loads go through loadCreateAttrs and loadEditOrCopyAttrs, which
 * set AttrsLoadStatus.Loading first and then call getCreateAttrs or getEditCopyAttrs on an IO
 * coroutine with their own error handler. A non-null editArgs marks edit mode: it turns off the
 * create-mode required-field errors and lets the debounced soft validation run. The init block
 * starts state emission and action subscription and registers the router signal and result
 * handlers that pass dialog outcomes back to this model.
 */
package ru.renlero.seller.products.editCreate.attrs.presentation

import androidx.lifecycle.viewModelScope
import app.attrs.updateGeneralAttrs
import app.attrs.AttrsComplex
import app.attrs.ValidateStateMessage
import app.core.time.UiText
import app.editcreate.AttrsView
import app.productcreate.CreateProductErrorVO
import app.product.view.BarcodeAware
import app.screens.AboutMergeScreen
import app.screens.UnsavedProgressScreen
import analytics.Analytics
import cache.AttrsDialogArgsRamCache
import dialog.twobuttons.TwoButtonsDialogListener
import flag.FlagPair
import product.edit.args.EditAttrsArgs
import screen2.HintAttrsArgs
import screenbuilder.ScreenBuilder
import tracking.trackEventWithParams
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import ru.renlero.seller.localization.api.domain.model.AppUrls
import ru.renlero.seller.products.editCreate.attrs.domain.useCase.GetCreateAttrsUseCase
import ru.renlero.seller.products.editCreate.attrs.domain.useCase.GetEditAttrsUseCase
import ru.renlero.seller.products.editCreate.attrs.domain.useCase.UpdateGeneralAttrsUseCase
import ru.renlero.seller.products.editCreate.common.EditCreateEventBus
import ru.renlero.seller.products.editCreate.create.presentation.model.EditCreatePopups
import ru.renlero.seller.products.editCreate.create.presentation.model.ScreenType
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import ru.renlero.seller_app.core.utils.DebounceDelegate
import ru.renlero.seller_app.core.utils.launchIoCoroutineWithContext

class AttrsViewModel(
    private val appRouter: ExternalRouter,
    internal val attrsDialogArgsRamCache: AttrsDialogArgsRamCache,
    private val editAttrsArgsRamCache: BarcodeAware,
    internal val eventBus: EditCreateEventBus,
    private val featureFlagsHelper: FlagPair,
    internal val getCreateAttrsUseCase: GetCreateAttrsUseCase,
    internal val getEditAttrsUseCase: GetEditAttrsUseCase,
    internal val screenRouter: ScreenRouter,
    internal val setTwoButtonsDialogDataUseCase: TwoButtonsDialogListener,
    internal val updateGeneralAttrsUseCase: UpdateGeneralAttrsUseCase,
    internal val viewStateHolder: AttrsView,
) : FlowViewModel<AttrsViewState, AttrsAction>(initialState = viewStateHolder.attrsViewState) {

    /**
     * Resolved during construction, because screenName on the next line reads analytics.path as
     * soon as the object is built.
     */
    private val analytics by lazy(AnalyticsFactory)

    override val screenName: String = analytics.path

    /**
     * Stays Edit until OnScreenInit stores the real mode. OnBackClick, OnCopyGroup and OnHintClick
     * branch on this value.
     */
    internal var screenType = ScreenType.Edit

    /**
     * Set only in the Edit branch of OnScreenInit. Most checks in this class treat a non-null
     * value as "editing an existing product".
     */
    internal var editArgs: EditAttrsArgs? = null

    /**
     * The product id of the last edit/copy load. loadEditOrCopyAttrs overwrites it with its
     * copyAttrId argument, so an edit load resets it to null.
     */
    private var copyAttrId: String? = null

    internal var errorsShown = false

    /**
     * These three fields hold the last categoryId, descriptionCategoryId and descriptionTypeId
     * seen by LoadAttrs, so that repeated identical actions do not reload.
     */
    internal var lastSelectedId: String? = null

    internal var lastSelectedValue: String? = null

    internal var lastSelectedExtra: String? = null

    /**
     * Taken once from the initial state supplied by viewStateHolder. ClearAttrs compares the
     * current groups against this baseline.
     */
    internal var initialGroups: List<AttrsComplex>? = viewState.complexes

    internal var dropDownOptions: List<ValidateStateMessage> = emptyList()

    internal var groupsSnapshot: List<AttrsComplex>? = null

    internal var pendingValidation: Pair<String, Int>? = null

    internal val validationErrorCodes = setOf(
        "INVALID_MEDIA_ATTRIBUTE_MODEL",
        "COMMON_FIELD_ERROR",
    )

    // Soft validation runs only while editing an existing product.
    internal val softValidationDebounce = DebounceDelegate<Unit>(
        scope = viewModelScope,
        delayMillis = 800,
        action = {
            val editArgs = editArgs
            if (editArgs != null) {
                refreshSoftValidation()
            }
        },
    )

    /**
     * The attribute and group that last got focus or a click. rememberErrorTarget updates them.
     */
    internal var lastErrorAttrId: String? = null

    internal var lastErrorGroupIndex: Int? = null

    /**
     * Gets dropDownOptions at construction, which is still the empty list at that point because
     * that property is declared above.
     */
    internal var pendingOptions: List<ValidateStateMessage> = dropDownOptions

    override fun handleAction(action: AttrsAction) {
        when (action) {
            is AttrsAction.OnScreenInit -> {
                // Marks the screen ready before any load starts. Only the Edit mode loads here.
                // Create and Copy wait for LoadAttrs or LoadCopyAttrs.
                markScreenReady()
                screenType = action.screenType
                if (action.screenType == ScreenType.Edit) {
                    // The edit arguments are read from the cache and also stored in editArgs, so
                    // later edit-only checks and OnBackClick can use them.
                    val attrsArgs = editAttrsArgsRamCache.getBarcode()
                    editArgs = attrsArgs
                    loadEditOrCopyAttrs(editArgs = attrsArgs)
                    // With the secondary flag on, an edit session also shows the without-offer
                    // popup with isCreate set to false.
                    if (featureFlagsHelper.isSecondary()) {
                        viewStateHolder.showPopups(
                            EditCreatePopups.WithoutOfferPopup(
                                isCreate = false,
                            ),
                        )
                    }
                }
            }

            is AttrsAction.ShowErrors -> {
                // The error display is applied off the main thread, and any exception is only
                // logged under screenName.
                launchIoCoroutineWithContext(
                    errorHandler = TagLogExceptionHandler(
                        tag = screenName,
                    ),
                ) {
                    showErrorsInAttrs(
                        errorText = action.error,
                        attrId = action.name,
                    )
                }
            }

            is AttrsAction.LoadAttrs -> {
                val previousId = lastSelectedId
                val newId = action.categoryId
                val previousValue = lastSelectedValue
                val newValue = action.descriptionCategoryId
                val previousExtra = lastSelectedExtra
                val newExtra = action.descriptionTypeId
                // A reload needs either a new categoryId or a change in descriptionCategoryId
                // or descriptionTypeId. With categoryId 5 kept, going from (10, 20) to (11, 20)
                // changes one of the pair, so the attributes load again.
                val idChanged = previousId != newId
                // A change in either value of the pair counts. Unchanged values on all three
                // fields skip the load and leave the last-seen fields as they are.
                val metaChanged =
                    previousValue != newValue ||
                        previousExtra != newExtra
                if (idChanged || metaChanged) {
                    lastSelectedId = newId
                    lastSelectedValue = newValue
                    lastSelectedExtra = newExtra
                    // Every category change resets unknownIds to empty. ReloadAttrModel is the
                    // path that passes unknown ids on.
                    loadCreateAttrs(errors = action.errors, unknownIds = emptyList())
                }
            }

            is AttrsAction.LoadCopyAttrs -> {
                val currentCopyId = copyAttrId
                val targetId = action.productId
                // Asking again for the product already loaded gives null. loadEditOrCopyAttrs then
                // does nothing. Example: copyAttrId "A" and productId "A" give no reload, while
                // productId "B" loads B.
                val argsToUse =
                    if (currentCopyId != targetId) {
                        targetId
                    } else {
                        null
                    }
                loadEditOrCopyAttrs(copyAttrId = argsToUse)
            }

            is AttrsAction.OnAddAttrClick -> {
                // Opens the unsaved-progress dialog with the signal key "open_edit_attrs_dialog".
                // The init block binds that key to BackFunction.
                screenRouter.navigateTo(
                    UnsavedProgressScreen.createArguments(
                        isCopy = screenType.isCopy,
                        dontSaveSignalKey = "open_edit_attrs_dialog",
                        primaryButtonAlertAnalyticsKey = "create_v1_attrs_unsave_continue",
                        secondaryButtonAlertAnalyticsKey = "create_v1_attrs_unsave_quit",
                    ),
                )
            }

            is AttrsAction.OnAttrsCleared -> {
                appRouter.openLink(AppUrls.PRODUCT_CREATE_PRODUCT_URL)
            }

            is AttrsAction.ReloadAttrModel -> {
                loadCreateAttrs(
                    errors = action.errors,
                    unknownIds = action.unknownIds,
                )
            }

            is AttrsAction.OnCopyGroup -> {
                val isCopyType = screenType.isCopy
                // The source parameter is "copy_own" only in copy mode and null otherwise.
                // OnHintClick uses the same rule.
                Analytics.trackEventWithParams(
                    "create_v1_attrs_add_group",
                    source = if (isCopyType) {
                        "copy_own"
                    } else {
                        null
                    },
                )
                launchIoCoroutineWithContext(
                    errorHandler = LoadAttrsErrorHandler(
                        tag = screenName,
                    ),
                ) {
                    onCopyGroup(complexId = action.id)
                }
            }

            is AttrsAction.OnDeleteGroup -> {
                // Both the group id and its sequence number are passed on, so onDeleteGroup can
                // tell which repeated group to remove.
                launchIoCoroutineWithContext(
                    errorHandler = InputTextErrorHandler(
                        tag = screenName,
                    ),
                ) {
                    onDeleteGroup(complexId = action.id, sequenceNum = action.sequenceNum)
                }
            }

            is AttrsAction.OnDismissErrors -> {
                setViewState(
                    state = AttrsViewState(),
                )
            }

            is AttrsAction.OnDropDownClick -> {
                // Recorded before the dropdown opens, so the attribute that had focus before this
                // one gets its required-field check.
                rememberErrorTarget(
                    groupIndex = action.sequenceNum,
                    attrId = action.attr.id,
                )
                // When no groups are loaded, nothing is launched and the click has no effect
                // beyond the focus bookkeeping.
                viewState.complexes?.let { groups ->
                    launchIoCoroutineWithContext(
                        errorHandler = SwitchErrorHandler(
                            tag = screenName,
                        ),
                    ) {
                        onDropDownClickSuspend(
                            position = action.sequenceNum,
                            values = groups,
                            attrItem = action.attr,
                        )
                    }
                }
            }

            is AttrsAction.OnInputText -> {
                // Marks that errors have been shown. In create mode, a required attribute whose
                // new text is empty gets the error, and any other text clears it.
                errorsShown = true
                val errorText = UiText.ResourceText(R.string.product_create_error_text)
                viewState.complexes?.let { groups ->
                    groups.forEach { group ->
                        val attrId = action.attrId
                        // Every group is scanned, and the attribute can match in more than one.
                        // Each match calls setViewState with the same sequence number and
                        // attribute id.
                        group.attrs.filter { attr ->
                            attr.id == attrId
                        }.forEach { attr ->
                            val error = if (editArgs == null && attr.isRequired) {
                                if (action.newText.isEmpty()) {
                                    errorText
                                } else {
                                    null
                                }
                            } else {
                                null
                            }
                            setViewState(
                                state = viewState.updateFieldInSequence(
                                    action.sequenceNum,
                                    attrId,
                                    AttrsViewState.OnChangeValueChange(AttrsViewState.NewTextChange(action.newText), error),
                                ),
                            )
                        }
                    }
                }
                // Restarted on each keystroke. refreshSoftValidation runs only once input has
                // paused for 800 ms and editArgs is set.
                softValidationDebounce.debounce(Unit)
            }

            is AttrsAction.OnAttrFocus -> {
                rememberErrorTarget(
                    groupIndex = action.sequenceNum,
                    attrId = action.attrId,
                )
            }

            is AttrsAction.OnNextClick -> {
                launchIoCoroutineWithContext(
                    errorHandler = HintErrorHandler(
                        tag = screenName,
                    ),
                ) {
                    onNextClickSuspend(onNext = action.onSuccessValidation)
                }
            }

            is AttrsAction.ClearAttrs -> {
                AppUtils.logButtonClick(Analytics, "edit_additional_attr_product_back")
                // List inequality against the baseline decides the path: changed groups ask for
                // confirmation, and an unchanged screen closes at once.
                val changed = initialGroups != viewState.complexes
                if (changed) {
                    screenRouter.navigateTo(
                        UnsavedProgressScreen.createArguments(
                            isCopy = null,
                            dontSaveSignalKey = "open_edit_attrs_dialog",
                            primaryButtonAlertAnalyticsKey = null,
                            secondaryButtonAlertAnalyticsKey = null,
                        ),
                    )
                } else {
                    screenRouter.close()
                }
            }

            is AttrsAction.OnDoneClick -> {
                if (editArgs != null) {
                    AppUtils.logButtonClick(Analytics, "create_additional_attr_product_all_attrs")
                }
                // The event name comes from the state before the toggle. A collapsed screen logs
                // "show_fields" and then expands.
                val source = if (viewState.isCollapsed) {
                    "create_v1_attrs_show_fields"
                } else {
                    "create_v1_attrs_hide_fields"
                }
                AppUtils.logButtonClick(Analytics, source)
                val state = viewState
                setViewState(
                    state = state.copy(
                        isCollapsed = !state.isCollapsed,
                    ),
                )
            }

            is AttrsAction.OnBackClick -> {
                // Reloads using the current mode's own inputs. In Edit this does nothing when
                // editArgs is null, and in Copy it reloads the same copyAttrId.
                when (screenType) {
                    ScreenType.Edit -> {
                        loadEditOrCopyAttrs(editArgs = editArgs)
                    }

                    ScreenType.Create -> {
                        loadCreateAttrs(
                            errors = null,
                            unknownIds = emptyList(),
                        )
                    }

                    ScreenType.Copy -> {
                        loadEditOrCopyAttrs(copyAttrId = copyAttrId)
                    }
                }
            }

            is AttrsAction.OnLoadAttrsRetry -> {
                AppUtils.logButtonClick(Analytics, "edit_additional_attr_product_saving")
                // Shows Loading before updateGeneralAttrs starts. The error handler gets this
                // model, so a failure can be reported through it.
                setViewState(
                    state = viewState.copy(
                        screenState = AttrsLoadStatus.Loading,
                    ),
                )
                launchIoCoroutineWithContext(
                    errorHandler = AttrsErrorExceptionHandler(
                        tag = screenName,
                        viewModel = this,
                    ),
                ) {
                    updateGeneralAttrs()
                }
            }

            is AttrsAction.OnRetry -> {
                AppUtils.logButtonClick(Analytics, "create_v1_attrs_clay_clip")
                // The screen description is built before navigation, so the router gets a finished
                // ScreenBuilder.
                val screen = ScreenBuilder(AboutMergeScreen)
                screen.build()
                screenRouter.navigateTo(screen)
            }

            is AttrsAction.OnSwitchClick -> {
                // The same focus bookkeeping as for dropdowns happens before the switch value
                // changes.
                rememberErrorTarget(
                    groupIndex = action.sequenceNum,
                    attrId = action.attrId,
                )
                launchIoCoroutineWithContext(
                    errorHandler = GroupErrorHandler(
                        tag = screenName,
                    ),
                ) {
                    onSwitchClickSuspend(attrId = action.attrId, position = action.sequenceNum, isChecked = action.value)
                }
            }

            is AttrsAction.OnHintClick -> {
                val isCopyType = screenType.isCopy
                Analytics.trackEventWithParams(
                    "create_v1_attrs_hint",
                    action.title,
                    if (isCopyType) {
                        "copy_own"
                    } else {
                        null
                    },
                )
                // The merging role sets two flags: "ASPECT" sets isAspect, "MODEL" sets isModel,
                // and any other role or null leaves both false. A null errors or warnings value is
                // passed on as empty text.
                val role = action.mergingRole
                val isAspect = role == "ASPECT"
                val isModel = role == "MODEL"
                screenRouter.navigateTo(
                    HintAttrsArgs.create(
                        title = action.title,
                        hint = action.hint,
                        errors = action.errors ?: "",
                        warnings = action.warnings ?: "",
                        isAspect = isAspect,
                        isModel = isModel,
                    ),
                )
            }
        }
    }

    // Re-checks the previously focused attribute once focus moves to another one.
    private fun rememberErrorTarget(groupIndex: Int, attrId: String) {
        // Edit mode keeps no target. A repeat of the current target returns early. The first
        // target is only recorded. Example: focusing (0,"a") and then (1,"b") applies errors to
        // group 0, attribute "a".
        if (editArgs != null) return
        val sameTarget = attrId == lastErrorAttrId && groupIndex == lastErrorGroupIndex
        if (sameTarget) return
        val previousAttrId = lastErrorAttrId
        val previousGroupIndex = lastErrorGroupIndex
        lastErrorAttrId = attrId
        lastErrorGroupIndex = groupIndex
        if (previousAttrId != null && previousGroupIndex != null) {
            applyAttrErrors(groupIndex = previousGroupIndex, attrId = previousAttrId)
        }
    }

    /**
     * Create-mode check for one attribute at one group index. An attribute that is required and
     * empty gets the error text, and any other result clears the error.
     */
    internal fun applyAttrErrors(groupIndex: Int, attrId: String) {
        if (editArgs != null) return
        val errorText = UiText.ResourceText(R.string.product_create_error_text)
        val groups = viewState.complexes ?: return
        // The last matching value decides whether the attribute counts as empty.
        var groupEmpty = false
        // groupIndex is used directly as an index into every group's sequences. The emptiness test
        // looks only at the first value of each matching field.
        groups.forEach { group ->
            group.sequences[groupIndex].fields.forEach { seq ->
                if (seq.attrId == attrId) {
                    groupEmpty = seq.values.firstOrNull()?.value.isNullOrEmpty()
                }
            }
        }
        // The updates are built up on a local copy and published with a single setViewState, so
        // observers see one combined change.
        var newState = viewState
        groups.forEach { group ->
            group.attrs.filter { attr ->
                attr.id == attrId
            }.forEach { attr ->
                val error = if (attr.isRequired && groupEmpty) errorText else null
                newState = newState.updateFieldInSequence(groupIndex, attrId, AttrsViewState.OnChangeValueChange(AttrsViewState.ErrorChange, error))
            }
        }
        setViewState(state = newState)
    }

    /**
     * Sets Loading first and then runs the fetch on IO. unknownIds are passed on as errorAttrIds,
     * next to the received server errors.
     */
    private fun loadCreateAttrs(errors: List<CreateProductErrorVO>?, unknownIds: List<String>) {
        val state = viewState
        setViewState(
            state = state.copy(
                screenState = AttrsLoadStatus.Loading,
            ),
        )
        launchIoCoroutineWithContext(
            errorHandler = CreateAttrsErrorHandler(
                tag = screenName,
                viewModel = this,
            ),
        ) {
            getCreateAttrs(errorAttrIds = unknownIds, receivedErrors = errors)
        }
    }

    /**
     * Does nothing unless at least one argument is non-null. copyAttrId is stored even when it is
     * null, so an edit load clears any earlier copy id.
     */
    private fun loadEditOrCopyAttrs(copyAttrId: String? = null, editArgs: EditAttrsArgs? = null) {
        if (copyAttrId != null || editArgs != null) {
            this.copyAttrId = copyAttrId
            setViewState(
                state = viewState.copy(
                    screenState = AttrsLoadStatus.Loading,
                ),
            )
            launchIoCoroutineWithContext(
                errorHandler = AttrsViewModelErrorHandler(
                    tag = screenName,
                    viewModel = this,
                ),
            ) {
                // Gets both values. The edit arguments go in as copyArgs, and the copy product id
                // goes in as productId.
                getEditCopyAttrs(copyArgs = editArgs, productId = copyAttrId)
            }
        }
    }

    /**
     * Runs after every property above has been set up. Two log-only IO coroutines start state
     * emission and action handling.
     */
    init {
        launchIoCoroutineWithContext(
            errorHandler = TagLogExceptionHandler(
                tag = screenName,
            ),
        ) {
            EmitStateChangesBlock(this@AttrsViewModel)()
        }
        launchIoCoroutineWithContext(
            errorHandler = TagLogExceptionHandler(
                tag = screenName,
            ),
        ) {
            subscribeToActions()
        }
        // Router hooks: "delete_confirm" goes back to this model, and "open_edit_attrs_dialog"
        // uses the router's BackFunction. Picked or cancelled item results come back through the
        // two onResult handlers.
        screenRouter.onSignal(
            "delete_confirm",
            DeleteConfirmAction(
                viewModel = this,
            ),
        )
        screenRouter.onSignal(
            "open_edit_attrs_dialog",
            BackFunction(
                router = screenRouter,
            ),
        )
        screenRouter.onResult(
            "update_attrs_items",
            ItemsPickedFunction(
                viewModel = this,
            ),
        )
        screenRouter.onResult(
            "attrs_items_selection_canceled",
            ItemsNotPickedFunction(
                viewModel = this,
            ),
        )
    }
}
