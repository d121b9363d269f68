/*
 * ArgumentsTaken has to be handled first. It stores the screen arguments and the signal key that
 * both button actions read later. StayAndContinue tracks an optional analytics event and closes
 * the screen. ExitWithoutSave tracks its own optional event and emits the stored key through the
 * router. The view state changes only when the select-category key arrives.
 */
package ru.renlero.seller.products.editCreate.unsavedProgressDialog

import analytics.Analytics
import ru.renlero.seller_app.core.LateInitProperty
import ru.renlero.seller_app.core.android.api.navigation.fragment.ScreenArgs
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import app.screens.UnsavedProgressScreen
import tracking.trackEvent

/**
 * ViewModel диалога несохранённого прогресса.
 */
class UnsavedProgressDialogViewModel(
    private val router: ScreenRouter
) : FlowViewModel<UnsavedProgressDialogViewState, UnsavedProgressDialogAction>(initialState = UnsavedProgressDialogViewState()) {

    override val screenName = "unsaved_progress_dialog"

    /**
     * This is a Kotlin lateinit property, so reading it in a button action before ArgumentsTaken
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var arguments: ScreenArgs<UnsavedProgressScreen>
    private var dontSaveSignalKey: String by LateInitProperty("Аргумент dontSaveSignalKey не передан")

    override fun handleAction(action: UnsavedProgressDialogAction) {
        when (action) {
            is UnsavedProgressDialogAction.ArgumentsTaken -> {
                arguments = action.arguments
                dontSaveSignalKey = arguments.getArg(UnsavedProgressScreen.dontSaveSignalKeyArg)
                // При открытии из выбора категории показывается другой текст описания
                if (dontSaveSignalKey == "open_edit_select_category_dialog") {
                    // Title and content are copied from the current state, so only the flag
                    // changes.
                    with(currentState()) {
                        setViewState(
                            UnsavedProgressDialogViewState(
                                title = title,
                                content = content,
                                isSelectCategoryText = true
                            )
                        )
                    }
                }
            }
            UnsavedProgressDialogAction.StayAndContinue -> {
                // An event is sent only if the optional key argument is present. Its info is
                // "copy_own" when isCopyArg is true, and null otherwise.
                arguments.getOptionalArg(UnsavedProgressScreen.primaryButtonAlertAnalyticsKeyArg)?.also { key ->
                    Analytics.trackEvent(
                        key = key,
                        info = if (arguments.getArg(UnsavedProgressScreen.isCopyArg)) "copy_own" else null
                    )
                }
                router.close()
            }
            UnsavedProgressDialogAction.ExitWithoutSave -> {
                arguments.getOptionalArg(UnsavedProgressScreen.secondaryButtonAlertAnalyticsKeyArg)?.also { key ->
                    Analytics.trackEvent(
                        key = key,
                        info = if (arguments.getArg(UnsavedProgressScreen.isCopyArg)) "copy_own" else null
                    )
                }
                // There is no router.close call here; the router gets the key stored when the
                // arguments were taken.
                router.emitSignal(dontSaveSignalKey)
            }
        }
    }
}
