/*
 * Enumerates the posting detail bottom button actions as ButtonType values, so any of them can be
 * passed wherever a ButtonType is expected.
 */
package ru.renlero.seller.postings.postings.detail.master.presentation.model

import app.postings.ui.ButtonType

enum class PostingDetailBottomButtonAction : ButtonType {
    NON_INT_TO_DELIVERING,
    NON_INT_TO_LAST_MILE,
    NON_INT_TO_DELIVERED,

    CANCEL,
    TO_ADDITIONAL_INFO,

    ASSEMBLE_FLAG_KM,
    ARBITRATION_TO_AWAITING_DELIVERY,
    PRINT_LABEL;
}
