/*
 * Exposes a postings cache and an in-memory posting storage as internal properties, with no
 * methods of its own.
 */
package ru.renlero.seller.postings.postings.arbitration.master.domain

import ru.renlero.seller.postings.postings.common.data.PostingInMemoryStorage
import ru.renlero.seller.postings.postings.common.data.PostingsCache

class ArbitrationPostingsProvider (
    internal val arbitrationCache: PostingsCache,
    internal val postingInMemoryStorage: PostingInMemoryStorage
) {

}
