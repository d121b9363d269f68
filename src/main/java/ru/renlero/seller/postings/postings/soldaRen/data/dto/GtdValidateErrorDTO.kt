/*
 * Lists the codes that can appear in ExemplarDTO.gtdErrorCodes. With generateAdapter false,
 * Moshi's built-in enum adapter matches each value by its @Json name, and a string that matches
 * none fails decoding.
 */
package ru.renlero.seller.postings.postings.soldaRen.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class GtdValidateErrorDTO {

    @Json(name = "COUNTRY_ID_IS_REQUIRED_TO_VALIDATE_GTD")
    COUNTRY_ID_IS_REQUIRED_TO_VALIDATE_GTD,

    @Json(name = "GTD_IS_REQUIRED_ONLY_FOR_LEGAL_CUSTOMER")
    GTD_IS_REQUIRED_ONLY_FOR_LEGAL_CUSTOMER,

    @Json(name = "GTD_MUST_NOT_BE_SPECIFIED_FOR_PRODUCT_COUNTRY")
    GTD_MUST_NOT_BE_SPECIFIED_FOR_PRODUCT_COUNTRY,

    @Json(name = "GTD_MUST_BE_SPECIFIED_FOR_PRODUCT_COUNTRY")
    GTD_MUST_BE_SPECIFIED_FOR_PRODUCT_COUNTRY,

    /**
     * The same string also exists in MandatoryMarkValidateErrorDTO, but each list decodes into its
     * own enum.
     */
    @Json(name = "GTD_IS_NOT_VALID")
    GTD_IS_NOT_VALID,

    @Json(name = "GTD_MUST_NOT_BE_SPECIFIED_FOR_PRODUCT_CATEGORY")
    GTD_MUST_NOT_BE_SPECIFIED_FOR_PRODUCT_CATEGORY
}
