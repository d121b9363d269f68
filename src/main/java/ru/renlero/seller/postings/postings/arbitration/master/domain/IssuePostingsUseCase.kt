/*
 * Holds the postings repository and cache as internal properties and a private issue-postings
 * mapper, with no methods of its own.
 */
package ru.renlero.seller.postings.postings.arbitration.master.domain

import arbitration.IssuePostingsMapper
import ru.renlero.seller.postings.postings.common.data.PostingsCache
import ru.renlero.seller.postings.postings.common.data.PostingsRepository

class IssuePostingsUseCase (
    internal val repository: PostingsRepository,
    internal val cache: PostingsCache,
    private val issuePostingsMapper: IssuePostingsMapper,
) {

}
