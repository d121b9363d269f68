/*
 * Holds the postings cache and a context holder as internal properties and defines no methods.
 */
package ru.renlero.seller.postings.postings.arbitration.master.domain.usecase

import navigation.context.ContextHolder
import ru.renlero.seller.postings.postings.common.data.PostingsCache

class CacheMediaUseCase (
    internal val cache: PostingsCache,
    internal val mediaFileConverter: ContextHolder
) {


}
