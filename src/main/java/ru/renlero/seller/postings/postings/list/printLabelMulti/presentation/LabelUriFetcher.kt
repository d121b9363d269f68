/*
 * Supplies the label file for one task id from the view model's label use case, as a suspend
 * function handed to the PDF download step.
 */
package ru.renlero.seller.postings.postings.list.printLabelMulti.presentation

import ru.renlero.seller.postings.common.data.dto.FileDTO

class LabelUriFetcher(private val viewModel: PrintLabelMultiSelectViewModel, private val taskId: String) :
    suspend () -> FileDTO {
    override suspend operator fun invoke(): FileDTO {
        return viewModel.labelGetUseCase.getLabelFile(taskId)
    }
}
