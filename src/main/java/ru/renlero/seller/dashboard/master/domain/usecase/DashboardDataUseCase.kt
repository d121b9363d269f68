/*
 * Holds a DashboardRepository and exposes it as the public property repository, adding no
 * behaviour.
 */
package ru.renlero.seller.dashboard.master.domain.usecase

import ru.renlero.seller.dashboard.common.data.repository.DashboardRepository

public class DashboardDataUseCase(
    val repository: DashboardRepository,
)
