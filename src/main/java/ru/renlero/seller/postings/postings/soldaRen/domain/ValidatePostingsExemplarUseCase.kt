/*
 * Checks one exemplar's codes against the remote API and turns the reply into messages. The GTD
 * and RNPT codes are formatted first, then sent in a single request together with the DMC code,
 * the GTD number and the country. Each of the three error groups in the response (GTD, RNPT and
 * mandatory mark) gets a FAILED or PROCESSING status. That group's error codes, the value that was
 * entered and the status then go to the message mapper. The three mapped results make up the
 * returned ExemplarMessages.
 */
package ru.renlero.seller.postings.postings.soldaRen.domain

import soldaren.ExemplarCodeFormatter
import soldaren.ExemplarValidationMessages
import app.exemplar.ExemplarMessages
import ru.renlero.seller.postings.postings.common.data.PostingsRepository
import ru.renlero.seller.postings.postings.soldaRen.data.dto.ExemplarProcessDTO
import ru.renlero.seller.postings.postings.soldaRen.data.request.PostingExemplarValidateRequest

class ValidatePostingsExemplarUseCase(
    private val postingsRepository: PostingsRepository,
    private val messageMapper: ExemplarValidationMessages,
    private val gtdRnptValueMapper: ExemplarCodeFormatter
) {
    suspend fun execute(
        dmcCode: String,
        gtdNumber: String,
        gtdCountry: String?,
        gtdCode: String?,
        rnptCode: String?
    ): ExemplarMessages {
        // Only codes that are present get formatted; a null code reaches the request as null, not
        // as an empty string.
        val formatedGtd = gtdCode?.let{ gtdRnptValueMapper.formatCodeWithSlashes(it) }
        val formatedRnpt = rnptCode?.let { gtdRnptValueMapper.formatCodeWithLongSlashes(it) }
        val validationResponse = postingsRepository.api.getPostingsExemplarValidate(
            PostingExemplarValidateRequest(
                dmcCode,
                gtdNumber,
                gtdCountry,
                formatedGtd,
                formatedRnpt
            )
        )
        // Errors only count as a failure when the matching value was actually entered
        val gtdStatus =
            if (validationResponse.gtdErrorCodes.isNotEmpty() && !gtdCode.isNullOrBlank()) {
                ExemplarProcessDTO.FAILED
            } else ExemplarProcessDTO.PROCESSING
        val rnptStatus =
            if (validationResponse.rnptErrorCodes.isNotEmpty() && !rnptCode.isNullOrBlank()) {
                ExemplarProcessDTO.FAILED
            } else ExemplarProcessDTO.PROCESSING
        // Mandatory-mark errors are tied to the country, not to a code: if errors come back while
        // gtdCountry is blank, the status is PROCESSING.
        val mandatoryMarkStatus =
            if (validationResponse.mandatoryMarkErrorCodes.isNotEmpty() && !gtdCountry.isNullOrBlank()) {
                ExemplarProcessDTO.FAILED
            } else ExemplarProcessDTO.PROCESSING
        // The mapper receives an empty string in place of any missing value, so it never gets null
        // text.
        return ExemplarMessages(
            messageMapper.mapGtdErrors(
                validationResponse.gtdErrorCodes,
                gtdCode ?: "", gtdStatus
            ),
            messageMapper.mapRnptErrors(
                validationResponse.rnptErrorCodes,
                rnptCode ?: "", rnptStatus
            ),
            messageMapper.mapKmErrors(
                validationResponse.mandatoryMarkErrorCodes,
                gtdCountry ?: "", mandatoryMarkStatus
            )
        )
    }
}
