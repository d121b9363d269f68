/*
 * Does nothing with the label status it gets, and serves as a no-op status callback.
 */
package ru.renlero.seller.postings.postings.list.printLabelMulti.presentation

import ru.renlero.seller.postings.postings.common.presentation.model.LabelStatusVO

object LabelCheckIgnoreStatus : (LabelStatusVO) -> Unit {
    override fun invoke(status: LabelStatusVO) {}
}
