package ru.renlero.seller.postings.carriages.detail.master.domain.usecase

import carriagedata.CarriageRepository

class CarriageBasicUseCase(
    private val carriageRepository: CarriageRepository
) {
}
