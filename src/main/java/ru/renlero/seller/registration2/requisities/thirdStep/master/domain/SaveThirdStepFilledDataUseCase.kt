/*
 * Copies the address fields of a filled third-step form into the repository's in-memory requisites
 * cache. The save method maps the legal fields to unprefixed names and the fact fields to
 * fact-prefixed names, then replaces the cache's organization entry.
 */
package ru.renlero.seller.registration2.requisities.thirdStep.master.domain

import app.requisites.RequisitesThirdStepInfo
import requisites4.RequisitesThirdStepInRamData
import ru.renlero.seller.registration2.core.repository.RegistrationApplicationRepository

class SaveThirdStepFilledDataUseCase(
    private val registrationApplicationRepository: RegistrationApplicationRepository
) {
    fun save(requisitesThirdStepInfoVO: RequisitesThirdStepInfo) {
        with(requisitesThirdStepInfoVO) {
            val ramData = RequisitesThirdStepInRamData(
                region = legalRegion,
                city = legalCity,
                street = legalStreet,
                housing = legalHousing,
                building = legalBuilding,
                room = legalRoom,
                zip = legalZip,
                isPostAddressDiffers = isPostAddressDiffers,
                factRegion = factRegion,
                factCity = factCity,
                factStreet = factStreet,
                factHousing = factHousing,
                factBuilding = factBuilding,
                factRoom = factRoom,
                factZip = factZip
            )
            // Plain assignment replaces any earlier value, so a later save overwrites the previous
            // step data instead of merging with it.
            registrationApplicationRepository.requisitesInRamCache.organization = ramData
        }
    }
}
