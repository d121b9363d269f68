package evdalia.usecase2

import ru.renlero.seller.evdaLia.core.repository.EvdaLiaRepository

/**
 * Visible only within its module; holds an EvdaLiaRepository read-only.
 */
internal class EvdaLiaRepositoryContainer(val repository: EvdaLiaRepository)
