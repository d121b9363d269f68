package taxation

import ru.renlero.seller.registration2.core.repository.RegistrationApplicationRepository
import ru.renlero.seller.registration2.requisities.firstStep.taxationSystemDialog.presentation.model.TaxationSystem

/** The taxation system picked on the first requisites step, as the picker stored it; null before any pick. */
class GetTaxationSystemUseCase(private val repository: RegistrationApplicationRepository) {

    operator fun invoke(): TaxationSystem? = repository.requisitesInRamCache.form.taxationSystem
}
