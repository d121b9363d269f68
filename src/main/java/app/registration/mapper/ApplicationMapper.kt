/*
 * Turns a registration application DTO into the ApplicationVO used by the registration screens.
 * Most fields are copied unchanged. Three are derived: the taxation system is parsed from
 * nalogSys, the ownership type is looked up by id among the repository's organization types and
 * converted by OrganizationMapper, and a display full name is assembled from the name parts. The
 * repository is queried on each mapApplication call, so the ownership type reflects whatever
 * organization types it returns at that moment.
 */
package app.registration.mapper

import growth.registration.RegistrationRepository
import organization.OrganizationMapper
import requisites.ApplicationVO
import ru.renlero.seller.registration2.common.data.model.response.ApplicationDTO
import ru.renlero.seller.registration2.requisities.firstStep.taxationSystemDialog.presentation.model.TaxationSystem

/**
 * Both dependencies are needed only by mapApplication, which uses the repository for organization
 * types and organizationMapper to convert the matching type.
 */
class ApplicationMapper(
    val repository: RegistrationRepository,
    val organizationMapper: OrganizationMapper
){

    /**
     * Copies the DTO field by field, renaming some fields (nalogSys becomes
     * taxationSystem, the legal name legalName). nalogSys must exactly match a TaxationSystem entry name, or valueOf
     * throws IllegalArgumentException. A null or blank patronymic becomes null.
     */
    fun mapApplication(
        application: ApplicationDTO
    ): ApplicationVO =
        ApplicationVO(
            account = application.account,
            accountNumber = application.accountNumber,
            beneficiaryAddress = application.beneficiaryAddress,
            beneficiaryBank = application.beneficiaryBank,
            beneficiaryBankAddress = application.beneficiaryBankAddress,
            beneficiaryBankSwift = application.beneficiaryBankSwift,
            beneficiaryBik = application.beneficiaryBik,
            beneficiaryCity = application.beneficiaryCity,
            beneficiaryCityBank = application.beneficiaryCityBank,
            beneficiaryCountry = application.beneficiaryCountry,
            beneficiaryEngAddress = application.beneficiaryEngAddress,
            beneficiaryEngCity = application.beneficiaryEngCity,
            beneficiaryName = application.beneficiaryName,
            beneficiaryTaxId = application.beneficiaryTaxId,
            bik = application.bik,
            cbCompanyType = application.cbCompanyType,
            companyName = application.companyName,
            correspondingAccount = application.correspondingAccount,
            correspondingBank = application.correspondingBank,
            correspondingBankAddress = application.correspondingBankAddress,
            correspondingBankSwift = application.correspondingBankSwift,
            currencyCode = application.currencyCode,
            inn = application.inn,
            isUsn = application.isUsn,
            kpp = application.kpp,
            legalEngName = application.legalEngName,
            legalName = application.legalName,
            taxationSystem = TaxationSystem.valueOf(application.nalogSys),
            name = application.name,
            ogrnip = application.ogrnip,
            ogrn = application.ogrn,
            // organization type whose id matches the application's ownership type
            ownershipType = repository.getOrganizationTypes()?.let { types ->
                types.find { it.id == application.ownershipType.toIntOrNull() }?.let {
                    // The DTO's ownershipType string is parsed with toIntOrNull, and find returns
                    // the first type whose id equals it, so "3" selects the type with id 3. The
                    // result is null when the repository returns null or no id matches. A
                    // non-numeric string parses to null, so it can match only a type whose id is
                    // null.
                    organizationMapper.mapOrganizationType(it)
                }
            },
            passportNumber = application.passportNumber,
            patronymic = if (application.patronymic.isNullOrBlank()) null else application.patronymic,
            phone = application.phone,
            surname = application.surname,
            url = application.url,
            wallet = application.wallet,
            // full name: surname, first name and patronymic
            fullName = "${application.surname} ${application.name}" +
                (application.patronymic?.takeIf { it.isNotBlank() }?.let { " $it" } ?: ""),
        )

}
