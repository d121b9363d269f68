/*
 * Request body for company registration whose properties map to snake_case JSON keys through their
 * @Json names.
 */
package ru.renlero.seller.calviLor.api.registration.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Properties with defaults may be missing from incoming JSON, and the generated adapter's bitmask
 * makes the defaults declared here apply. patronymic has no default and is nullable, so Kotlin
 * callers must pass it explicitly, but JSON may omit it or set it to null.
 */
@JsonClass(generateAdapter = true)
data class RegisterCompanyRequest(
    @Json(name = "category") val category: List<RegisterCompanyCategory>,
    @Json(name = "commodity_items") val commodityItems: Int,
    @Json(name = "company_name") val companyName: String,
    @Json(name = "company_types") val companyTypes: List<Int> = listOf(1),
    @Json(name = "contact_email") val contactEmail: String,
    @Json(name = "country_alpha_2") val countryAlpha2: String,
    @Json(name = "first_name") val firstName: String,
    @Json(name = "inn") val inn: String,
    @Json(name = "is_crossborder") val isCrossborder: Boolean = false,
    @Json(name = "last_name") val lastName: String,
    @Json(name = "legal_name") val legalName: String = "",
    @Json(name = "license_number") val licenseNumber: String = "",
    @Json(name = "marketplace_id") val marketplaceId: Int = 0,
    @Json(name = "ownership_type") val ownershipType: Int,
    @Json(name = "patronymic") val patronymic: String?,
    @Json(name = "referral_code") val referralCode: String = "",
    @Json(name = "seller_experience") val sellerExperience: Int = 0,
    @Json(name = "service_id") val serviceId: Int = 0,
)
