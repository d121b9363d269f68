/*
 * Wraps a single PostingInMemoryStorage instance as a public read-only property.
 */
package ru.renlero.seller.postings.postings.list.master.domain

import ru.renlero.seller.postings.postings.common.data.PostingInMemoryStorage

class PostingStorageHolder(
    val postingInMemoryStorage: PostingInMemoryStorage
)
