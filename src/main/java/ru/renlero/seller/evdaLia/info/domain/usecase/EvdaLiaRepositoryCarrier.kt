package ru.renlero.seller.evdaLia.info.domain.usecase

import ru.renlero.seller.evdaLia.core.repository.EvdaLiaRepository

/**
 * Only passes along an EvdaLiaRepository instance.
 */
class EvdaLiaRepositoryCarrier(
    val repository: EvdaLiaRepository
)
