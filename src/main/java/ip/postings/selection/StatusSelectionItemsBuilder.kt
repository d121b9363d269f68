/*
 * Builds status filter rows from the current filters in the posting storage. With withAll, it
 * makes a short list: ALL first, then the stored filters, then the given statuses, with duplicates
 * removed and the list cut to three. Without withAll, every given status becomes a row. A row is
 * selected when it equals the stored status filter.
 */
package ip.postings.selection

import delivery.SelectionItem
import ru.renlero.seller.postings.postings.common.data.PostingInMemoryStorage
import ru.renlero.seller.postings.postings.common.presentation.vo.PostingStatusVO
import app.core.time.UiText

class StatusSelectionItemsBuilder(
    private val mapStatusToSelectionItemUseCase: MapStatusToSelectionItemUseCase,
    private val postingsInMemoryStorage: PostingInMemoryStorage
) {

    fun buildStatusItems(statuses: List<PostingStatusVO>, withAll: Boolean): List<SelectionItem> {
        val selectedStatus = postingsInMemoryStorage.statusFilter
        val deliveryMethodFilter = postingsInMemoryStorage.deliveryFilter
        val archiveFilter = postingsInMemoryStorage.archiveFilter

        return if (withAll) {
            // takeIf turns filters equal to ALL into nulls, which filterNotNull drops below.
            val orderList = mutableListOf<PostingStatusVO?>().apply {
                if (selectedStatus == PostingStatusVO.ALL) {
                    add(PostingStatusVO.ALL)
                    add(deliveryMethodFilter.takeIf { it != PostingStatusVO.ALL })
                    add(archiveFilter.takeIf { it != PostingStatusVO.ALL })
                } else {
                    add(PostingStatusVO.ALL)
                    add(selectedStatus)
                    add(deliveryMethodFilter.takeIf { it != PostingStatusVO.ALL })
                }
                addAll(statuses)
            }
            // Example: selected ALL, delivery filter X, archive ALL, and statuses [A, X, B] give
            // [ALL, X, null, A, X, B]; this becomes [ALL, X, A, B] and then [ALL, X, A].
            val filteredOrderList = orderList.filterNotNull().distinct().take(3)
            mapStatuses(filteredOrderList, selectedStatus)
        } else {
            mapStatuses(statuses, selectedStatus)
        }
    }

    private fun mapStatuses(
        orderList: List<PostingStatusVO>,
        selectedStatus: PostingStatusVO?
    ): List<SelectionItem> {
        return orderList.map { status ->
            val isSelected = selectedStatus == status
            // Counts match by status name, and only AWAITING_DELIVER, AWAITING_REGISTRATION and
            // AWAITING_PACKAGING can get one; every other status gets a null count.
            val onlyPostingCounts = mapStatusToSelectionItemUseCase.postingInMemoryStorage.countsByStatus.find {
                it.postingStatusAlias == status.name && (
                        status == PostingStatusVO.AWAITING_DELIVER ||
                                status == PostingStatusVO.AWAITING_REGISTRATION ||
                                status == PostingStatusVO.AWAITING_PACKAGING)
            }
            SelectionItem(
                title = UiText.ResourceText(status.getFilterLabelResId()),
                isSelected = isSelected,
                count = onlyPostingCounts?.count,
                id = status.name
            )
        }
    }
}
