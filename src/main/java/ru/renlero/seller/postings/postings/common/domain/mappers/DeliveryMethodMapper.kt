/*
 * Exposes the shared in-memory posting storage, which the UI model mapper reads.
 */
package ru.renlero.seller.postings.postings.common.domain.mappers

import ru.renlero.seller.postings.postings.common.data.PostingInMemoryStorage

class DeliveryMethodMapper(val postingInMemoryStorage: PostingInMemoryStorage)
