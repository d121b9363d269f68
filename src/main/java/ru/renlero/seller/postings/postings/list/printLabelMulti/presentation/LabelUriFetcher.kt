package ru.renlero.seller.postings.postings.list.printLabelMulti.presentation

import java.io.InputStream

/**
 * Fetching the label file for the task is deferred until invoked.
 */
class LabelUriFetcher(private val viewModel: PrintLabelMultiSelectViewModel, private val taskId: String) :
    suspend () -> InputStream {
    override suspend operator fun invoke(): InputStream {
        return viewModel.labelGetUseCase.getLabelFile(taskId)
    }
}
