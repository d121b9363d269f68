/*
 * Drives the alert dialog from arguments read out of DialogStorage once, when the view model is
 * built. It copies their texts into the view state, and takes auth and screen-view analytics
 * settings from them too. Each user action first logs a click under that action's analytics key if
 * one is set. It then either emits the action's event key through the router or, with no key,
 * closes the screen. Last, it replaces the state with one keeping only the primary button
 * subtitle, which stops the screen from drawing the dialog.
 */
package ru.renlero.seller_app.common.dialogs.alert

import analytics.Analytics
import analytics2.AnalyticsApi
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import singletons.xx.DialogStorage

class CommonAlertDialogViewModel(
    storage: DialogStorage,
    private val screenRouter: ScreenRouter,
) : FlowViewModel<CommonAlertDialogViewState, CommonAlertDialogAction>(
    CommonAlertDialogViewState()
) {

    /**
     * Construction throws IllegalStateException when storage has no arguments, so they must be
     * stored before this view model is created; every later member reads this one snapshot.
     */
    private val args = storage.args ?: throw IllegalStateException(
        "Данные диалога не инициализированы"
    )

    override val screenName: String = args.analyticsScreenName

    /**
     * Property initializers run in declaration order, so args is already set when this block
     * copies its texts into the state.
     */
    init {
        setViewState(
            CommonAlertDialogViewState(
                title = args.title,
                text = args.text,
                primaryButton = args.primaryButtonText,
                primaryButtonSubtitle = args.primaryButtonSubtitle,
                secondaryButton = args.secondaryButtonText
            )
        )
    }

    /**
     * The need for an authenticated user is set per dialog through its arguments.
     */
    override fun requiresAuth(): Boolean = args.needAuth

    @Suppress("UNCHECKED_CAST")
    override fun logScreen() {
        // The unchecked cast only lets the map be passed where logEvent expects nullable keys; a
        // null map stays null.
        AnalyticsApi.DEFAULT.logEvent(screenName, args.analyticsParams as Map<String?, Any?>?)
    }

    override fun handleAction(action: CommonAlertDialogAction) {
        when (action) {
            is CommonAlertDialogAction.PrimaryButtonClick -> {
                args.primaryButtonAlertAnalyticsKey?.let { analyticsKey ->
                    AppUtils.logButtonClick(Analytics, analyticsKey)
                }
                // For example, a null primaryButtonEventKey means the press just calls close(); a
                // set key is emitted as a signal instead.
                args.primaryButtonEventKey?.let { eventKey ->
                    screenRouter.emitSignal(eventKey)
                } ?: run {
                    screenRouter.close()
                }
                // Title, text and primary button become null here, which makes
                // CommonAlertDialogScreen return without drawing.
                setViewState(CommonAlertDialogViewState(primaryButtonSubtitle = currentState.primaryButtonSubtitle))
            }

            is CommonAlertDialogAction.SecondaryButtonClick -> {
                // The secondary button repeats the primary sequence (log, signal or close, reset)
                // with its own keys.
                args.secondaryButtonAlertAnalyticsKey?.let { analyticsKey ->
                    AppUtils.logButtonClick(Analytics, analyticsKey)
                }
                args.secondaryButtonEventKey?.let { eventKey ->
                    screenRouter.emitSignal(eventKey)
                } ?: run {
                    screenRouter.close()
                }
                setViewState(CommonAlertDialogViewState(primaryButtonSubtitle = currentState.primaryButtonSubtitle))
            }

            is CommonAlertDialogAction.DismissClick -> {
                // Dismissal uses the same sequence with the dismiss keys.
                args.dismissAlertAnalyticsKey?.let { analyticsKey ->
                    AppUtils.logButtonClick(Analytics, analyticsKey)
                }
                args.dismissEventKey?.let { eventKey ->
                    screenRouter.emitSignal(eventKey)
                } ?: run {
                    screenRouter.close()
                }
                setViewState(CommonAlertDialogViewState(primaryButtonSubtitle = currentState.primaryButtonSubtitle))
            }
        }
    }
}
