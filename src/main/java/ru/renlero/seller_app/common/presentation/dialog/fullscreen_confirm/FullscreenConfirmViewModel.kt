/*
 * Turns a dialog's arguments into view state and reports user choices back through the router. An
 * OnArguments event fills the title, description, optional image, hint and button labels from the
 * argument data, then records the screen name. A button click logs an analytics event for some
 * keys, marks the state as clicked and emits the key as a router signal. A dismissal emits its key
 * without touching state. OnArguments must be handled before anything reads screenName.
 */
package ru.renlero.seller_app.common.presentation.dialog.fullscreen_confirm

import analytics.Analytics
import analytics.logEvent
import kotlin.properties.Delegates
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import app.core.time.UiText

class FullscreenConfirmViewModel(
    private val router: ScreenRouter
) : FlowViewModel<FullscreenDialogViewState, FullscreenDialogEvent>(
    initialState = FullscreenDialogViewState()
) {
    /**
     * Reading this before OnArguments has been handled throws IllegalStateException, so
     * screenName needs the arguments event to come first.
     */
    override var screenName: String by Delegates.notNull()

    override fun screenName(): String {
        return screenName
    }

    override fun handleAction(action: FullscreenDialogEvent) {
        when (action) {
            is FullscreenDialogEvent.OnArguments -> {
                val dto = action.data
                val descriptionArgs = dto.descriptionArgs

                // The description gets format arguments only when descriptionArgs is non-null, and
                // it is wrapped as a one-element list, so at most one argument is ever passed.
                val descriptionText = if (descriptionArgs != null) {
                    UiText.ArgumentsText(
                        resId = dto.description,
                        args = listOf(descriptionArgs)
                    )
                } else {
                    UiText.ResourceText(dto.description)
                }
                // Each optional label maps to null when its source is absent, which later hides
                // the matching element in the layout.
                setViewState(
                    currentState.copy(
                        image = dto.image,
                        title = UiText.ResourceText(dto.title),
                        description = descriptionText,
                        confirmButtonText = dto.confirmButton?.let { UiText.ResourceText(it.text) },
                        cancelButtonText = dto.cancelButton?.let { UiText.ResourceText(it.text) },
                        hint = dto.hint?.let(UiText::ResourceText),
                    )
                )

                this.screenName = dto.screenName
            }

            is FullscreenDialogEvent.OnButtonClicked -> {
                // Keys other than the three listed log nothing but still reach the state update
                // and signal below.
                when (action.key) {
                    "switch_company_dialog_confirm" -> {
                        Analytics.logEvent("change_company_push_change_company")
                    }

                    "switch_company_dialog_cancel",
                    "switch_company_dialog_close" -> {
                        Analytics.logEvent("change_company_push_skip")
                    }
                }

                // Nothing in this class resets isActionClicked, so it stays true for the rest of
                // the dialog's life.
                setViewState(currentState.copy(isActionClicked = true))
                router.emitSignal(action.key)
            }
            is FullscreenDialogEvent.OnDismissed -> router.emitSignal(action.key)
        }
    }
}
