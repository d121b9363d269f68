package ru.renlero.seller.postings.carriages.detail.master.domain.usecase

import carriagedata.CarriageRepository

class CarriageSimpleUseCase (
    private val carriageRepository: CarriageRepository
){
}
