/*
 * Each field mapper (GTD, RNPT, mandatory mark) reduces its own error list to the entries' names
 * and passes them to one shared rule, with the field's current text and check status, so all three
 * fields pick their message the same way.
 */
package soldaren

import app.core.time.UiText
import ru.renlero.seller.postings.postings.soldaRen.data.dto.ExemplarProcessDTO
import ru.renlero.seller.postings.postings.soldaRen.data.dto.GtdValidateErrorDTO
import ru.renlero.seller.postings.postings.soldaRen.data.dto.MandatoryMarkValidateErrorDTO
import ru.renlero.seller.postings.postings.soldaRen.data.dto.RnptValidateErrorDTO
import ru.renlero.seller_app.R

/**
 * The message under an exemplar's field after a check: the server's error codes when it gave any,
 * "checked" when the check passed for an entered value, otherwise none ([UiText.EMPTY]).
 */
class ExemplarValidationMessages {

    fun mapGtdErrors(codes: List<GtdValidateErrorDTO>, currentValue: String, checkStatus: ExemplarProcessDTO): UiText =
        message(codes.map { it.name }, currentValue, checkStatus)

    fun mapRnptErrors(codes: List<RnptValidateErrorDTO>, currentValue: String, checkStatus: ExemplarProcessDTO): UiText =
        message(codes.map { it.name }, currentValue, checkStatus)

    fun mapKmErrors(codes: List<MandatoryMarkValidateErrorDTO>, currentValue: String, checkStatus: ExemplarProcessDTO): UiText =
        message(codes.map { it.name }, currentValue, checkStatus)

    private fun message(codes: List<String>, currentValue: String, checkStatus: ExemplarProcessDTO): UiText = when {
        // Errors win over the status: codes A and B give the error string with "A, B"
        // (joinToString's comma-space default) as its one argument, even when the status is
        // PASSED.
        codes.isNotEmpty() -> UiText.ArgumentsText(R.string.postings_exemplar_info_code_error, listOf(codes.joinToString()))
        checkStatus == ExemplarProcessDTO.PASSED && currentValue.isNotBlank() ->
            UiText.ResourceText(R.string.postings_exemplar_info_code_passed)
        else -> UiText.EMPTY
    }
}
