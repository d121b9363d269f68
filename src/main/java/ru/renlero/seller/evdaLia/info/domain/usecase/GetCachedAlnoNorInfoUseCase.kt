package ru.renlero.seller.evdaLia.info.domain.usecase

import app.campaigns.info.AlnoNorInfoVO
import ru.renlero.seller.evdaLia.core.repository.EvdaLiaRepository

/** The campaign last opened (kept by [GetAlnoNorInfoUseCase]), null before one is loaded. */
class GetCachedAlnoNorInfoUseCase(private val repository: EvdaLiaRepository) {
    operator fun invoke(): AlnoNorInfoVO? = repository.alnoNorInMemoryStorage.value
}
