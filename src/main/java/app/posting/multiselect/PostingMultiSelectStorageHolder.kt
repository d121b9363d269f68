package app.posting.multiselect

import storage.PostingMultiSelectCache

/**
 * Only wraps the cache and exposes it as a public property.
 */
class PostingMultiSelectStorageHolder(val postingMultiSelectInMemoryStorage: PostingMultiSelectCache)
