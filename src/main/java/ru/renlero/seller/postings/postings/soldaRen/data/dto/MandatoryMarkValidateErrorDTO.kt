/*
 * Lists the codes that can appear in ExemplarDTO.mandatoryMarkErrorCodes. Moshi maps each value by
 * its @Json name, which here equals the constant name. Renaming a constant while keeping its
 * annotation leaves the wire format unchanged.
 */
package ru.renlero.seller.postings.postings.soldaRen.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class MandatoryMarkValidateErrorDTO {

    @Json(name = "MANDATORY_MARK_SPECIFIED_MORE_THAN_ONCE")
    MANDATORY_MARK_SPECIFIED_MORE_THAN_ONCE,

    /**
     * Shares its wire string with GtdValidateErrorDTO.GTD_IS_NOT_VALID. Which constant a value
     * becomes depends only on the list it appears in.
     */
    @Json(name = "GTD_IS_NOT_VALID")
    GTD_IS_NOT_VALID,

    @Json(name = "MANDATORY_MARK_HAS_INVALID_LENGTH")
    MANDATORY_MARK_HAS_INVALID_LENGTH,

    @Json(name = "MANDATORY_MARK_CONTAINS_INVALID_CHARACTERS")
    MANDATORY_MARK_CONTAINS_INVALID_CHARACTERS,

    @Json(name = "BARCODE_DOESNT_MATCH_GTIN")
    BARCODE_DOESNT_MATCH_GTIN,

    @Json(name = "MANDATORY_MARK_ABSENT_IN_EXTERNAL_SERVICE")
    MANDATORY_MARK_ABSENT_IN_EXTERNAL_SERVICE,

    @Json(name = "MANDATORY_MARK_IN_INCORRECT_STATUS")
    MANDATORY_MARK_IN_INCORRECT_STATUS,

    @Json(name = "INVALID_ITEM_ID")
    INVALID_ITEM_ID,

    @Json(name = "MANDATORY_MARK_EXTERNAL_SERVICE_UNAVAILABLE")
    MANDATORY_MARK_EXTERNAL_SERVICE_UNAVAILABLE,

    @Json(name = "MANDATORY_MARK_DOESNT_CONTAIN_CHECK_CODE")
    MANDATORY_MARK_DOESNT_CONTAIN_CHECK_CODE,

    @Json(name = "MANDATORY_MARK_DOESNT_CONTAIN_SEPARATOR")
    MANDATORY_MARK_DOESNT_CONTAIN_SEPARATOR
}
