/*
 * Handles the actions of the mandatory mark input dialog and mirrors its state into
 * MandatoryMarksInMemoryStorage. The starting state is a copy of the stored state, or a fresh one
 * when storage holds none, so reopening the dialog resumes earlier input. Input edits the state
 * and writes it back. Scan parks the pending mark in storage and opens the scanner. Next either
 * navigates on to assembly or shows a full-screen confirmation. Reset zeroes the count. Every
 * click except Reset is logged to analytics first.
 */
package ru.renlero.seller_app.postings.presentation.mandatory

import androidx.compose.foundation.gestures.Orientation
import androidx.navigation.ActionOnlyNavDirections

import com.google.common.collect.AnalyticsParams

import kotlin.Pair

import ru.renlero.seller_app.common.AnalyticsLogger
import ru.renlero.seller_app.common.presentation.compose.widgets.LabeledStyledButton
import ru.renlero.seller_app.common.presentation.compose.widgets.StyledButtonStyle
import ru.renlero.seller_app.common.presentation.dialog.fullscreen_confirm.FullscreenConfirmData
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.R
import ru.renlero.seller_app.postings.presentation.mandatory.MandatoryMarkInputAction.Input
import ru.renlero.seller_app.postings.presentation.mandatory.MandatoryMarkInputAction.Next
import ru.renlero.seller_app.postings.presentation.mandatory.MandatoryMarkInputAction.Reset
import ru.renlero.seller_app.postings.presentation.mandatory.MandatoryMarkInputAction.Scan

import storage.MandatoryMarksInMemoryStorage

class MandatoryMarkInputViewModel(
    private val mandatoryMarksInMemoryStorage: MandatoryMarksInMemoryStorage,
) : FlowViewModel<MandatoryMarkInputState, MandatoryMarkInputAction>(mandatoryMarksInMemoryStorage.state?.copyState() ?: MandatoryMarkInputState()) {

    override val screenName: String get() = "posting_mandatory_mark_input_dialog"

    /**
     * Mark and position of the last Input, used to log the text field event only when the pair
     * changes. It starts as "-1" to -1, so the first Input with any other pair is logged.
     */
    private var lastMark: Pair<String, Int?> = "-1" to -1

    // Screen arguments are not used.
    fun onStart(arguments: MandatoryMarkInputArgs) = Unit

    /**
     * Runs params through AnalyticsParams.collect to build the parameter list, then spreads it as
     * varargs into tracker.trackEvent with eventName.
     */
    private fun logEvent(eventName: String, params: AnalyticsLogger.() -> Unit) {
        val pairs = AnalyticsParams.collect(params)
        tracker.trackEvent(eventName, *pairs.toTypedArray())
    }

    fun onAction(action: MandatoryMarkInputAction) {
        when (action) {
            is Input -> {
                // Pair equality compares both mark and position. For example, two Input actions
                // carrying "ABC" at position 2 log once, while the same mark at position 3 logs
                // again.
                if (lastMark != action.mark to action.position) {
                    lastMark = action.mark to action.position
                    logEvent("click") { track("posting_mandatory_mark_input_dialog_text_field", null) }
                }
                // The edited state is saved to storage before it is published, so a recreated
                // dialog starts from the latest input.
                state.withMark(action.mark, action.position, action.isManual).also {
                    mandatoryMarksInMemoryStorage.state = it
                    updateState(it)
                }
            }

            is Scan -> {
                logEvent("click") { track("posting_mandatory_mark_input_dialog_scanner_icon", null) }
                // Mark, position and manual flag wait in storage because ActionOnlyNavDirections
                // passes no arguments to the scanner destination.
                mandatoryMarksInMemoryStorage.scanMark = action.mark
                mandatoryMarksInMemoryStorage.scanPosition = action.position
                mandatoryMarksInMemoryStorage.scanIsManual = action.isManual
                navigate(ActionOnlyNavDirections(R.id.toScannerDatamatrixFragment))
            }

            is Next -> {
                logEvent("click") { track("posting_mandatory_mark_input_dialog_next", null) }
                // Publishes a copy of the current state, then reads state again and saves it to
                // storage before the branch decision.
                updateState(state.copyState())
                mandatoryMarksInMemoryStorage.state = state
                // There are three outcomes, checked in order. showFullscreenDialog takes priority
                // and builds the required-mark dialog. Otherwise a state without isError goes
                // straight to assembly. An error state builds the error dialog.
                val fullscreenConfirm = if (state.showFullscreenDialog) {
                    FullscreenConfirmData(
                        titleRes = R.string.postings_mandatory_mark_required_dialog_title,
                        messageRes = R.string.postings_mandatory_mark_required_dialog_description,
                        positiveButton = FullscreenConfirmData.Button(
                            buttonData = LabeledStyledButton(
                                textRes = R.string.postings_mandatory_mark_required_dialog_confirm_button_label,
                                style = StyledButtonStyle.NORMAL
                            ),
                            key = "mandatory_mark_required_dialog_confirm"
                        ),
                        negativeButton = FullscreenConfirmData.Button(
                            buttonData = LabeledStyledButton(
                                textRes = R.string.postings_mandatory_mark_required_dialog_cancel_button_label,
                                style = StyledButtonStyle.OUTLINE
                            ),
                            key = "mandatory_mark_required_dialog_cancel"
                        ),
                        imageRes = R.drawable.ic_m_code_mark,
                        actionsLayout = Orientation.Vertical,
                        false
                    )
                } else if (!state.isError){
                    // Assembly receives the posting id and assembly type from state, with
                    // mandatoryMarkMandatory and assemblyOnly both false.
                    navigate(
                        AssemblyDestination(
                            postingId = state.postingId,
                            assemblyType = state.assemblyType,
                            mandatoryMarkMandatory = false,
                            assemblyOnly = false
                        )
                    )
                    // Returns so the confirm navigation after the branch is skipped.
                    return
                }  else {
                    FullscreenConfirmData(
                        titleRes = R.string.postings_mandatory_mark_error_dialog_title,
                        messageRes = R.string.postings_mandatory_mark_error_dialog_description,
                        positiveButton = FullscreenConfirmData.Button(
                            buttonData = LabeledStyledButton(
                                textRes = R.string.postings_mandatory_mark_error_dialog_confirm_button_label,
                                style = StyledButtonStyle.NORMAL
                            ),
                            key = "mandatory_mark_error_dialog_confirm"
                        ),
                        negativeButton = FullscreenConfirmData.Button(
                            buttonData = LabeledStyledButton(
                                textRes = R.string.postings_mandatory_mark_error_dialog_cancel_button_label,
                                style = StyledButtonStyle.OUTLINE
                            ),
                            key = "mandatory_mark_error_dialog_cancel"
                        ),
                        imageRes = R.drawable.image_error,
                        actionsLayout = Orientation.Vertical,
                        false
                    )
                }
                // Reached only from the two dialog branches. Each button carries a distinct key,
                // so the confirm and cancel choices of both dialogs can be told apart.
                navigate(FullscreenConfirmDestination(fullscreenConfirm))
            }

            is Reset -> {
                // Only count is zeroed and other fields keep their values. The result is then
                // written to storage so a reopened dialog also starts reset.
                updateState(state.copy(count = 0))
                mandatoryMarksInMemoryStorage.state = state
            }
        }
    }
}
