/*
 * Holds a complete set of registration requisites for display: company, tax and personal
 * identifiers, beneficiary and corresponding bank details, and contact fields.
 */
package requisites

import ru.renlero.seller.registration2.common.presentation.model.OrganizationTypeVO
import ru.renlero.seller.registration2.requisities.firstStep.taxationSystemDialog.presentation.model.TaxationSystem

/**
 * Every property is required at construction and only ownershipType and patronymic may be null, so
 * missing text must be passed as an empty string. The generated equals and copy cover all of these
 * fields.
 */
data class ApplicationVO(
    val account: String,
    val accountNumber: String,
    val beneficiaryAddress: String,
    val beneficiaryBank: String,
    val beneficiaryBankAddress: String,
    val beneficiaryBankSwift: String,
    val beneficiaryBik: String,
    val beneficiaryCity: String,
    val beneficiaryCityBank: String,
    val beneficiaryCountry: String,
    val beneficiaryEngAddress: String,
    val beneficiaryEngCity: String,
    val beneficiaryName: String,
    val beneficiaryTaxId: String,
    val bik: String,
    val cbCompanyType: String,
    val companyName: String,
    val correspondingAccount: String,
    val correspondingBank: String,
    val correspondingBankAddress: String,
    val correspondingBankSwift: String,
    val currencyCode: String,
    val inn: String,
    val isUsn: Boolean,
    val kpp: String,
    val legalEngName: String,
    val legalName: String,
    val taxationSystem: TaxationSystem,
    val name: String,
    val ogrn: String,
    val ogrnip: String,
    val ownershipType: OrganizationTypeVO?,
    val passportNumber: String,
    val patronymic: String?,
    val phone: String,
    val surname: String,
    val url: String,
    val wallet: String,
    val fullName: String,
)
