/*
 * Holds one exemplar's check state as read from JSON: the mandatoryMark, rnpt and gtd strings,
 * each with a check status and an error-code list, plus absence flags for gtd and rnpt.
 */
package ru.renlero.seller.postings.postings.soldaRen.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * No property is nullable or defaulted, so the adapter rejects an object that lacks any key.
 */
@JsonClass(generateAdapter = true)
data class ExemplarDTO(
    @Json(name = "gtd_error_codes")
    val gtdErrorCodes: List<GtdValidateErrorDTO>,
    @Json(name = "mandatory_mark_check_status")
    val mandatoryMarkCheckStatus: ExemplarProcessDTO,
    @Json(name = "rnpt_error_codes")
    val rnptErrorCodes: List<RnptValidateErrorDTO>,
    @Json(name = "mandatory_mark")
    val mandatoryMark: String,
    @Json(name = "rnpt")
    val rnpt: String,
    @Json(name = "gtd")
    val gtd: String,
    @Json(name = "gtd_check_status")
    val gtdCheckStatus: ExemplarProcessDTO,
    @Json(name = "is_gtd_absent")
    val isGtdAbsent: Boolean,
    @Json(name = "mandatory_mark_error_codes")
    val mandatoryMarkErrorCodes: List<MandatoryMarkValidateErrorDTO>,
    @Json(name = "is_rnpt_absent")
    val isRnptAbsent: Boolean,
    @Json(name = "rnpt_check_status")
    val rnptCheckStatus: ExemplarProcessDTO
)
