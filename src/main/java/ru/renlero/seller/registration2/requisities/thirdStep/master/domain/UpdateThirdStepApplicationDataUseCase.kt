/*
 * Writes the third-step addresses into the cached registration application and then stores the
 * same form in the in-memory cache. execute needs the application to be cached already, otherwise
 * it throws an IllegalStateException. It copies the legal address from the form and builds the
 * fact address either from the form's fact fields or, when the postal address does not differ,
 * from the legal fields. It then sends the updated application to the repository and afterwards
 * calls SaveThirdStepFilledDataUseCase.save.
 */
package ru.renlero.seller.registration2.requisities.thirdStep.master.domain

import app.requisites.RequisitesThirdStepInfo
import ru.renlero.seller.registration2.core.repository.RegistrationApplicationRepository
import ru.renlero.seller.registration2.steps.presentation.model.OrganizationCategory

class UpdateThirdStepApplicationDataUseCase(
    private val registrationApplicationRepository: RegistrationApplicationRepository,
    private val saveThirdStepFilledDataUseCase: SaveThirdStepFilledDataUseCase
) {
    suspend fun execute(info: RequisitesThirdStepInfo) {
        val application =
            registrationApplicationRepository.requisitesInRamCache.application ?: error("Данные по заявке не получены")

        val addresses = application.addresses
        // A missing building or room becomes an empty string through orEmpty, while the other
        // fields are passed on as they are.
        val legalAddressDTO = addresses.legal.copy(
            building = info.legalBuilding.orEmpty(),
            city = info.legalCity,
            housing = info.legalHousing,
            region = info.legalRegion,
            room = info.legalRoom.orEmpty(),
            street = info.legalStreet,
            zip = info.legalZip
        )

        // Without a separate postal address the fact address repeats the legal one
        val factAddressDTO = if (info.isPostAddressDiffers) {
            addresses.fact.copy(
                building = info.factBuilding.orEmpty(),
                city = info.factCity,
                housing = info.factHousing,
                region = info.factRegion,
                room = info.factRoom.orEmpty(),
                street = info.factStreet,
                zip = info.factZip
            )
        } else {
            addresses.fact.copy(
                building = info.legalBuilding.orEmpty(),
                city = info.legalCity,
                housing = info.legalHousing,
                region = info.legalRegion,
                room = info.legalRoom.orEmpty(),
                street = info.legalStreet,
                zip = info.legalZip
            )
        }

        registrationApplicationRepository.updateApplication(
            application.copy(
                addresses = addresses.copy(
                    fact = factAddressDTO,
                    legal = legalAddressDTO
                )
            )
        )
        // This runs only after updateApplication returns, so if the update throws, the in-memory
        // copy of the form is left unchanged.
        saveThirdStepFilledDataUseCase.save(info)

        val isIndividualEntrepreneur = OrganizationCategory.fromCode(
            registrationApplicationRepository.requisitesInRamCache.form.organizationType?.id
        ) == OrganizationCategory.ENTREPRENEUR
        if (isIndividualEntrepreneur) {
            val registrationAddress = info.legalCity
            TODO("добавить после добавления https://tracker.example/browse/SCM-10906")
        }
    }
}
