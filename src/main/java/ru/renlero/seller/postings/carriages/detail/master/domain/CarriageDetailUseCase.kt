package ru.renlero.seller.postings.carriages.detail.master.domain

import carriagedata.CarriageRepository

/**
 * It declares no members and only keeps the repository it receives.
 */
class CarriageDetailUseCase(
    private val carriageRepository: CarriageRepository,
)
