/*
 * Builds an arbitration issue from the reason in the view state and the postings and files held in
 * the use case cache. It sends the issue through the support API, then runs
 * changeStatusToArbitration. Must be called from a coroutine. If createIssue throws, the exception
 * reaches the caller and the status change is skipped.
 */
package ru.renlero.seller.postings.postings.arbitration.master.presentation

import java.math.BigDecimal
import java.time.LocalDateTime
import ru.renlero.seller.postings.postings.arbitration.master.data.model.DeviceSourceDTO
import ru.renlero.seller.postings.postings.arbitration.master.data.model.IssuePostingsDTO
import ru.renlero.seller.postings.postings.arbitration.master.data.model.IssueTypeDTO
import ru.renlero.seller.postings.postings.arbitration.master.data.model.PostingsDataDTO
import ru.renlero.seller.postings.postings.arbitration.master.data.request.CreateIssueRequest

suspend fun ArbitrationViewModel.createIssue() {
	// A missing reason is sent as an empty string.
	val reason = currentState.reasonMessage.orEmpty()
	val cache = createIssueUseCase.cache
	val postings = cache.postingsById.values.toList()
	val issuePostings = postings.map { posting ->
		var totalPrice = BigDecimal.ZERO
		// Prices are summed as BigDecimal built from their string form. For example, 10.5 and 2
		// give "12.5", and a posting with no products gives "0". toPlainString keeps exponent
		// notation out of the request.
		for (product in posting.products) {
			totalPrice = totalPrice.add(BigDecimal(product.price.toString()))
		}
		// A posting without a cutoff gets the current local time in its place.
		IssuePostingsDTO(posting.id, totalPrice.toPlainString(), posting.cutoff ?: LocalDateTime.now())
	}
	val postingsData = PostingsDataDTO(reason, issuePostings)
	val uploadedFiles = cache.uploadedFiles.values.toMutableList()
	createIssueUseCase.repository.postingsSupportApi.createIssue(
		CreateIssueRequest(uploadedFiles, postingsData, IssueTypeDTO.ARBITRATION_ORDER, DeviceSourceDTO.MOBILE)
	)
	// Runs only after createIssue returns normally.
	changeStatusToArbitration()
}
