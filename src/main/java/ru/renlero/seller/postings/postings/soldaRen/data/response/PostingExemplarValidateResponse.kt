/*
 * Holds the validation reply for a posting's exemplars as three lists of error codes, grouped as
 * gtd, mandatory mark and rnpt. Each list comes from the snake_case key in its annotation and is
 * required, though it may be empty.
 */
package ru.renlero.seller.postings.postings.soldaRen.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.renlero.seller.postings.postings.soldaRen.data.dto.GtdValidateErrorDTO
import ru.renlero.seller.postings.postings.soldaRen.data.dto.MandatoryMarkValidateErrorDTO
import ru.renlero.seller.postings.postings.soldaRen.data.dto.RnptValidateErrorDTO

@JsonClass(generateAdapter = true)
data class PostingExemplarValidateResponse(
    @Json(name = "gtd_error_codes") val gtdErrorCodes: List<GtdValidateErrorDTO>,
    @Json(name = "mandatory_mark_error_codes") val mandatoryMarkErrorCodes: List<MandatoryMarkValidateErrorDTO>,
    @Json(name = "rnpt_error_codes") val rnptErrorCodes: List<RnptValidateErrorDTO>
)
