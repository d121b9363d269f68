/*
 * Saves the account and BIK entered on the fourth step into the cached application, then submits
 * that application. The BIK lookup, the cache update and the send run in order inside one suspend
 * call, so a step that throws stops the steps after it.
 */
package ru.renlero.seller.registration2.requisities.fourthStep.domain.usecase

import requisites.RequisitesFourthStepForm
import ru.renlero.seller.registration2.core.repository.RegistrationApplicationRepository
import ru.renlero.seller.registration2.requisities.firstStep.master.domain.FirstStepDomainMarker
import ru.renlero.seller.registration2.requisities.fourthStep.data.GetInfoByBikRequest
import ru.renlero.seller.registration2.requisities.fourthStep.data.SendApplicationRequest

class UpdateFourthStepDataUseCase(
    private val registrationApplicationRepository: RegistrationApplicationRepository,
    private val updateRegistrationApplicationUseCase: FirstStepDomainMarker
) {

    suspend fun execute(form: RequisitesFourthStepForm) {

        // The lookup result is discarded, and the call runs before the cache is touched.
        registrationApplicationRepository.registrationApi.getInfoByBik(GetInfoByBikRequest(form.bik))

        // error throws IllegalStateException when no application has been loaded into the RAM
        // cache.
        val application =
            registrationApplicationRepository.requisitesInRamCache.application ?: error("Данные по заявке не загружены")

        val newApplication = application.copy(
            accountNumber = form.account,
            bik = form.bik,
        )
        registrationApplicationRepository.updateApplication(newApplication)

        val sendApplicationRequest = SendApplicationRequest(
            registrationApplicationRepository.userLocalStorage.title.toString()
        )
        registrationApplicationRepository.registrationApi.sendRegistrationApplication(sendApplicationRequest)

    }
}
