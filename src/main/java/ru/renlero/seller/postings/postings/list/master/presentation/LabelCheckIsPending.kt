/*
 * Treats every label status other than COMPLETED and FAILED as still pending.
 */
package ru.renlero.seller.postings.postings.list.master.presentation

import ru.renlero.seller.postings.postings.common.presentation.model.LabelStatusVO

class LabelCheckIsPending : (LabelStatusVO) -> Boolean {
    override fun invoke(status: LabelStatusVO): Boolean {
        // Any other enum value also counts as pending.
        return status != LabelStatusVO.COMPLETED && status != LabelStatusVO.FAILED
    }
}
