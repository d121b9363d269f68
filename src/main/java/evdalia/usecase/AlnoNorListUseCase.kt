/*
 * Holds a repository as a public property and defines no methods.
 */
package evdalia.usecase

import ru.renlero.seller.evdaLia.core.repository.EvdaLiaRepository

class AlnoNorListUseCase(
	val repository: EvdaLiaRepository
)
