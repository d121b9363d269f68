/*
 * Holds one response record decoded from JSON with Moshi: bank and account requisites, beneficiary
 * and corresponding-bank details, company and tax identifiers, personal name and passport fields,
 * and a nested addresses object. Each JSON key in snake_case maps to a camelCase Kotlin property
 * through its @Json name.
 */
package ru.renlero.seller.registration2.common.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi code generation builds the adapter for this class at compile time, so no reflection is
 * needed. The generated adapter throws JsonDataException when a non-null property's key is missing
 * or holds JSON null, because no property has a default value. Only patronymic is nullable, so it
 * alone may be absent or null. The is_usn key must be a JSON boolean, not a string. The addresses
 * key is read by the adapter Moshi has for ApplicationAddressesDTO.
 */
@JsonClass(generateAdapter = true)
data class ApplicationDTO(
    @Json(name = "account") val account: String,
    @Json(name = "account_number") val accountNumber: String,
    @Json(name = "addresses") val addresses: ApplicationAddressesDTO,
    @Json(name = "beneficiary_address") val beneficiaryAddress: String,
    @Json(name = "beneficiary_bank") val beneficiaryBank: String,
    @Json(name = "beneficiary_bank_address") val beneficiaryBankAddress: String,
    @Json(name = "beneficiary_bank_swift") val beneficiaryBankSwift: String,
    @Json(name = "beneficiary_bik") val beneficiaryBik: String,
    @Json(name = "beneficiary_city") val beneficiaryCity: String,
    @Json(name = "beneficiary_city_bank") val beneficiaryCityBank: String,
    @Json(name = "beneficiary_country") val beneficiaryCountry: String,
    @Json(name = "beneficiary_eng_address") val beneficiaryEngAddress: String,
    @Json(name = "beneficiary_eng_city") val beneficiaryEngCity: String,
    @Json(name = "beneficiary_name") val beneficiaryName: String,
    @Json(name = "beneficiary_tax_id") val beneficiaryTaxId: String,
    @Json(name = "bik") val bik: String,
    @Json(name = "cb_company_type") val cbCompanyType: String,
    @Json(name = "company_name") val companyName: String,
    @Json(name = "corresponding_account") val correspondingAccount: String,
    @Json(name = "corresponding_bank") val correspondingBank: String,
    @Json(name = "corresponding_bank_address") val correspondingBankAddress: String,
    @Json(name = "corresponding_bank_swift") val correspondingBankSwift: String,
    @Json(name = "currency_code") val currencyCode: String,
    @Json(name = "inn") val inn: String,
    @Json(name = "is_usn") val isUsn: Boolean,
    @Json(name = "kpp") val kpp: String,
    @Json(name = "legal_eng_name") val legalEngName: String,
    @Json(name = "legal_name") val legalName: String,
    @Json(name = "nalog_sys") val nalogSys: String,
    @Json(name = "name") val name: String,
    @Json(name = "ogrn") val ogrn: String,
    @Json(name = "ogrnip") val ogrnip: String,
    @Json(name = "ownership_type") val ownershipType: String,
    @Json(name = "passport_number") val passportNumber: String,
    @Json(name = "patronymic") val patronymic: String?,
    @Json(name = "phone") val phone: String,
    @Json(name = "surname") val surname: String,
    @Json(name = "url") val url: String,
    @Json(name = "wallet") val wallet: String
)
