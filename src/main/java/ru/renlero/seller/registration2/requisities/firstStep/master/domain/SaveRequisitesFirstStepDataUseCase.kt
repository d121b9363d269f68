/*
 * Saves the first requisites step: it builds an in-memory form from the entered data, writes it to
 * the repository cache, then updates the loaded application with the name, INN and ownership type.
 * Afterwards it may request company details by INN, with lookup failures swallowed. The
 * application must already sit in the cache before execute is called.
 */
package ru.renlero.seller.registration2.requisities.firstStep.master.domain

import organization.OrganizationMapper
import requisites.RequisitesFirstStepInRamData
import requisites.RequisitesFirstStepInfoContent
import ru.renlero.seller.calviLor.api.registration.data.OrganizationTypeDTO
import ru.renlero.seller.registration2.core.repository.RegistrationApplicationRepository
import ru.renlero.seller.registration2.steps.presentation.model.OrganizationCategory

class SaveRequisitesFirstStepDataUseCase(
    private val organizationTypeMapper: OrganizationMapper,
    private val registrationApplicationRepository: RegistrationApplicationRepository
) {

    suspend fun execute(data: RequisitesFirstStepInfoContent, checkInnWarning: Boolean) {
        // Throws NullPointerException when no organization type is chosen; the VO's fullName
        // becomes the DTO description.
        val organizationTypeVO = data.organizationType!!
        val organizationType = OrganizationTypeDTO(
            id = organizationTypeVO.id,
            name = organizationTypeVO.name,
            countryCode = organizationTypeVO.countryCode,
            description = organizationTypeVO.fullName
        )

        val form = RequisitesFirstStepInRamData(
            organizationType = organizationType,
            taxationSystem = data.taxationSystem,
            inn = data.inn,
            firstName = data.firstName,
            middleName = data.middleName,
            lastName = data.lastName
        )

        // The form is cached before the application check, so it stays stored even when the next
        // step throws.
        registrationApplicationRepository.requisitesInRamCache.form = form

        // Requires the application to be loaded into the cache beforehand; otherwise the update is
        // skipped and IllegalStateException is thrown.
        val application = registrationApplicationRepository.requisitesInRamCache.application
            ?: throw IllegalStateException("Данные по заявке не загружены")

        // application keeps the values from before this update, so the INN comparison below sees
        // the previously saved INN.
        registrationApplicationRepository.updateApplication(
            application.copy(
                name = data.firstName,
                surname = data.lastName,
                patronymic = data.middleName,
                inn = data.inn,
                ownershipType = organizationTypeVO.id.toString()
            )
        )

        // Request company info by INN when the INN changed or the requisites are incomplete
        if (
            data.organizationCategory != OrganizationCategory.SELF_EMPLOYED
            && (
                application.inn != data.inn
                    || (
                        !(
                            application.ogrn.isNotBlank()
                                && application.addresses.legal.street.isNotBlank()
                                && application.companyName.isNotBlank()
                                && !application.kpp.isNullOrBlank()
                                && application.addresses.fact.street.isNotBlank()
                                && application.legalName.isNotBlank()
                            )
                            && !checkInnWarning
                        )
                )
        ) {
            // Execute returns once the lookup has answered (the second step opens on its result);
            // a failure is dropped. For example, with the same INN and a blank kpp, the lookup runs
            // only when checkInnWarning is false.
            runCatching {
                registrationApplicationRepository.getInfoByInn(inn = data.inn)
            }
        }

        // Entities get a lookup here whatever the checks above decided, so the INN can be queried
        // twice; failures are ignored.
        if (data.organizationCategory == OrganizationCategory.ENTITY) {
            runCatching {
                registrationApplicationRepository.getInfoByInn(inn = data.inn)
            }
        }
    }
}
