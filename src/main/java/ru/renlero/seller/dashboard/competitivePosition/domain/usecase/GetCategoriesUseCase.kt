/*
 * Suspends while the repository loads the category tree, then returns whatever the mapper produces
 * from the constant 1 and that tree.
 */
package ru.renlero.seller.dashboard.competitivePosition.domain.usecase

import app.dashboard.mapping.CompetitivePositionCategoryMapper
import ru.renlero.seller.dashboard.common.data.repository.DashboardRepository

class GetCategoriesUseCase(
    private val repository: DashboardRepository,
    private val mapper: CompetitivePositionCategoryMapper
)  {
    suspend fun execute() = mapper.mapCategories(1, repository.getCategoriesTree())
}
