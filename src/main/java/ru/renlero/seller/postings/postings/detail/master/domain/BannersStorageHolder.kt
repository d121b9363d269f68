/*
 * Holds a single FlagStorage instance, exposed as a read-only public property.
 */
package ru.renlero.seller.postings.postings.detail.master.domain

import ru.renlero.seller.postings.postings.common.data.FlagStorage

class BannersStorageHolder(val bannersInMemoryStorage: FlagStorage)
