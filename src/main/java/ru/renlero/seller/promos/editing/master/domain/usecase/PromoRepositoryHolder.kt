package ru.renlero.seller.promos.editing.master.domain.usecase

import ru.renlero.seller.promos.common.data.PromoRepository
import ru.renlero.seller.promos.editing.master.presentation.model.PromoProductParameters

/**
 * Carries one PromoRepository, exposed as promoRepository.
 */
class PromoRepositoryHolder(val promoRepository: PromoRepository) {

    /** The parameters of the product the detail opened for editing, or null when none is kept. */
    operator fun invoke(): PromoProductParameters? = promoRepository.promoInMemoryStorage.parameters
}
