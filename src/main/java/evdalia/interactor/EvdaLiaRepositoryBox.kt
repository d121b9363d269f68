package evdalia.interactor

import ru.renlero.seller.evdaLia.core.repository.EvdaLiaRepository

/**
 * Holds an EvdaLiaRepository under the property name evdaLiaRepository.
 */
public class EvdaLiaRepositoryBox(public val evdaLiaRepository: EvdaLiaRepository)
