package evdalia.usecase2

import ru.renlero.seller.evdaLia.core.repository.EvdaLiaRepository

/**
 * Holds an EvdaLiaRepository in a read-only property.
 */
class EvdaLiaRepositoryHolder(val repository: EvdaLiaRepository)
