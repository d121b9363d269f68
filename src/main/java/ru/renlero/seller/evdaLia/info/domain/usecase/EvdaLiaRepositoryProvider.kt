package ru.renlero.seller.evdaLia.info.domain.usecase

import ru.renlero.seller.evdaLia.core.repository.EvdaLiaRepository

/**
 * Holds one repository under the evdaLiaRepository property name.
 */
class EvdaLiaRepositoryProvider(
    val evdaLiaRepository: EvdaLiaRepository
)
