/*
 * Nine constants name the actions a posting swipe can trigger; they carry no data.
 */
package ru.renlero.seller.postings.postings.list.master.presentation.model

enum class PostingSwipeAction {
    TO_DETAIL,
    TO_SPLIT,
    TO_EXEMPLAR_INFO,
    TO_ASSEMBLE,
    TO_RFBS_DELIVERING,
    TO_RFBS_LAST_MILE,
    TO_RFBS_DELIVERED,
    TO_AWAITING_DELIVERY,
    PRINT_LABEL,
}
