/*
 * Drives the confirmation dialog from RequestParams left in DialogStorage, copying them into
 * ConfirmViewState once the screen is ready and turning each ConfirmAction into storage cleanup,
 * optional analytics and a router signal or close. Every action clears storage.newConfirmData, so
 * the stored data serves a single dialog. isActive records whether Confirm or Cancel already ran,
 * which decides whether a later Dismiss logs its event.
 */
package ru.renlero.seller_app.common.dialogs.newConfirm.presentation

import analytics.Analytics
import app.request.RequestParams
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import singletons.xx.DialogStorage

class ConfirmViewModel(
    private val storage: DialogStorage,
    private val router: ScreenRouter,
) : FlowViewModel<ConfirmViewState, ConfirmAction>(
        initialState = ConfirmViewState(),
    ) {
    /**
     * Set to false only by the Confirm and Cancel branches.
     */
    private var isActive = true

    /**
     * Read once at construction; checkNotNull throws IllegalStateException if the storage was not
     * filled before this view model is created.
     */
    private val dialogData: RequestParams =
        checkNotNull(storage.newConfirmData) { "Данные диалога не инициализированы" }

    /**
     * Lazy, so the key is read from dialogData only on first access.
     */
    override val screenName: String by lazy { dialogData.key }

    /**
     * Most fields copy across by name; confirmButtonText becomes primaryButtonTitle and color
     * becomes descriptionColor.
     */
    override fun markScreenReady() {
        super.markScreenReady()
        setViewState(
            viewState.copy(
                title = dialogData.title,
                subtitle = dialogData.subtitle,
                description = dialogData.description,
                descriptionColor = dialogData.color,
                primaryButtonIconId = dialogData.primaryButtonIconId,
                primaryButtonSubTitle = dialogData.primaryButtonSubTitle,
                primaryButtonTitle = dialogData.confirmButtonText,
                secondaryButtonIconId = dialogData.secondaryButtonIconId,
                secondaryButtonSubTitle = dialogData.secondaryButtonSubTitle,
                secondaryButtonTitle = dialogData.secondaryButtonTitle,
            ),
        )
    }

    override fun handleAction(action: ConfirmAction) {
        when (action) {
            is ConfirmAction.Confirm -> {
                storage.newConfirmData = null
                isActive = false
                dialogData.confirmDialogAnalyticsId?.let {
                    AppUtils.logButtonClick(Analytics.instance, it)
                }
                // Without an identifier the signal falls back to the literal "confirm_key".
                router.emitSignal(dialogData.onConfirmActionIdentifier ?: "confirm_key")
            }

            is ConfirmAction.Cancel -> {
                storage.newConfirmData = null
                isActive = false
                dialogData.cancelAnalyticsEvent?.let {
                    AppUtils.logButtonClick(Analytics.instance, it)
                }
                // Without a cancel signal the router receives the literal "cancel_key".
                router.emitSignal(dialogData.cancelSignal ?: "cancel_key")
            }

            is ConfirmAction.Dismiss -> {
                storage.newConfirmData = null
                // Only reported when the dialog was not closed through a button
                if (isActive) {
                    dialogData.dismissAnalyticsEvent?.let {
                        AppUtils.logButtonClick(Analytics.instance, it)
                    }
                }
            }

            is ConfirmAction.Close -> {
                // Close logs the dismiss event without checking isActive and closes through the
                // router instead of emitting a signal.
                storage.newConfirmData = null
                dialogData.dismissAnalyticsEvent?.let {
                    AppUtils.logButtonClick(Analytics.instance, it)
                }
                router.close()
            }
        }
    }
}
