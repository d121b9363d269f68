/*
 * Carries one EvdaLiaRepository under the repository property, adding no behaviour.
 */
package ru.renlero.seller.evdaLia.info.domain.usecase

import ru.renlero.seller.evdaLia.core.repository.EvdaLiaRepository

class EvdaLiaRepositoryWrapper(
    val repository: EvdaLiaRepository
)
