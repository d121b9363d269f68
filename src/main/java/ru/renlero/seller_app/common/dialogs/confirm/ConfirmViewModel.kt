/*
 * Reads the dialog arguments once from shared storage, copies them into the initial view state and
 * turns the user's choice into a router signal. Accept and cancel each log an optional analytics
 * click and then emit a result key, falling back to fixed defaults when none was given.
 */
package ru.renlero.seller_app.common.dialogs.confirm

import analytics.Analytics
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import singletons.xx.DialogStorage

class ConfirmViewModel(
    storage: DialogStorage,
    private val router: ScreenRouter,
) : FlowViewModel<ConfirmViewState, ConfirmAction>(ConfirmViewState()) {

    /**
     * Construction throws IllegalStateException if the storage holds no confirm data, so it must
     * be filled before this view model is created.
     */
    private val args = checkNotNull(storage.confirmData) {
        "Данные диалога не инициализированы"
    }
    private val testTag = args.analyticsScreenName

    /**
     * Either button clears this flag, so a dismiss that follows a choice is not logged as a skip.
     */
    private var awaitingResult = true

    override val screenName: String get() = testTag

    init {
        viewState = viewState.copy(
            title = args.title,
            description = args.description,
            confirmButtonText = args.confirmButtonText,
            cancelButtonText = args.cancelButtonText,
            imageId = args.imageId?.takeIf { it > 0 },
            buttonIcon = args.buttonIconId?.takeIf { it > 0 },
            testDialogTag = args.testDialogTag
        )
    }

    override fun handleAction(action: ConfirmAction) {
        when (action) {
            is ConfirmAction.AcceptAction -> {
                awaitingResult = false
                args.confirmButtonAnalyticsKey?.let { AppUtils.logButtonClick(Analytics, it) }
                router.emitSignal(args.confirmButtonKey ?: "confirm_key")
            }
            is ConfirmAction.CancelAction -> {
                awaitingResult = false
                args.cancelButtonAnalyticsKey?.let { AppUtils.logButtonClick(Analytics, it) }
                router.emitSignal(args.cancelButtonKey ?: "cancel_key")
            }
            is ConfirmAction.DismissAction -> {
                // Closed without pressing either button
                if (awaitingResult) {
                    args.skipAnalyticsKey?.let { AppUtils.logButtonClick(Analytics, it) }
                }
            }
        }
    }
}
