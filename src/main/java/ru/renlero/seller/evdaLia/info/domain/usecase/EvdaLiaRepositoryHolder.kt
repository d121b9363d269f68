package ru.renlero.seller.evdaLia.info.domain.usecase

import ru.renlero.seller.evdaLia.core.repository.EvdaLiaRepository

/**
 * Carries one EvdaLiaRepository and adds no behaviour of its own.
 */
class EvdaLiaRepositoryHolder(
    val repository: EvdaLiaRepository
)
