/*
 * Decides whether a label status still needs another check.
 */
package ru.renlero.seller.postings.postings.list.printLabelMulti.presentation

import ru.renlero.seller.postings.postings.common.presentation.model.LabelStatusVO

object LabelCheckPending : (LabelStatusVO) -> Boolean {
    override fun invoke(status: LabelStatusVO): Boolean {
        // Every status except COMPLETED and FAILED counts as pending.
        return status != LabelStatusVO.COMPLETED && status != LabelStatusVO.FAILED
    }
}
