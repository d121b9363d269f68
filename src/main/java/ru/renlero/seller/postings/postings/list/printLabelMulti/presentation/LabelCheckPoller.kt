/*
 * Gets the current label status for one task id through the view model's status use case, as a
 * suspend function that can be called again and again.
 */
package ru.renlero.seller.postings.postings.list.printLabelMulti.presentation

import ru.renlero.seller.postings.postings.common.presentation.model.LabelStatusVO

class LabelCheckPoller(
    private val viewModel: PrintLabelMultiSelectViewModel,
    private val taskId: String
) : suspend () -> LabelStatusVO {
    override suspend operator fun invoke(): LabelStatusVO {
        return viewModel.labelStatusUseCase.execute(taskId)
    }
}
