package ru.renlero.seller_app.welcomeDialog.presentation

import androidx.core.content.edit
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import settings.dependencies.SetWelcomeDialogShownUseCase

class WelcomeDialogViewModel(
    private val screenRouter: ScreenRouter,
    private val setWelcomeDialogShowedUseCase: SetWelcomeDialogShownUseCase
) : FlowViewModel<Unit, WelcomeDialogAction>(Unit) {

    override val screenName: String = "registration2_welcome_dialog"

    /**
     * Marks the dialog as shown as soon as the screen is ready, before any click. Throws
     * IllegalStateException when there is no current company id.
     */
    override fun markScreenReady() {
        super.markScreenReady()
        // Remember that the welcome dialog was shown for the current company
        val companyId = setWelcomeDialogShowedUseCase.currentCompanyProvider.currentCompanyId
            ?: error("Не найден id текущей компании")
        val storage = setWelcomeDialogShowedUseCase.dashboardSettingsRepository.storage
        // Adding to a Set ignores a repeated company id. The plus operator builds a new set rather
        // than changing the one read back.
        val shownCompanyIds = storage.getStringSet("is_show_welcome_dialog_key") + companyId
        storage.preferences.edit {
            putStringSet("is_show_welcome_dialog_key", shownCompanyIds)
        }
    }

    override fun onAction(action: WelcomeDialogAction) {
        when (action) {
            WelcomeDialogAction.BackClick,
            WelcomeDialogAction.ConfirmClick -> {
                screenRouter.close()
            }

            // Dismiss neither closes the screen nor records anything.
            WelcomeDialogAction.Dismiss -> Unit

        }
    }
}
