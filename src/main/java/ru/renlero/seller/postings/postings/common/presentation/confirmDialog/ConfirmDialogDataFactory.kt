/*
 * Builds the parameter sets for two customer-phone dialogs on posting screens: one that offers to
 * call or copy a known number, and one that tells the seller no number is available. Each call
 * returns a new RequestParams, and the key string tells the two dialogs apart.
 */
package ru.renlero.seller.postings.postings.common.presentation.confirmDialog

import app.request.RequestParams
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonSemanticColors
import app.core.time.ColorSpec
import app.core.time.UiText

object ConfirmDialogDataFactory {
    /**
     * Copy is the secondary button and call is the confirm button. Their identifiers travel as
     * cancelSignal and onConfirmActionIdentifier, so whatever handles the dialog result must match
     * those exact strings.
     */
    fun getCustomerPhoneDialogData(): RequestParams = RequestParams(
        key = "posting_customer_phone_dialog",
        title = UiText.ResourceText(R.string.postings_customer_phone_label),
        description = UiText.ResourceText(R.string.postings_fake_phone_warning_text),
        color = ColorSpec.ThemedColor(OzonSemanticColors::ozTextSecondary),
        secondaryButtonTitle = UiText.ResourceText(R.string.postings_copy_phone_action_text),
        confirmButtonText = UiText.ResourceText(R.string.postings_call_phone_action_text),
        secondaryButtonIconId = R.drawable.ic_m_copy,
        cancelSignal = "customer_phone_copy",
        onConfirmActionIdentifier = "customer_phone_call"
    )

    /**
     * Single-button variant: only the confirm text is set, and every omitted field keeps its
     * RequestParams default.
     */
    fun getNoCustomerPhoneDialogData(): RequestParams = RequestParams(
        key = "posting_no_customer_phone_dialog",
        title = UiText.ResourceText(R.string.postings_no_customer_phone_dialog_title),
        description = UiText.ResourceText(R.string.postings_no_customer_phone_dialog_description),
        color = ColorSpec.ThemedColor(OzonSemanticColors::ozTextSecondary),
        confirmButtonText = UiText.ResourceText(R.string.postings_packaging_submit_btn_title)
    )
}
