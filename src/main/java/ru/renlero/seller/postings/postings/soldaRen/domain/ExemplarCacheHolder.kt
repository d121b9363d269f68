/*
 * Holds one public reference to a PostingInMemoryStorage.
 */
package ru.renlero.seller.postings.postings.soldaRen.domain

import ru.renlero.seller.postings.postings.common.data.PostingInMemoryStorage

class ExemplarCacheHolder(val cache: PostingInMemoryStorage)
