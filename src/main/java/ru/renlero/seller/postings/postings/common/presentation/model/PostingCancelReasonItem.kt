package ru.renlero.seller.postings.postings.common.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PostingCancelReasonItem(
    val id: Int,
    val name: String,
    val hint: String,
    val isPartial: Boolean,
) : Parcelable {
    /**
     * No-arg default: id 0, the stop-selling reason name, an empty hint, not partial.
     */
    constructor() : this(0, POSTING_CANCEL_REASON_STOP_SELLING_ITEM, "", false)

    /** The same reason with [text] as its hint (the custom reason the seller typed). */
    fun withHint(text: String): PostingCancelReasonItem = copy(hint = text)

    companion object {
        private const val POSTING_CANCEL_REASON_STOP_SELLING_ITEM = "Tovar zakonchilsya"
    }
}
