package ru.renlero.seller.postings.postings.common.domain

import ru.renlero.seller.postings.postings.common.data.PostingInMemoryStorage

class PostingSelectionResetUseCase(
    private val postingInMemoryStorage: PostingInMemoryStorage,
    private val clearSelectedDeliveryMethodUseCase: ClearSelectedDeliveryMethodUseCase,
)
