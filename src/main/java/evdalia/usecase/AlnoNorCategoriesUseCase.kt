/*
 * Holds a repository and a category mapper as public properties, with no methods.
 */
package evdalia.usecase

import evdalia.mapping.CategoryMapper
import ru.renlero.seller.evdaLia.core.repository.EvdaLiaRepository

class AlnoNorCategoriesUseCase(
	val evdaLiaRepository: EvdaLiaRepository,
	val alnoNorCategoriesMapper: CategoryMapper
)
