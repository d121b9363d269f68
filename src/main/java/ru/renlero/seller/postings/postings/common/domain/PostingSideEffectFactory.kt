/*
 * Builds the ready-made messages that the posting, carriage and related screens show after an
 * action succeeds or fails. Each function returns a new SideEffectVO that pairs an icon with a
 * themed color and a resource or plain-text message. A few also carry a button label and a
 * PostingListAction for the button to dispatch. No function reads or writes shared state, so
 * callers can pick any of them in any order. Success builders use the confirmed icon with the
 * positive color, and failure builders use a danger or exclamation icon with the negative color.
 */
package ru.renlero.seller.postings.postings.common.domain

import ru.renlero.seller.postings.postings.list.master.presentation.PostingListAction
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonSemanticColors
import app.core.time.ColorSpec
import app.core.time.UiText
import ui.sideeffect.SideEffectVO

/**
 * A stateless object, so one instance serves all callers. Each function is a single expression
 * that builds a fresh value on every call, and changing one entry does not affect any other.
 */
object PostingSideEffectFactory {
    /**
     * Uses the exclamation icon rather than the danger icon that most load and download failures
     * here use.
     */
    fun createUnknownError() = SideEffectVO(
        iconId = R.drawable.ic_m_exclamation,
        iconColor = ColorSpec.ThemedColor(OzonSemanticColors::ozTextNegative),
        message = UiText.ResourceText(R.string.error_unknown_popup_message)
    )

    /**
     * Uses a wifi icon in place of a generic warning icon, so a failed connection looks different
     * from other failures while keeping the negative color.
     */
    fun createConnectionError() = SideEffectVO(
        iconId = R.drawable.ic_m_wifi,
        iconColor = ColorSpec.ThemedColor(OzonSemanticColors::ozTextNegative),
        message = UiText.ResourceText(R.string.error_no_connection_popup_message)
    )

    /**
     * Shows only a message, with no button. Its sibling below adds a refresh action.
     */
    fun createNoPostingLoadedError() = SideEffectVO(
        iconId = R.drawable.ic_danger_24,
        iconColor = ColorSpec.ThemedColor(OzonSemanticColors::ozTextNegative),
        message = UiText.ResourceText(R.string.postings_load_error)
    )

    /**
     * This is the only load error that sets both actionButtonText and action. The button
     * dispatches PostingListAction.OnRefresh, so the two fields must be kept together.
     */
    fun createNoPostingLoadedWithActionError() = SideEffectVO(
        iconId = R.drawable.ic_danger_24,
        iconColor = ColorSpec.ThemedColor(OzonSemanticColors::ozTextNegative),
        message = UiText.ResourceText(R.string.postings_error_pull_to_refresh_failed),
        buttonTextLabel = UiText.ResourceText(R.string.postings_refresh_label),
        action = PostingListAction.OnRefresh
    )

    /**
     * Uses the same danger icon and negative color as the posting load error. Only the message
     * resource differs.
     */
    fun createNoCarriagesLoadedError() = SideEffectVO(
        iconId = R.drawable.ic_danger_24,
        iconColor = ColorSpec.ThemedColor(OzonSemanticColors::ozTextNegative),
        message = UiText.ResourceText(R.string.carriage_list_acts_loaded_with_error)
    )

    fun createNoWarehousesLoadedError() = SideEffectVO(
        iconId = R.drawable.ic_danger_24,
        iconColor = ColorSpec.ThemedColor(OzonSemanticColors::ozTextNegative),
        message = UiText.ResourceText(R.string.postings_warehouses_loaded_with_error)
    )

    /**
     * The only builder that uses the info icon and the ozTextPrimaryNegative color. It is set
     * apart from both the positive success entries and the ozTextNegative error entries.
     */
    fun createStatusNotLoaded() = SideEffectVO(
        iconId = R.drawable.ic_info_24,
        iconColor = ColorSpec.ThemedColor(OzonSemanticColors::ozTextPrimaryNegative),
        message = UiText.ResourceText(R.string.carriage_detail_act_still_forming)
    )

    /**
     * Alongside the refresh error, this builder sets both a button label and an action. Here the
     * button dispatches PostingListAction.GoToAppSettings, so the label and action must change
     * together.
     */
    fun createCameraPermissionDeniedError() = SideEffectVO(
        iconId = R.drawable.ic_danger_24,
        iconColor = ColorSpec.ThemedColor(OzonSemanticColors::ozTextNegative),
        message = UiText.ResourceText(R.string.core_scanner_camera_permission_text),
        buttonTextLabel = UiText.ResourceText(R.string.core_scanner_camera_permission_button),
        action = PostingListAction.GoToAppSettings
    )

    /**
     * Success and error messages for partial cancellation are separate builders, and the caller
     * picks one by the outcome. Each has its own icon, color and resource.
     */
    fun createPartialCancelPostingSuccess() = SideEffectVO(
        iconId = R.drawable.ic_m_confirmed,
        iconColor = ColorSpec.ThemedColor(OzonSemanticColors::ozTextPositive),
        message = UiText.ResourceText(R.string.posting_partial_cancel_success_disclaimer_label)
    )

    fun createPartialCancelPostingError() = SideEffectVO(
        iconId = R.drawable.ic_danger_24,
        iconColor = ColorSpec.ThemedColor(OzonSemanticColors::ozTextNegative),
        message = UiText.ResourceText(R.string.posting_partial_cancel_error_disclaimer_label)
    )

    /**
     * The only builder that sets testTag. UI tests can find this success message by that tag, so
     * renaming the tag breaks those lookups.
     */
    fun createAssemblyPostingSuccess() = SideEffectVO(
        iconId = R.drawable.ic_m_confirmed,
        iconColor = ColorSpec.ThemedColor(OzonSemanticColors::ozTextPositive),
        message = UiText.ResourceText(R.string.posting_assembly_success_popup_title),
        testTag = "posting_assembly_success_snack_bar"
    )

    /**
     * Picks the message from the nullable error. A null error falls back to the generic assembly
     * error resource. Any other value is shown as given, so error = "Timeout" shows the text
     * "Timeout".
     */
    fun createAssemblyPostingErrorNew(error: String?) = SideEffectVO(
         iconId = R.drawable.ic_danger_24,
         iconColor = ColorSpec.ThemedColor(OzonSemanticColors::ozTextNegative),
         message = when (error) {
             // The null branch is what keeps the message from ever being empty of content when no
             // server text is available.
             null -> UiText.ResourceText(R.string.posting_assembly_error_popup_title)
             else -> UiText.PlainText(error)
        }
    )

    /**
     * Builds the same icon, color and message choice as the builder above. Null uses the resource,
     * and non-null text is wrapped in UiText.PlainText and shown verbatim.
     */
    fun createAssemblyPostingError(error: String?) = SideEffectVO(
        iconId = R.drawable.ic_danger_24,
        iconColor = ColorSpec.ThemedColor(OzonSemanticColors::ozTextNegative),
        message = when (error) {
            null -> UiText.ResourceText(R.string.posting_assembly_error_popup_title)
            else -> UiText.PlainText(error)
        }
    )

    /**
     * A load failure for exemplar info data, marked with the standard danger icon. The matching
     * set failure is built by createSetSoldaRenError further down.
     */
    fun createLoadSoldaRenError() = SideEffectVO(
        iconId = R.drawable.ic_danger_24,
        iconColor = ColorSpec.ThemedColor(OzonSemanticColors::ozTextNegative),
        message = UiText.ResourceText(R.string.posting_exemplar_info_load_data_error)
    )

    /**
     * The three NonInt success builders differ only in their message resource. They share the
     * confirmed icon and positive color.
     */
    fun createNonIntToLastMileSuccess() = SideEffectVO(
        iconId = R.drawable.ic_m_confirmed,
        iconColor = ColorSpec.ThemedColor(OzonSemanticColors::ozTextPositive),
        message = UiText.ResourceText(R.string.postings_change_status_to_3070_3090_last_mile_success)
    )

    fun createNonIntToDeliveringSuccess() = SideEffectVO(
        iconId = R.drawable.ic_m_confirmed,
        iconColor = ColorSpec.ThemedColor(OzonSemanticColors::ozTextPositive),
        message = UiText.ResourceText(R.string.postings_change_status_to_3050_delivering_success)
    )

    fun createNonIntToDeliveredSuccess() = SideEffectVO(
        iconId = R.drawable.ic_m_confirmed,
        iconColor = ColorSpec.ThemedColor(OzonSemanticColors::ozTextPositive),
        message = UiText.ResourceText(R.string.postings_change_status_to_3095_delivered_success)
    )

    /**
     * The error counterparts of the three NonInt success builders above, one for each target
     * status. The caller must pair the success and error builders for the same status.
     */
    fun createNonIntToLastMileError() = SideEffectVO(
        iconId = R.drawable.ic_danger_24,
        iconColor = ColorSpec.ThemedColor(OzonSemanticColors::ozTextNegative),
        message = UiText.ResourceText(R.string.postings_change_status_to_3070_3090_last_mile_error)
    )

    fun createNonIntToDeliveringError() = SideEffectVO(
        iconId = R.drawable.ic_danger_24,
        iconColor = ColorSpec.ThemedColor(OzonSemanticColors::ozTextNegative),
        message = UiText.ResourceText(R.string.postings_change_status_to_3050_delivering_error)
    )

    fun createNonIntToDeliveredError() = SideEffectVO(
        iconId = R.drawable.ic_danger_24,
        iconColor = ColorSpec.ThemedColor(OzonSemanticColors::ozTextNegative),
        message = UiText.ResourceText(R.string.postings_change_status_to_3095_delivered_error)
    )

    /**
     * Uses the exclamation icon. Its message resource concerns the size of the file being loaded.
     */
    fun createArbitrationFileLoadingError() = SideEffectVO(
        iconId = R.drawable.ic_m_exclamation,
        iconColor = ColorSpec.ThemedColor(OzonSemanticColors::ozTextNegative),
        message = UiText.ResourceText(R.string.posting_arbitration_loading_file_size_error_text)
    )

    /**
     * A positive confirmation after a posting is moved to arbitration. This file has no matching
     * error builder for that step.
     */
    fun createOpenArbitrationSuccess() = SideEffectVO(
        iconId = R.drawable.ic_m_confirmed,
        iconColor = ColorSpec.ThemedColor(OzonSemanticColors::ozTextPositive),
        message = UiText.ResourceText(R.string.posting_arbitration_change_to_arbitration_success)
    )

    /**
     * The plural form, for copying several posting ids, sits next to the single-id message below.
     * The caller picks one by how many ids were copied.
     */
    fun createPostingIdsCopied() = SideEffectVO(
        iconId = R.drawable.ic_m_confirmed,
        iconColor = ColorSpec.ThemedColor(OzonSemanticColors::ozTextPositive),
        message = UiText.ResourceText(R.string.carriage_detail_posting_ids_copied)
    )

    fun createPostingIdCopied() = SideEffectVO(
        iconId = R.drawable.ic_m_confirmed,
        iconColor = ColorSpec.ThemedColor(OzonSemanticColors::ozTextPositive),
        message = UiText.ResourceText(R.string.posting_copied_posting_id)
    )

    /**
     * A success and error pair for adding a posting to a shipment.
     */
    fun createPostingAddToDeliveringSuccess() = SideEffectVO(
        iconId = R.drawable.ic_m_confirmed,
        iconColor = ColorSpec.ThemedColor(OzonSemanticColors::ozTextPositive),
        message = UiText.ResourceText(R.string.posting_add_to_shipment_success_disclaimer_label)
    )

    /**
     * Unlike most errors here, this one uses the exclamation icon instead of the danger icon.
     */
    fun createPostingAddToDeliveringError() = SideEffectVO(
        iconId = R.drawable.ic_m_exclamation,
        iconColor = ColorSpec.ThemedColor(OzonSemanticColors::ozTextNegative),
        message = UiText.ResourceText(R.string.posting_add_to_shipment_error_disclaimer_label)
    )

    fun createPhoneNumberCopiedMessage() = SideEffectVO(
        iconId = R.drawable.ic_m_confirmed,
        iconColor = ColorSpec.ThemedColor(OzonSemanticColors::ozTextPositive),
        message = UiText.ResourceText(R.string.posting_copied_phone_number)
    )

    /**
     * A full-cancellation pair, separate from the partial-cancel pair above, with different
     * message resources.
     */
    fun createCancelPostingSuccess() = SideEffectVO(
        iconId = R.drawable.ic_m_confirmed,
        iconColor = ColorSpec.ThemedColor(OzonSemanticColors::ozTextPositive),
        message = UiText.ResourceText(R.string.posting_cancel_success_disclaimer_label)
    )

    fun createCancelPostingError() = SideEffectVO(
        iconId = R.drawable.ic_danger_24,
        iconColor = ColorSpec.ThemedColor(OzonSemanticColors::ozTextNegative),
        message = UiText.ResourceText(R.string.posting_cancel_error_disclaimer_label)
    )

    /**
     * The write-side counterpart of createLoadSoldaRenError, pointing at the exemplar info
     * set-data error text.
     */
    fun createSetSoldaRenError() = SideEffectVO(
        iconId = R.drawable.ic_danger_24,
        iconColor = ColorSpec.ThemedColor(OzonSemanticColors::ozTextNegative),
        message = UiText.ResourceText(R.string.posting_exemplar_info_set_data_error)
    )

    fun createSetCountryError() = SideEffectVO(
        iconId = R.drawable.ic_danger_24,
        iconColor = ColorSpec.ThemedColor(OzonSemanticColors::ozTextNegative),
        message = UiText.ResourceText(R.string.postings_choose_country_snackbar_error)
    )

    fun createCheckStatusError() = SideEffectVO(
        iconId = R.drawable.ic_danger_24,
        iconColor = ColorSpec.ThemedColor(OzonSemanticColors::ozTextNegative),
        message = UiText.ResourceText(R.string.posting_exemplar_info_check_status_error)
    )

    /**
     * The four download builders here differ only in their message resource, one for each document
     * kind. They share the danger icon and negative color.
     */
    fun createDownloadCarriageError() = SideEffectVO(
        iconId = R.drawable.ic_danger_24,
        iconColor = ColorSpec.ThemedColor(OzonSemanticColors::ozTextNegative),
        message = UiText.ResourceText(R.string.carriage_detail_fail_download_carriage)
    )

    fun createDownloadMarksError() = SideEffectVO(
        iconId = R.drawable.ic_danger_24,
        iconColor = ColorSpec.ThemedColor(OzonSemanticColors::ozTextNegative),
        message = UiText.ResourceText(R.string.carriage_detail_fail_download_marks)
    )

    fun createDownloadDigitalCarriageError() = SideEffectVO(
        iconId = R.drawable.ic_danger_24,
        iconColor = ColorSpec.ThemedColor(OzonSemanticColors::ozTextNegative),
        message = UiText.ResourceText(R.string.carriage_detail_fail_download_digital_carriage)
    )

    fun createDownloadWaybillDocumentError() = SideEffectVO(
        iconId = R.drawable.ic_danger_24,
        iconColor = ColorSpec.ThemedColor(OzonSemanticColors::ozTextNegative),
        message = UiText.ResourceText(R.string.carriage_detail_fail_download_waybill_document)
    )

    /**
     * Cancel and approve failures for a carriage each have their own message, with no button or
     * action to retry.
     */
    fun createCancelCarriageError() = SideEffectVO(
        iconId = R.drawable.ic_danger_24,
        iconColor = ColorSpec.ThemedColor(OzonSemanticColors::ozTextNegative),
        message = UiText.ResourceText(R.string.carriage_detail_fail_cancel_carriage)
    )

    fun createApproveCarriageError() = SideEffectVO(
        iconId = R.drawable.ic_danger_24,
        iconColor = ColorSpec.ThemedColor(OzonSemanticColors::ozTextNegative),
        message = UiText.ResourceText(R.string.carriage_detail_fail_approve_carriage)
    )

    /**
     * The last carriage builder, for a failure while forming an act. Like the other carriage
     * errors it sets only an icon, a color and a resource message.
     */
    fun createCarriageFormingError() = SideEffectVO(
        iconId = R.drawable.ic_danger_24,
        iconColor = ColorSpec.ThemedColor(OzonSemanticColors::ozTextNegative),
        message = UiText.ResourceText(R.string.carriage_detail_fail_form_act)
    )
}
