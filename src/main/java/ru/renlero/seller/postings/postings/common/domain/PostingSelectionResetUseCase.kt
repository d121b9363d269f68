/*
 * Holds the in-memory posting storage and a ClearSelectedDeliveryMethodUseCase, and declares no
 * methods itself.
 */
package ru.renlero.seller.postings.postings.common.domain

import ru.renlero.seller.postings.postings.common.data.PostingInMemoryStorage

class PostingSelectionResetUseCase(
    internal val postingInMemoryStorage: PostingInMemoryStorage,
    internal val clearSelectedDeliveryMethodUseCase: ClearSelectedDeliveryMethodUseCase,
)
