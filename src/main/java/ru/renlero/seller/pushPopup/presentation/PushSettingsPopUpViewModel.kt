/*
 * Drives the push settings pop-up. When the screen is marked ready, it copies the pending settings
 * from shared storage into the view state. On save, if any toggle is on while notifications are
 * disabled, it shows a confirm dialog instead of saving. Otherwise it saves on an IO coroutine,
 * closes the screen on success and briefly shows an error disclaimer on failure. Going back only
 * emits a decline signal, with an extra analytics event when the user closes by the cross.
 */
package ru.renlero.seller.pushPopup.presentation

import analytics.Analytics
import androidx.lifecycle.viewModelScope
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import dialogs.fullscreen.FullscreenConfirmProvider
import legacynotification.LegacyNotificationDialogNavigator
import notificationusecase.AreNotificationsDisabledUseCase
import app.callback.Executable
import pushsettings2.PushSettingsPopUpVO
import ru.renlero.seller.pushPopup.domain.PushSettingsDependencies
import ru.renlero.seller.pushPopup.domain.SavePushSettingsPopUpUseCase
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import ru.renlero.seller_app.core.network.ServerException
import ru.renlero.seller_app.core.utils.createDebounceDelegate
import ru.renlero.seller_app.core.utils.launchIoCoroutine

class PushSettingsPopUpViewModel(
    private val getNewPushSettingsPopUpUseCase: PushSettingsDependencies,
    private val savePushSettingsPopUpUseCase: SavePushSettingsPopUpUseCase,
    private val resetPushSettingsPopUpUseCase: Executable,
    private val areNotificationsDisabledUseCase: AreNotificationsDisabledUseCase,
    private val fullscreenConfirmDataFactory: FullscreenConfirmProvider,
    private val legacyNotificationDialogNavigator: LegacyNotificationDialogNavigator,
    private val screenRouter: ScreenRouter,
) : FlowViewModel<PushSettingsPopUpViewState, PushSettingsPopUpAction>(
    initialState = PushSettingsPopUpViewState(),
) {
    override val screenName = "push_settings_pop_up"
    /**
     * Schedules hiding of the error disclaimer after a failed save; the delay itself is set inside
     * createDebounceDelegate.
     */
    private val ignoreErrorDelegate = createDebounceDelegate(this.viewModelScope)

    override fun markScreenReady() {
        super.markScreenReady()
        // Replaces any existing list with the storage's pending settings, mapped field by field
        // (pushType to type, enabled to isChecked), and clears isLoading.
        setViewState(viewState.copy(
            availableSettings = getNewPushSettingsPopUpUseCase.storage.pendingSettings.map { setting ->
                PushSettingsPopUpVO(
                    pushName = setting.pushName,
                    type = setting.pushType,
                    isChecked = setting.enabled,
                )
            },
            isLoading = false,
        ))
    }

    override fun handleAction(action: PushSettingsPopUpAction) {
        when(action) {
            is PushSettingsPopUpAction.NavigateBack -> handleNavigateBack(action.isClosedByCross)
            is PushSettingsPopUpAction.SaveSettings -> handleSaveSettings(action.settings)
        }
    }

    private fun handleNavigateBack(isClosedByCross: Boolean) {
        if (isClosedByCross) {
            AppUtils.logButtonClick(Analytics, "push_settings_pop_up_close")
        }
        // Sent on every back action; only the analytics event depends on isClosedByCross.
        screenRouter.emitSignal("push_pop_up_declined")
    }

    private fun handleSaveSettings(settings: List<PushSettingsPopUpVO>) {
        AppUtils.logButtonClick(Analytics, "push_settings_pop_up_save")
        // If every toggle is unchecked, the && short-circuits and the system setting is never
        // queried. The early return means nothing is saved while the dialog shows.
        if (settings.any { it.isChecked } && areNotificationsDisabledUseCase.execute()) {
            val dialogConfig = fullscreenConfirmDataFactory.confirmData
            legacyNotificationDialogNavigator.show(dialogConfig, "push_settings_disable_notifications_dialog")
            return
        }

        launchIoCoroutine {
            setViewState(viewState.copy(isLoading = true, isErrorDisclaimerVisible = false))
            val result = savePushSettingsPopUpUseCase.execute(settings)
            // On success the reset runs and the screen closes with isLoading left true. An
            // Unauthorized failure returns silently, also leaving isLoading true, while any other
            // failure shows the disclaimer and clears loading.
            if (result.isSuccess) {
                resetPushSettingsPopUpUseCase.execute()
                screenRouter.close()
            }
            result.exceptionOrNull()?.let { exception ->
                if (exception is ServerException.Unauthorized) return@let
                ignoreErrorDelegate.debounce {
                    setViewState(viewState.copy(isErrorDisclaimerVisible = false))
                }
                setViewState(viewState.copy(isErrorDisclaimerVisible = true, isLoading = false))
            }
        }
    }
}
