/*
 * Holds a PostingInMemoryStorage reference and declares no methods of its own.
 */
package ru.renlero.seller.postings.postings.common.domain

import ru.renlero.seller.postings.postings.common.data.PostingInMemoryStorage

class ClearSelectedDeliveryMethodUseCase(
    internal val postingInMemoryStorage: PostingInMemoryStorage,
)
