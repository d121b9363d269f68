package app.registration.mapper

import growth.registration.RegistrationRepository
import organization.OrganizationMapper
import requisites.Application2
import ru.renlero.seller.registration2.common.data.model.response.ApplicationDTO
import ru.renlero.seller.registration2.requisities.firstStep.taxationSystemDialog.presentation.model.TaxationSystem

/**
 * The repository is queried for organization types on each mapApplication call to resolve the
 * ownership type.
 */
class ApplicationMapper(
    val repository: RegistrationRepository,
    val organizationMapper: OrganizationMapper
){

    /**
     * Copies the DTO field by field, renaming some fields (beneficiaryTaxId becomes
     * beneficiaryNumber). nalogSys must exactly match a TaxationSystem entry name, or valueOf
     * throws IllegalArgumentException. A null or blank patronymic becomes null.
     */
    fun mapApplication(
        application: ApplicationDTO
    ): Application2 =
        Application2(
            account = application.account,
            accountNumber = application.accountNumber,
            address = application.addresses,
            beneficiaryBank = application.beneficiaryBank,
            beneficiaryBankAddress = application.beneficiaryBankAddress,
            beneficiaryBankSwift = application.beneficiaryBankSwift,
            beneficiaryBik = application.beneficiaryBik,
            beneficiaryCity = application.beneficiaryCity,
            beneficiaryCityEng = application.beneficiaryCityBank,
            beneficiaryCountry = application.beneficiaryCountry,
            beneficiaryEngAddress = application.beneficiaryEngAddress,
            beneficiaryEngCity = application.beneficiaryEngCity,
            beneficiaryName = application.beneficiaryName,
            beneficiaryNumber = application.beneficiaryTaxId,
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
            nameEng = application.legalEngName,
            name = application.legalName,
            nalogSys = TaxationSystem.valueOf(application.nalogSys),
            firstName = application.name,
            ogrnip = application.ogrnip,
            ogrn = application.ogrn,
            // organization type whose id matches the application's ownership type
            organizationType = repository.getOrganizationTypes()?.let { types ->
                types.find { it.id == application.ownershipType.toIntOrNull() }?.let {
                    // organizationType stays null when the repository returns no types,
                    // ownershipType is not an integer, or no type has that id. The first type with
                    // a matching id is used.
                    organizationMapper.mapOrganizationType(it)
                }
            },
            passportNumber = application.passportNumber,
            patronymic = if (application.patronymic.isNullOrBlank()) null else application.patronymic,
            phone = application.phone,
            surname = application.surname,
            url = application.url,
            walletNumber = application.wallet,
            // full name: surname, first name and patronymic
            name2 = "${application.surname} ${application.name} ${application.patronymic}",
        )

}
