package ru.renlero.seller.postings.postings.arbitration.master.domain.usecase

import navigation.context.ContextHolder

class ConvertMediaUseCase (
    private val mediaFileConverter: ContextHolder
) {


}
