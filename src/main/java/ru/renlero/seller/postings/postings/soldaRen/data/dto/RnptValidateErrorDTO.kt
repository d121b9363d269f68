/*
 * Lists the RNPT validation error codes, each mapped to the identical text on the wire.
 */
package ru.renlero.seller.postings.postings.soldaRen.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class RnptValidateErrorDTO {
    @Json(name = "COUNTRY_ID_IS_REQUIRED_TO_VALIDATE_RNPT")
    COUNTRY_ID_IS_REQUIRED_TO_VALIDATE_RNPT,

    @Json(name = "RNPT_IS_REQUIRED_ONLY_FOR_LEGAL_CUSTOMER")
    RNPT_IS_REQUIRED_ONLY_FOR_LEGAL_CUSTOMER,

    @Json(name = "RNPT_MUST_NOT_BE_SPECIFIED_FOR_PRODUCT_COUNTRY")
    RNPT_MUST_NOT_BE_SPECIFIED_FOR_PRODUCT_COUNTRY,

    @Json(name = "RNPT_MUST_BE_SPECIFIED_FOR_PRODUCT_COUNTRY")
    RNPT_MUST_BE_SPECIFIED_FOR_PRODUCT_COUNTRY,

    @Json(name = "RNPT_IS_NOT_VALID")
    RNPT_IS_NOT_VALID,

    @Json(name = "RNPT_MUST_NOT_BE_SPECIFIED_FOR_PRODUCT_CATEGORY")
    RNPT_MUST_NOT_BE_SPECIFIED_FOR_PRODUCT_CATEGORY
}
