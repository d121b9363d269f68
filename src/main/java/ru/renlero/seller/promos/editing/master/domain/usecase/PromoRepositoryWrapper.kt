package ru.renlero.seller.promos.editing.master.domain.usecase

import ru.renlero.seller.promos.common.data.PromoRepository

/**
 * Carries one PromoRepository, exposed as repository.
 */
internal class PromoRepositoryWrapper(val repository: PromoRepository)
