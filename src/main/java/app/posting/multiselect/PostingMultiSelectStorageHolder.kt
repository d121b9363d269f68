/*
 * Only holds the multi-select cache, exposed as a public property.
 */
package app.posting.multiselect

import multiselectcache.PostingMultiSelectCache

class PostingMultiSelectStorageHolder(val postingMultiSelectInMemoryStorage: PostingMultiSelectCache)
