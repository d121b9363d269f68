/*
 * Takes a dashboard repository, exposed as a public property, and a private category mapper; it
 * declares no methods.
 */
package ru.renlero.seller.dashboard.competitivePosition.domain.usecase

import app.dashboard.mapping.CompetitivePositionCategoryMapper
import ru.renlero.seller.dashboard.common.data.repository.DashboardRepository

class FetchPositionsUseCase(
    val repository: DashboardRepository,
    private val mapper: CompetitivePositionCategoryMapper
)
