package evdalia.usecase2

import ru.renlero.seller.evdaLia.core.repository.EvdaLiaRepository

/**
 * Holds an EvdaLiaRepository as a single public, read-only property.
 */
public class EvdaLiaRepositoryWrapper(public val repository: EvdaLiaRepository)
