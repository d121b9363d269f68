package ru.renlero.seller.postings.carriages.detail.master.domain.usecase

import carriagedata.CarriageRepository

class CarriageLookupUseCase(
    private val carriageRepository: CarriageRepository
){
}
