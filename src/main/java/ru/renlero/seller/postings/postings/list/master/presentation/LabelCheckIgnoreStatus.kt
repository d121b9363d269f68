/*
 * A no-op callback for label statuses that are still in progress during polling.
 */
package ru.renlero.seller.postings.postings.list.master.presentation

import ru.renlero.seller.postings.postings.common.presentation.model.LabelStatusVO

class LabelCheckIgnoreStatus : (LabelStatusVO) -> Unit {
    override fun invoke(status: LabelStatusVO) {
        // Intermediate statuses need no handling.
    }
}
