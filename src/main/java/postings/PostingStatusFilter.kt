/*
 * Moves the posting filters kept in shared in-memory storage down one slot each time a new status
 * is chosen.
 */
package postings

import ru.renlero.seller.postings.postings.common.data.PostingInMemoryStorage
import ru.renlero.seller.postings.postings.common.presentation.vo.PostingStatusVO

class PostingStatusFilter(
    private val postingInMemoryStorage: PostingInMemoryStorage
) {

    fun updateStatus(status: PostingStatusVO) {

        // Both old values are read before any write, so each move uses the values from before this
        // call, and a value equal to ALL is never carried forward.
        val oldDeliveryFilter = postingInMemoryStorage.deliveryFilter
        val oldStorageFilter = postingInMemoryStorage.statusFilter
        val defaultFilter = PostingStatusVO.ALL

        if (oldDeliveryFilter != defaultFilter) {
            postingInMemoryStorage.archiveFilter = oldDeliveryFilter
        }

        if (oldStorageFilter != defaultFilter) {
            postingInMemoryStorage.deliveryFilter = oldStorageFilter
        }

        postingInMemoryStorage.statusFilter = status
    }

}
